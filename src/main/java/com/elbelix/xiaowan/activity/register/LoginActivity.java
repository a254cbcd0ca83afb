/*
 * Implements the phone-and-password login screen and the server side of third-party SDK login.
 * onCreate binds the views and gets a TelephonyManager whose device ID is sent with each password
 * login request. The login button runs flag() for input checks, hashes the password with getMD5
 * and calls ServerApi.requestLogin. On success the user profile is written through PreferUtils and
 * into XiaoWanApp.pf, then the "from_loging" intent extra picks the next screen. The title-bar
 * back image and the hardware back key share one rule, and onSdkLoginInitialed runs a parallel
 * request whose success always lands on the home fragment.
 */
package com.elbelix.xiaowan.activity.register;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.activity.base.BaseLoginActivity;
import com.elbelix.xiaowan.activity.coffers.MyCoffersActivity;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.elbelix.xiaowan.utils.Utils;
import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.login.LoginCallback;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 登录页面
 */
public class LoginActivity extends BaseLoginActivity {
	/**
	 * Clickable entry points to the reset-password and registration screens; onCreate wires both
	 * to this activity's onClick.
	 */
	private View forgetPwd, register;
	private EditText phoneEditor, pwdEditor;
	private ToastUtils toastUtils = new ToastUtils();
	private TextView loginBtn;
	// 用户标识
	private TelephonyManager userIMEI;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);

		// 动态权限申请，未授权时先请求权限
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

			// On API 23 and later the permission is requested when missing, but the answer arrives
			// asynchronously, so the TelephonyManager is fetched in every branch and onCreate goes
			// on without waiting for the user's choice.
			if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
				requestPermissions(new String[] { Manifest.permission.READ_PHONE_STATE },
						111);
				userIMEI = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			} else {
				// 获取当前手机imei
				userIMEI = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			}
		} else {
			// 获取当前手机imei
			userIMEI = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		}
		// The layout is set through the base class, so the shared title bar exists before its back
		// image, listener and title are configured.
		setContentViewWithTop(R.layout.activity_login);
		setLeftImgEnable(View.VISIBLE);
		setLeftImgClickListener(mClick);
		setTitleText("登录");
		forgetPwd = findViewById(R.id.forget_pwd);
		register = findViewById(R.id.register_btn);
		loginBtn = (TextView) findViewById(R.id.login_btn);
		phoneEditor = (EditText) findViewById(R.id.phone_editor);
		pwdEditor = (EditText) findViewById(R.id.pwd_editot);
		// All three views share this activity's onClick, which dispatches on the view id.
		loginBtn.setOnClickListener(this);
		register.setOnClickListener(this);
		forgetPwd.setOnClickListener(this);
	}

	/**
	 * Handles the title-bar back image. Any non-empty "from_loging" value, e.g. "mycoffers", first
	 * opens HomeActivity on its "home" fragment; an empty value only closes this screen.
	 */
	private View.OnClickListener mClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (!getIntent().getStringExtra("from_loging").equals("")) {

				Intent intent = new Intent(mContext, HomeActivity.class);
				intent.putExtra("fragment_show", "home");
				startActivity(intent);
			}
			finish();
		}
	};
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
          // Only the back key is handled here. It follows the same rule as mClick and returns true
          // so super is not called for it; every other key falls through to super.
          switch(keyCode){  
          case KeyEvent.KEYCODE_BACK:  
        	  if (!getIntent().getStringExtra("from_loging")
						.equals("")) {
				   Intent intent = new Intent(mContext,
							HomeActivity.class);
					intent.putExtra("fragment_show", "home");
					startActivity(intent);
				}
				finish();
				return true;
          }  
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Pre-fills the form from the app preferences under "account" and "passsword". An account of
	 * spaces only is ignored, e.g. "  " becomes "" after replaceAll. setSelection puts the cursor
	 * after the filled text.
	 */
	private void initialLoginInfo() {
		SharedPreferences pf = getApp().getPreferences();
		String nickName = pf.getString("account", "");
		String pwd = pf.getString("passsword", "");
		if (!TextUtils.isEmpty(nickName)
				&& !(nickName.replaceAll(" ", "").equals(""))) {
			phoneEditor.setText(nickName);
			phoneEditor.setSelection(nickName.length());
		}
		if (!TextUtils.isEmpty(pwd)) {
			pwdEditor.setText(pwd);
			pwdEditor.setSelection(pwd.length());
		}
	}

	@Override
	public void onClick(View v) {
		// The base class handles the click first, then the ids owned by this screen are
		// dispatched.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.login_btn:
			requestLogin();
			break;
		case R.id.register_btn:
			// The password field is cleared before leaving for registration, so it is empty if the
			// user comes back.
			if (!pwdEditor.getText().toString().equals("")) {
				pwdEditor.setText("");
			}
			startActivity(new Intent(this, RegisterActivity.class));
			break;
		case R.id.forget_pwd:
			if (!pwdEditor.getText().toString().equals("")) {
				pwdEditor.setText("");
			}
			startActivity(new Intent(this, ForgetPwdActivity.class));
			break;
		default:
			break;
		}

	}

	/**
	 * 对密码进行32位的MD5加密
	 */
	private String getMD5(String info) {
		// Builds a 32-character lowercase hex digest of the UTF-8 bytes. Each byte is masked with
		// 0xff so negative bytes map to 0..255, e.g. -1 becomes ff. Values below 16 give one hex
		// digit and get a leading 0, e.g. 10 becomes 0a, which keeps two characters per byte.
		String result;
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(info.getBytes("UTF-8"));
			byte[] encryption = md5.digest();

			StringBuffer strBuf = new StringBuffer();
			for (int i = 0; i < encryption.length; i++) {
				if (Integer.toHexString(0xff & encryption[i]).length() == 1) {
					strBuf.append("0").append(
							Integer.toHexString(0xff & encryption[i]));
				} else {
					strBuf.append(Integer.toHexString(0xff & encryption[i]));
				}
			}

			result = strBuf.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			result = "";
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			result = "";
		}
		return result;
	}

	/**
	 * Checks run in order and stop at the first failure, each with its own toast: empty phone,
	 * phone rejected by Utils.isTelNum, then empty password. Only space characters are stripped,
	 * so "   " counts as empty. Returns true only when all three checks pass.
	 */
	private boolean flag() {
		boolean flag = false;
		String phone = phoneEditor.getText().toString();
		String pwd = pwdEditor.getText().toString();
		if (TextUtils.isEmpty(phone) || phone.replaceAll(" ", "").equals("")) {
			toastUtils.show(LoginActivity.this, "请输入手机号码");

		} else if (!Utils.isTelNum(phone)) {
			toastUtils.show(LoginActivity.this, "请输入合法手机号码");
		} else if (TextUtils.isEmpty(pwd) || pwd.replaceAll(" ", "").equals("")) {
			toastUtils.show(LoginActivity.this, "请输入密码");
		} else {
			flag = true;
		}
		return flag;
	}

	/**
	 * 请求登录
	 */
	public void requestLogin() {
		// The field values are captured as final locals, so the success callback saves the phone
		// that was typed when the request was sent.
		final String phone = phoneEditor.getText().toString();
		final String pwd = pwdEditor.getText().toString();
		if (flag()) {
			if (getMD5(pwd).equals("")) {
				toastUtils.show(LoginActivity.this, "请重新输入密码");

			} else {
				// The loading view is shown just before the request and dismissed first in both
				// callbacks.
				showLoading();
				ServerApi.requestLogin(phone, getMD5(pwd), userIMEI.getDeviceId(),
						new HttpResponseHander<LoginCallback>(this,
								LoginCallback.class) {
							@Override
							public void onFailure(int errorCode) {
								dismissLoading();
								// The error code is passed to the inherited myTool.gosonConnect
								// together with the context.
								myTool.gosonConnect(mContext, errorCode);
							}

							@Override
							public void onSuccess(Callback result) {
								dismissLoading();

								LoginCallback loginCallback = (LoginCallback) result;
							
							// No password is kept on the device, as after a third-party login.
							PreferUtils.savePatchy( loginCallback.uId, loginCallback.unickname,
									phone,"", true, LoginActivity.this);
							PreferUtils.saveBoolean(
									LoginActivity.this,
									"need_update_agent_relationship", false);
							Log.wtf("uid", loginCallback.uId + "");
							Log.wtf("unickname",
									PreferUtils.getString(LoginActivity.this,
											"nickname"));
							
							//添加sp存储
							XiaoWanApp.pf.edit().putString("userId", loginCallback.uId+"").commit();
							// Each key gets its own edit() and commit(), so every put is a
							// separate synchronous write to XiaoWanApp.pf.
							XiaoWanApp.pf.edit().putString("nickname", loginCallback.unickname).commit();
							XiaoWanApp.pf.edit().putString("headurl", loginCallback.headerurl).commit();
							// The stored imei is the value returned in the server response, not
							// the one read from TelephonyManager.
							XiaoWanApp.pf.edit().putString("imei", loginCallback.imei).commit();
							XiaoWanApp.pf.edit().putInt("sex",loginCallback.gender).commit();
							XiaoWanApp.pf.edit().putString("inviteCode",loginCallback.inviteCode).commit();
							Log.wtf("loginCallback.inviteCode", loginCallback.inviteCode);
							// Routing by "from_loging": "home_share" and "home_message" open the
							// home fragment, "myInfo" and "car" open those fragments, and
							// "subject_message" and "subject" both open "subject". "type_message"
							// opens "type" and "mycoffers" opens MyCoffersActivity.
							// "goods_Detail_share" or any other value only closes the screen.
							if (getIntent().getStringExtra("from_loging")
									.equals("home_share")) {
								Intent intent_home = new Intent(mContext,
										HomeActivity.class);
								intent_home.putExtra("fragment_show", "home");

								startActivity(intent_home);
								finish();
							} else if(getIntent().getStringExtra("from_loging")
									.equals("home_message")){
								Intent intent_message = new Intent(mContext,
										HomeActivity.class);
								intent_message.putExtra("fragment_show", "home");
								startActivity(intent_message);
								finish();
								
							}else if (getIntent().getStringExtra("from_loging")
								.equals("mycoffers")) {
								Intent intent_mycoffers = new Intent(mContext,
										MyCoffersActivity.class);
								startActivity(intent_mycoffers);
								finish();
							
							} else if (getIntent().getStringExtra("from_loging")
									.equals("myInfo")) {
								Intent intent_myInfo = new Intent(mContext,
										HomeActivity.class);
								intent_myInfo.putExtra("fragment_show",
										"myInfo");
								startActivity(intent_myInfo);
								finish();

							} else if(getIntent().getStringExtra("from_loging")
									.equals("car")){
								Intent intent_car = new Intent(mContext,
										HomeActivity.class);
								intent_car.putExtra("fragment_show",
										"car");
								startActivity(intent_car);
								finish();
								
							}else if(getIntent().getStringExtra("from_loging")
									.equals("subject_message")){
								Intent intent_subject = new Intent(mContext,
										HomeActivity.class);
								intent_subject.putExtra("fragment_show",
										"subject");
								startActivity(intent_subject);
								finish();
								
							}else if(getIntent().getStringExtra("from_loging")
									.equals("type_message")){
								Intent intent_message = new Intent(mContext,
										HomeActivity.class);
								intent_message.putExtra("fragment_show",
										"type");
								startActivity(intent_message);
								finish();
							}

							else if (getIntent().getStringExtra("from_loging")
									.equals("subject")) {
								Intent intent_subject = new Intent(mContext,
										HomeActivity.class);
								intent_subject.putExtra("fragment_show",
										"subject");
								startActivity(intent_subject);
								finish();

							} else if (getIntent().getStringExtra("from_loging")
									.equals("goods_car")) {
								Intent intent_subject = new Intent(mContext,
										HomeActivity.class);
								// Unlike the plain "car" branch, this one adds an intent flag
								// before opening the "car" fragment.
								intent_subject.addFlags(536870912);
								intent_subject.putExtra("fragment_show", "car");
								startActivity(intent_subject);
								finish();

							} else if (getIntent().getStringExtra("from_loging")
									.equals("goods_Detail_share")) {

								finish();
							} else {

								finish();
							}
						}

					});
			}
		}
	}

	/**
	 * Stores the account through PreferUtils and writes an empty string as the saved password; the
	 * pwd argument is not passed on.
	 */
	private void save2Preferences(String account, String pwd) {
		PreferUtils.saveAccount(account, this);
		PreferUtils.savePwd("", this);
	}

	/**
	 * Called with the profile from a third-party SDK login. The work is posted to the UI thread,
	 * so showLoading and the request start there whichever thread delivers this call.
	 */
	@Override
	protected void onSdkLoginInitialed(int type, String imei, int gender,
			String uid, final String name, String url) {

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showLoading();
				ServerApi.shareLogin(mContext, type, imei,
						gender, uid, name, url,
						new HttpResponseHander<LoginCallback>(
								LoginActivity.this, LoginCallback.class) {

							@Override
							public void onSuccess(Callback result) {
								dismissLoading();
								LoginCallback loginCallback = (LoginCallback) result;

								PreferUtils.saveBoolean(
										LoginActivity.this,
										"need_update_agent_relationship", false);
								// The name from the SDK is saved in the position where phone login
								// saves the phone number.
								PreferUtils.savePatchy( loginCallback.uId, loginCallback.unickname,
										name, "", true, LoginActivity.this);
								
								XiaoWanApp.pf.edit().putString("userId", String.valueOf(loginCallback.uId)).commit();
								XiaoWanApp.pf.edit().putString("nickname", loginCallback.unickname).commit();
								XiaoWanApp.pf.edit().putString("headurl", loginCallback.headerurl).commit();
								XiaoWanApp.pf.edit().putInt("sex", loginCallback.gender).commit();
								XiaoWanApp.pf.edit().putString("inviteCode",loginCallback.inviteCode).commit();
								XiaoWanApp.pf.edit().putString("imei",loginCallback.imei).commit();
					    		// Unlike phone login, success here ignores "from_loging" and
					    		// always opens the home fragment.
					    		Intent intent = new Intent(mContext,
					    				HomeActivity.class);
					    		intent.putExtra("fragment_show", "home");
								startActivity(intent);
								finish();
							}

							@Override
							public void onFailure(int errorCode) {
								// Failure only hides the loading view, and the user stays on this
								// screen with no message.
								dismissLoading();
								
							}

						});
			}
		});
	}
}
