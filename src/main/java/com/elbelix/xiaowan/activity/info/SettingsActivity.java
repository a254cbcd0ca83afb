/*
 * Settings screen offering feedback, cache clearing and logout. The cache label shows the
 * formatted total size of the app cache directory plus the photo and log directories. Clearing
 * runs after a one-second delay on a background task and then re-measures the folders. Logout
 * wipes the app preferences and sends message 104 to HomeActivity before asking the server. Only a
 * successful reply leads back to the home screen.
 */
package com.elbelix.xiaowan.activity.info;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.DataCleanManager;
import com.elbelix.xiaowan.utils.DirUtils;
import com.elbelix.xiaowan.utils.GDebug;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.elbelix.xiaowan.vo.base.Callback;

import java.io.File;

/**
 * 设置
 */
public class SettingsActivity extends BaseTitleActivity implements
		View.OnClickListener {

	private TextView cleanCache;
	private View  feekback;
	private View loginOut;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLeftImgEnable(View.VISIBLE);
		setTitleText("设置");
		setContentViewWithTop(R.layout.activity_setting);
		loginOut = findViewById(R.id.login_out);
		cleanCache = (TextView) findViewById(R.id.clear_cache);
		feekback = (TextView) findViewById(R.id.suggest_reply);
		loginOut.setOnClickListener(this);
		cleanCache.setOnClickListener(this);
		feekback.setOnClickListener(this);
		cleanCache.setText("清除缓存(" + getCacheSize() + ")");
		mHandler = new Handler();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.suggest_reply:
			Intent feekback = new Intent(this, FeekBackActivity.class);
			feekback.putExtra("extra_type", 1);
			startActivity(feekback);
			break;
			
		case R.id.clear_cache:
			// Each tap posts its own delayed run, so quick repeated taps start the clearing more
			// than once.
			mHandler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					cleanCache();
				}
			}, 1000);
			break;

		case R.id.login_out:
			// Local preferences are wiped before the server call, so they stay cleared even if the
			// request fails.
			XiaoWanApp.pf.edit().clear().commit();
			if(HomeActivity.handler!=null){
				HomeActivity.handler.sendEmptyMessage(104);
			}
			logout();
			break;

		default:
			break;
		}
	}
	
	
	
	private void logout(){
		showLoading();
		ServerApi.logout(PreferUtils.getUid(mContext), new HttpResponseHander<Callback>(mContext,Callback.class) {

			@Override
			public void onFailure(int errorCode) {
				dismissLoading();
			}

			@Override
			public void onSuccess(Callback result) {
				dismissLoading();
				// Only status 1 sets the login state to false, but the toast and the jump to the
				// home fragment happen for any successful reply.
				if(result.status==1){
					PreferUtils.saveBoolean(mContext, "is_login_state", false);
				}
				
				new ToastUtils().show(mContext, "已退出登录!");
				Intent intent = new Intent(mContext,HomeActivity.class);
				intent.putExtra("fragment_show", "home");
				startActivity(intent);
				finish();
			}
		});
	}

	
	@SuppressWarnings("deprecation")
	private void cleanCache() {
		new AsyncTask<Void, Void, Void>() {

			@Override
			protected void onPreExecute() {
			}

			@Override
			protected void onPostExecute(Void result) {
				cleanCache.setText("清除缓存(" + getCacheSize() + ")");
			}

			@Override
			protected Void doInBackground(Void... params) {
				// Runs off the UI thread; onPostExecute then re-measures the folders and updates
				// the label on the UI thread.
				DataCleanManager.cleanApplicationData(SettingsActivity.this,
						DirUtils.PHOTO_DIR, DirUtils.LOG_DIR);
				return null;
			}
		}.execute();
	}

	/**
	 * Measures each folder in its own try block, so a failure counts that folder as 0 and the
	 * others still add up. For example, a 1 MB cache, a failing photo folder and 2 MB of logs give
	 * the formatted size of 3 MB.
	 */
	private String getCacheSize() {
		long cacheSize = 0;
		long photoSize = 0;
		long logSize = 0;
		try {
			cacheSize = DataCleanManager.getFolderSize(getCacheDir());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			photoSize = DataCleanManager.getFolderSize(new File(DirUtils.PHOTO_DIR));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		try {
			logSize = DataCleanManager.getFolderSize(new File(DirUtils.LOG_DIR));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		GDebug.e("BaseTitleActivity", "cacheSize: "+DataCleanManager.getFormatSize(cacheSize)+"\n photoSize: "+DataCleanManager.getFormatSize(photoSize)+"\n logSize: "+DataCleanManager.getFormatSize(logSize));
		return DataCleanManager.getFormatSize(cacheSize + photoSize + logSize);
	}

	/**
	 * Assigned in onCreate and used to delay cache clearing by 1000 ms.
	 */
	private Handler mHandler;
}
