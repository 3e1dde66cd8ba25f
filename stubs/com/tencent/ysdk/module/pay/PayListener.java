// Stand-in for Tencent YSDK: only what the game calls.
package com.tencent.ysdk.module.pay;

public interface PayListener {
	void OnPayNotify(PayRet ret);
}
