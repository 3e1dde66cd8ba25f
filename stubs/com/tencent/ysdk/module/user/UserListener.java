// Stand-in for Tencent YSDK: only what the game calls.
package com.tencent.ysdk.module.user;

public interface UserListener {
	void OnLoginNotify(UserLoginRet ret);
	void OnWakeupNotify(WakeupRet ret);
	void OnRelationNotify(UserRelationRet relationRet);
}
