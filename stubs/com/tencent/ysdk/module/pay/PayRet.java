// Stand-in for Tencent YSDK: only what the game calls.
package com.tencent.ysdk.module.pay;

public class PayRet {
	public int ret, flag, payState, realSaveNum, payChannel, provideState;
	public String extendInfo, msg;

	@Override
	public String toString() {
		return "PayRet ret:" + ret + " flag:" + flag + " payState:" + payState + " realSaveNum:" + realSaveNum + " payChannel:" + payChannel
				+ " provideState:" + provideState + " extendInfo:" + extendInfo + " msg:" + msg;
	}
}
