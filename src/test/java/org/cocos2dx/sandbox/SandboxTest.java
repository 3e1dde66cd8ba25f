/*
 * Robolectric tests drive the activity with YSDK answers and check the dialogs, toasts and log
 * lines that follow. YSDKApi answers login, user-info and pay calls later on the main looper, so
 * the helpers idle that looper before reading the latest dialog or toast. Login and wakeup answers
 * are sent straight to the stored user listener instead.
 */
package org.cocos2dx.sandbox;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;

import com.mellevex.thesandbox.wxapi.WXEntryActivity;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.*;

import java.text.SimpleDateFormat;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SandboxTest {
	/**
	 * setup() runs onCreate, so each test starts with the callback registered and the login prompt
	 * showing.
	 */
	private final sandbox activity = Robolectric.buildActivity(sandbox.class).setup().get();

	@Test
	public void startRegistersCallbackAndShowsLoginPrompt() {
		assertSame(activity.callback, YSDKApi.userListener);
		assertSame(activity.callback, YSDKApi.buglyListener);
		AlertDialog prompt = prompt();
		assertFalse(shadowOf(prompt).isCancelable());
		System.out.println(shadowOf(prompt).getTitle() + " [" + prompt.getButton(BUTTON_POSITIVE).getText() + "] ["
				+ prompt.getButton(BUTTON_NEGATIVE).getText() + "]");
	}

	@Test
	public void loginAnswersShowTipsAndBringBackThePrompt() {
		AlertDialog first = prompt();
		// The QQ button logs in with PLATFORM_QQ, which YSDKApi answers with flag 1004.
		first.getButton(BUTTON_POSITIVE).performClick();
		AlertDialog again = prompt();
		assertNotSame(first, again);
		assertEquals("手机未安装手Q，请安装后重试", ShadowToast.getTextOfLatestToast());
		// Index 0 is the first prompt and index 1 the progress dialog, which must be dismissed by
		// the time the answer has run.
		Dialog waiting = ShadowDialog.getShownDialogs().get(1);
		assertTrue(waiting instanceof ProgressDialog && !waiting.isShowing());

		// Flag 0 must end in a toast about the empty persons list, with the prompt left in place.
		login(0);
		assertTrue(toast().endsWith("relationRet.persons is bad"));
		assertSame(again, prompt());
		// Flag 3100 must give the expired-login toast and a new prompt.
		login(3100);
		assertEquals("您尚未登录或者之前的登录已过期，请重试", toast());
		assertNotSame(again, prompt());
	}

	@Test
	public void wakeupKeepsPlatformAndFollowsAccountChanges() {
		AlertDialog first = prompt();
		// 3302 must record the wakeup platform and keep the current prompt.
		wakeup(3302);
		assertEquals(YSDKApi.PLATFORM_WX, activity.platform);
		assertSame(first, prompt());
		// 3303 must show the account-change dialog, whose button brings back a new prompt.
		wakeup(3303);
		AlertDialog diff = shown();
		assertEquals("重新登录", diff.getButton(BUTTON_POSITIVE).getText());
		diff.getButton(BUTTON_POSITIVE).performClick();
		AlertDialog again = prompt();
		assertNotSame(first, again);
		// 3301 must also replace the prompt.
		wakeup(3301);
		assertNotSame(again, prompt());
	}

	@Test
	public void userInfoShowsNickName() {
		UserRelationRet ret = new UserRelationRet();
		PersonInfo person = new PersonInfo();
		person.nickName = "小明";
		ret.persons.add(person);
		// Delivered directly, so only the toast text is checked, after toast() idles the looper.
		YSDKApi.userListener.OnRelationNotify(ret);
		assertTrue(toast().contains("nick_name: 小明\n"));
	}

	@Test
	public void unpaidPurchaseFinishesWithSix() {
		// YSDKApi answers this with ret 1 and flag 4001, which must log result 6 and clear the
		// pending id.
		BillingManager.purchase("gold");
		assertTrue(toast().startsWith("用户取消支付："));
		assertLogged("purchaseFinished result:6 purchaseId:gold");
		assertNull(Const.purchaseId);

		AlertDialog first = prompt();
		PayRet expired = new PayRet();
		expired.ret = 1;
		expired.flag = 3100;
		// payListener was stored by the purchase call above; ret 1 with flag 3100 must send the
		// user back to login.
		YSDKApi.payListener.OnPayNotify(expired);
		assertTrue(toast().startsWith("登录态过期，请重新登录："));
		assertNotSame(first, prompt());
	}

	@Test
	public void paidPurchaseFinishesWithZero() {
		BillingManager.purchase("gold");
		// A default PayRet (ret 0, flag 0) counts as paid and must log result 0.
		YSDKApi.payListener.OnPayNotify(new PayRet());
		assertLogged("purchaseFinished result:0 purchaseId:gold");
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("用户支付成功"));
	}

	@Test
	public void crashReportCarriesTheTimeOnTheTwentyFourHourClock() throws Exception {
		// The offset makes local time 15 o'clock: for example UTC hour 9 gives +6 hours, and hour
		// 23 gives -8 hours.
		int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		TimeZone zone = TimeZone.getDefault();
		TimeZone.setDefault(new SimpleTimeZone((15 - hour) * 3600000, "afternoon"));
		try {
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					throw new IllegalStateException("crash");
				}
			});
			thread.start();
			// The default uncaught handler runs on the dying thread, so join waits until it has
			// logged.
			thread.join();
			// At 15 o'clock, HH writes 15, so the log must use the 24-hour clock.
			assertLogged("new Upload extra crashing message for bugly on " + new SimpleDateFormat("yyyy-MM-dd HH:").format(new Date()));
		} finally {
			// Restored in finally so other tests see the old zone even if the check fails.
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void weChatEntryClosesOnceStarted() {
		Intent intent = new Intent().setClassName("com.mellevex.thesandbox", WXEntryActivity.class.getName());
		// The entry activity must already be finishing once setup returns.
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing());
	}

	private static AlertDialog shown() {
		// Idling runs every answer posted to the main looper, so the latest dialog reflects them.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private static AlertDialog prompt() {
		AlertDialog prompt = shown();
		assertEquals("QQ登录", prompt.getButton(BUTTON_POSITIVE).getText());
		assertEquals("微信登录", prompt.getButton(BUTTON_NEGATIVE).getText());
		return prompt;
	}

	private static String toast() {
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	private static void login(int flag) {
		UserLoginRet ret = new UserLoginRet();
		ret.flag = flag;
		// Called synchronously on the registered listener.
		YSDKApi.userListener.OnLoginNotify(ret);
	}

	private static void wakeup(int flag) {
		WakeupRet ret = new WakeupRet();
		ret.flag = flag;
		// Always WeChat, which the wakeup test expects to see in activity.platform.
		ret.platform = YSDKApi.PLATFORM_WX;
		YSDKApi.userListener.OnWakeupNotify(ret);
	}

	private static void assertLogged(String text) {
		// Passes if any log message contains the text as a substring.
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.msg.contains(text)) {
				return;
			}
		}
		fail("not logged: " + text);
	}
}
