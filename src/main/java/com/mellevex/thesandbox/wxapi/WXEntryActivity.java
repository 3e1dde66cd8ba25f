/*
 * Reuses the YSDK library's entry activity unchanged, adding no behaviour.
 */
package com.mellevex.thesandbox.wxapi;

import com.tencent.ysdk.module.user.impl.wx.YSDKWXEntryActivity;

public class WXEntryActivity extends YSDKWXEntryActivity
{
	
	
}
