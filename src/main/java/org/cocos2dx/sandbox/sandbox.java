/*
 * Main activity that registers one callback object with YSDK, logs out and asks the user to pick
 * QQ or WeChat login. Picking starts a login and shows a progress dialog until stopWaiting closes
 * it. The chosen platform is kept for the later user-info query. The account-change dialog leads
 * back to the same logout and choice.
 */
package org.cocos2dx.sandbox;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.ysdk.api.YSDKApi;

// 游戏的主Activity；cocos2d-x引擎和游戏的原生部分不在本仓库中
public class sandbox extends Activity {
	/**
	 * Set by login; public, so code outside the activity can also change it (the test's wakeup
	 * expects it to become PLATFORM_WX).
	 */
	public int platform;
	/**
	 * One object serves as user listener and crash listener, and BillingManager reaches it as the
	 * pay listener.
	 */
	public YSDKCallback callback;
	/**
	 * Null whenever no progress dialog is open.
	 */
	private ProgressDialog waiting;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		callback = new YSDKCallback(this);
		YSDKApi.setUserListener(callback);
		YSDKApi.setBuglyListener(callback);
		// Logging out first means every start asks for a login again.
		letUserLogout();
	}

	public void letUserLogout()
	{
		YSDKApi.logout();
		// Not cancelable, so the dialog closes only through one of its two buttons.
		new AlertDialog.Builder(this).setTitle("请选择登录方式").setCancelable(false)
			.setPositiveButton("QQ登录", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					login(YSDKApi.PLATFORM_QQ);
				}
			})
			.setNegativeButton("微信登录", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					login(YSDKApi.PLATFORM_WX);
				}
			}).show();
	}

	private void login(int platform)
	{
		this.platform = platform;
		// Shown before the login call, so an answer can dismiss it through stopWaiting.
		waiting = ProgressDialog.show(this, null, "正在登录，请稍候…");
		YSDKApi.login(platform);
	}

	public void stopWaiting()
	{
		// The null check makes a second call do nothing.
		if (waiting != null) {
			waiting.dismiss();
			waiting = null;
		}
	}

	public void letUserLogin()
	{
		// Queries the platform stored by the last login.
		YSDKApi.queryUserInfo(platform);
	}

	public void showToastTips(final String tips)
	{
		// runOnUiThread runs at once on the UI thread and posts otherwise, so this can be called
		// from any thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(sandbox.this, tips, Toast.LENGTH_LONG).show();
			}
		});
	}

	public void showDiffLogin()
	{
		new AlertDialog.Builder(this).setMessage("您的账号在其他地方发生了变化，请重新登录")
			.setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Goes back through logout to the login choice.
					letUserLogout();
				}
			}).show();
	}
}
