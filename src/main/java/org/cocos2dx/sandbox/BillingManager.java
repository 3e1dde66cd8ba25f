/*
 * Hands a purchase to YSDK and clears the pending id when it ends; Const.purchaseId holds that id
 * in between, so only one purchase is tracked at a time.
 */
package org.cocos2dx.sandbox;

import android.util.Log;

import com.tencent.ysdk.api.YSDKApi;

// 游戏的支付桥：原生部分调用purchase，YSDK的支付结果经YSDKCallback回到purchaseFinished
public class BillingManager {
	public static void purchase(String purchaseId)
	{
		Const.purchaseId = purchaseId;
		YSDKApi.pay(purchaseId, YSDKCallback.mainActivity.callback);
	}

	// result：0 支付成功，6 未支付
	public static void purchaseFinished(int result, String purchaseId)
	{
		Log.d("zyq","purchaseFinished result:" + result + " purchaseId:" + purchaseId);
		Const.purchaseId = null;
	}
}
