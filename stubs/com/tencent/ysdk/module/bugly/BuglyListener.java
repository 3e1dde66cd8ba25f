// Stand-in for Tencent YSDK: only what the game calls.
package com.tencent.ysdk.module.bugly;

public interface BuglyListener {
	String OnCrashExtMessageNotify();
	byte[] OnCrashExtDataNotify();
}
