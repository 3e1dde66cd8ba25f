// Stand-in for Tencent YSDK: only what the game calls.
package com.tencent.ysdk.module.user;

public class UserLoginRet {
	public int flag;
	public String msg;
	public int platform;

	@Override
	public String toString() {
		return "UserLoginRet flag:" + flag + " msg:" + msg + " platform:" + platform;
	}
}
