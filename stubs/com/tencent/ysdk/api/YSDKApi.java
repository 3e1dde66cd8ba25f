// Stand-in for Tencent YSDK: only what the game calls.
// It keeps each listener it is given, for tests to answer through. It answers later, on the main thread, as on a
// phone with neither QQ nor WeChat: login fails (1004 QQ, 2000 WeChat), no user info, pay not paid (4001).
package com.tencent.ysdk.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;

public class YSDKApi {
	public static final int PLATFORM_QQ = 1;
	public static final int PLATFORM_WX = 2;
	public static UserListener userListener;
	public static PayListener payListener;
	public static BuglyListener buglyListener;

	public static void setUserListener(UserListener listener) {
		userListener = listener;
	}

	// Installs, once, a crash handler that logs the listener's extra message and data, then hands the crash on.
	public static void setBuglyListener(BuglyListener listener) {
		if (buglyListener == null) {
			final Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
				@Override
				public void uncaughtException(Thread thread, Throwable e) {
					byte[] data = buglyListener.OnCrashExtDataNotify();
					Log.e("YSDK", "crash on " + thread.getName() + ": " + buglyListener.OnCrashExtMessageNotify()
							+ (data == null ? "" : " (" + data.length + " bytes of extra data)"), e);
					if (before != null) {
						before.uncaughtException(thread, e);
					}
				}
			});
		}
		buglyListener = listener;
	}

	public static void login(final int platform) {
		answer(new Runnable() {
			@Override
			public void run() {
				UserLoginRet ret = new UserLoginRet();
				ret.flag = platform == PLATFORM_QQ ? 1004 : 2000;
				ret.msg = "app not installed";
				ret.platform = platform;
				userListener.OnLoginNotify(ret);
			}
		});
	}

	// No account is kept here, so there is nothing to forget.
	public static void logout() {
	}

	public static void queryUserInfo(final int platform) {
		answer(new Runnable() {
			@Override
			public void run() {
				UserRelationRet ret = new UserRelationRet();
				ret.flag = 1;
				ret.msg = "no account";
				ret.platform = platform;
				userListener.OnRelationNotify(ret);
			}
		});
	}

	public static void pay(String purchaseId, PayListener listener) {
		payListener = listener;
		answer(new Runnable() {
			@Override
			public void run() {
				PayRet ret = new PayRet();
				ret.ret = 1;
				ret.flag = 4001;
				ret.msg = "not paid";
				payListener.OnPayNotify(ret);
			}
		});
	}

	private static void answer(Runnable answer) {
		new Handler(Looper.getMainLooper()).post(answer);
	}
}
