/*
 * Base for login screens that sign in through ShareSDK platforms. Each loginIn method shows the
 * loading dialog, initialises the SDK and gets the platform. If a stored authorisation is valid,
 * the cached user fields go straight to onSdkLoginInitialed; otherwise this activity becomes the
 * listener and showUser starts authorisation, with the result arriving in onComplete, onError or
 * onCancel. The device id from the TelephonyManager obtained in onCreate is passed along with a
 * platform type code, a gender code, the user id, the name and the avatar.
 */
package com.elbelix.xiaowan.activity.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.elbelix.xiaowan.utils.GDebug;

import java.util.HashMap;

public abstract class BaseLoginActivity extends BaseTitleActivity implements
		PlatformActionListener {
	public static final String TAG = "BaseLoginActivity";

	/**
	 * Obtained in onCreate and read for getDeviceId on every login, so every login path depends on
	 * onCreate having run.
	 */
	private TelephonyManager userIMEI;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// On M and later the phone-state permission is requested at runtime if it is missing; the
		// manager is fetched either way, without waiting for the permission result.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
				requestPermissions(
						new String[] { Manifest.permission.READ_PHONE_STATE },
						111);
				userIMEI = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
			} else {
				userIMEI = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
			}
		} else {
			userIMEI = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		}
	}

	@Override
	public void onCancel(Platform arg0, int arg1) {
		dismissLoading();
	}

	@Override
	public void onComplete(Platform plat, int action,
			HashMap<String, Object> res) {
		dismissLoading();
		// Type codes handed to the subclass are 2 for Wechat, 1 for SinaWeibo and 3 for any other
		// platform, so QQ lands on 3, matching loginInQQ.
		int id = 0;
		// 8: user info fetched
		if (action == 8) {
			String u_id = plat.getDb().getUserId();
			String u_name = plat.getDb().getUserName();
			String u_head = plat.getDb().getUserIcon();
			String gender = plat.getDb().getUserGender();

			String name = plat.getName();

			GDebug.i("login", "userid=" + u_id);
			GDebug.i("login", "usernmae=" + u_name);
			GDebug.i("login", "name=" + name);
			GDebug.i("login", "gender=" + gender);

			if (Wechat.NAME.equals(name)) {
				id = 2;
			} else if (SinaWeibo.NAME.equals(name)) {
				id = 1;
			} else {
				id = 3;
			}
			// A gender of "m" maps to 1; anything else, including null, maps to 2.
			onSdkLoginInitialed(id, userIMEI.getDeviceId(), "m".equals(gender) ? 1
					: 2, u_id, u_name, u_head);

		}

		// The stored authorisation is removed after every completion, whatever the action, so the
		// next login goes through authorisation again instead of the cached branch.
		plat.removeAccount();
	}

	@Override
	public void onError(Platform plat, int action, Throwable arg1) {
		dismissLoading();
	}

	/**
	 * 手机微信登录
	 */
	protected void loginInWeixin() {
		showLoading();
		ShareSDK.initSDK(BaseLoginActivity.this);
		Platform wexin = ShareSDK.getPlatform(Wechat.NAME);
		if (wexin != null) {
			// A valid stored authorisation skips the SDK round trip and reports type 2 at once;
			// with a null user id nothing is passed on.
			if (wexin.isAuthValid()) {
				String userid = wexin.getDb().getUserId();
				String username = wexin.getDb().getUserName();
				String userhead = wexin.getDb().getUserIcon();
				Log.wtf("wx", userhead);
				String gender = wexin.getDb().getUserGender();
				if (userid != null) {
					onSdkLoginInitialed(2, userIMEI.getDeviceId(), !"m"
							.equals(gender) ? 2 : 1, userid, username, userhead);
				} // 1为男,2为女
			} else {
				// 用户未授权此应用
				wexin.setPlatformActionListener(this);
				wexin.SSOSetting(true);
				// The result comes back through onComplete, onError or onCancel on this activity,
				// since it was just set as the listener.
				wexin.showUser(null);
			}
		}
	}

	/**
	 * 手机微博登录,接入新浪微博登录, //显示授权页面
	 */
	protected void loginInWeibo() {
		showLoading();
		ShareSDK.initSDK(BaseLoginActivity.this);
		Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
		if (weibo != null) {
			// Same cached-authorisation shortcut as the Wechat login, reporting type 1.
			if (weibo.isAuthValid()) {
				String userid = weibo.getDb().getUserId();
				String username = weibo.getDb().getUserName();
				String userhead = weibo.getDb().getUserIcon();
				Log.wtf("wb", userhead);
				String gender = weibo.getDb().getUserGender();
				if (userid != null) {
					onSdkLoginInitialed(1, userIMEI.getDeviceId(), "m".equals(
							gender) ? 1 : 2, userid, username, userhead);
				}
			} else {
				// 用户未授权此应用
				weibo.setPlatformActionListener(this);
				weibo.SSOSetting(true);
				weibo.showUser(null);
			}
		}

	}

	protected void loginInQQ() {
		showLoading();
		ShareSDK.initSDK(BaseLoginActivity.this);
		Platform qq = ShareSDK.getPlatform(QQ.NAME);
		if (qq != null) {
			// Reports type 3 here; onComplete also maps the QQ platform to 3, so the cached path
			// and the authorisation path agree.
			if (qq.isAuthValid()) {
				String userid = qq.getDb().getUserId();
				String username = qq.getDb().getUserName();
				String userhead = qq.getDb().getUserIcon();
				Log.wtf("QQ", userhead);
				String gender = qq.getDb().getUserGender();
				if (userid != null) {
					onSdkLoginInitialed(3, userIMEI.getDeviceId(), "m".equals(
							gender) ? 1 : 2, userid, username, userhead);
				}
				// 1为男,2为女
				GDebug.e(TAG,
						"userid: " + userid + "\nusername: " + username
								+ "\nuserhead: " + userhead);
			} else {
				// QQ用户未授权此应用
				qq.setPlatformActionListener(this);
				qq.SSOSetting(false);
				qq.showUser(null);

			}
		}
	}

	/**
	 * Receives a type of 1, 2 or 3 depending on the platform, and a gender of 1 for "m" and 2
	 * otherwise.
	 */
	protected abstract void onSdkLoginInitialed(int type, String imei,
			int gender, String userid, String username, String userhead);
}
