// Stand-in for Tencent YSDK: only what the game calls.
// WeChat's answer would go to YSDK; there is no WeChat here, so the activity closes itself once created.
package com.tencent.ysdk.module.user.impl.wx;

import android.app.Activity;
import android.os.Bundle;

public class YSDKWXEntryActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
