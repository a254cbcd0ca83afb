/*
 * Routes app start: on first launch it clears the FIRST flag and opens Splash, later it opens
 * LaunchActivity, finishing itself either way.
 */
package com.elbelix.xiaowan.activity;

import android.content.Intent;
import android.os.Bundle;

import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;

/**
 * 判断是否是第一次进入
 */
public class At_Judge extends BaseTitleActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Boolean user_first = XiaoWanApp.configPreference.getBoolean("FIRST", true);
		if (user_first) {
			// The flag is written before leaving, so Splash shows only once.
			XiaoWanApp.configPreference.edit().putBoolean("FIRST", false).commit();
			Intent intent = new Intent(this,Splash.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			this.finish();
		} else {
			Intent intent = new Intent(this,LaunchActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			this.finish();
		}
	}

}
