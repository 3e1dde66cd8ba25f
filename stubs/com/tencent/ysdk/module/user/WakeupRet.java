// Stand-in for Tencent YSDK: only what the game calls.
package com.tencent.ysdk.module.user;

public class WakeupRet {
	public int flag;
	public String msg;
	public int platform;
}
