/*
 * Reads and writes the app's user settings in the SharedPreferences the application object
 * exposes: account, password, nickname, avatar URL, login flag, user id, seller flag and a
 * comma-separated list of viewed product ids. Most methods reach the preferences by casting the
 * Context's application to XiaoWanApp, so the Context must belong to that application. getUid and
 * savePatchy use the static XiaoWanApp.pf instead. Every write calls commit, which writes
 * synchronously.
 */
package com.elbelix.xiaowan.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.elbelix.xiaowan.XiaoWanApp;

import java.util.ArrayList;
import java.util.Arrays;

public class PreferUtils {

	public static final String TAG = "PreferUtils";

	public static void saveAccount(String account, Context context) {
		saveString(context, "account", account);
	}

	public static void savePwd(String pwd, Context context) {
		// Save and get share their key strings, so a key such as passsword must stay spelled the
		// same in both methods.
		saveString(context, "passsword", pwd);
	}

	public static String getAccount(Context context) {
		return getString(context, "account");
	}

	public static String getPwd(Context context) {
		return getString(context, "passsword");
	}

	public static boolean getLoginState(Context context) {
		return getBoolean(context, "is_login_state");
	}

	public static String getHeadUrl(Context context) {
		return getString(context, "headurl");
	}

	public static String getUid(Context context) {
		Log.wtf("pppf", XiaoWanApp.pf.getString("userId", ""));
		// A missing userId yields "0".
		String uid = XiaoWanApp.pf.getString("userId", "0");
		Log.wtf("fff", uid + "");
		return uid;
	}

	public static void save(Context context, String nickname, String account,
			String headerUrl) {
		XiaoWanApp application = (XiaoWanApp) context.getApplicationContext();
		SharedPreferences pf = application.getPreferences();
		// One editor and one commit cover all three keys, so they are written together.
		pf.edit().putString("nickname", nickname)
				.putString("headurl", headerUrl)
				.putString("account", account).commit();
	}

	public static void savePatchy(int uid, String unickname, String account,
			String pwd, boolean isLogin, Context context) {
		// Each key gets its own editor and commit, so a commit that fails part-way leaves the
		// earlier keys already written.
		XiaoWanApp.pf.edit().putInt("userId", uid).commit();
		XiaoWanApp.pf.edit().putString("nickname", unickname).commit();
		XiaoWanApp.pf.edit().putString("account", account).commit();
		XiaoWanApp.pf.edit().putString("passsword", pwd).commit();
		XiaoWanApp.pf.edit().putBoolean("is_login_state", isLogin)
				.commit();
		Log.wtf("uid", uid + "ddddssssssssssss");
	}

	public static void saveLoginState(boolean isLogin, Context context) {
		saveBoolean(context, "is_login_state", isLogin);
	}

	public static String getString(Context context, String key) {
		XiaoWanApp application = (XiaoWanApp) context.getApplicationContext();
		// Missing keys read as an empty string; getTraceCount and saveTraceIds rely on this.
		return application.getPreferences().getString(key, "");
	}

	public static boolean getBoolean(Context context, String key) {
		XiaoWanApp application = (XiaoWanApp) context.getApplicationContext();
		// Missing keys read as false, so an unset login state counts as logged out.
		return application.getPreferences().getBoolean(key, false);
	}

	public static void saveString(Context context, String key, String values) {
		XiaoWanApp application = (XiaoWanApp) context.getApplicationContext();
		SharedPreferences pf = application.getPreferences();
		SharedPreferences.Editor editor = pf.edit();
		editor.putString(key, values);
		editor.commit();
	}

	public static void saveInteger(Context context, String key, int values) {
		XiaoWanApp application = (XiaoWanApp) context.getApplicationContext();
		SharedPreferences pf = application.getPreferences();
		SharedPreferences.Editor editor = pf.edit();
		editor.putInt(key, values);
		editor.commit();
	}

	public static void saveBoolean(Context context, String key, boolean values) {
		XiaoWanApp application = (XiaoWanApp) context.getApplicationContext();
		SharedPreferences pf = application.getPreferences();
		SharedPreferences.Editor editor = pf.edit();
		editor.putBoolean(key, values);
		editor.commit();
	}

	public static void cleanTraceIds(Context context) {
		XiaoWanApp application = (XiaoWanApp) context.getApplicationContext();
		SharedPreferences pf = application.getPreferences();
		SharedPreferences.Editor editor = pf.edit();
		editor.remove("trace_ids");
		editor.commit();
	}

	/**
	 * 浏览记录的数量
	 * 
	 * @param context
	 * @return
	 */
	public static int getTraceCount(Context context) {
		String traceString = getString(context, "trace_ids");
		String[] ids = traceString.split(",");
		// The stored list starts with an empty slot (see saveTraceIds), so one is subtracted.
		// ",12,34" splits to ["", "12", "34"] and counts 2; an unset value "" splits to [""] and
		// counts 0.
		return ids.length >= 1 ? ids.length - 1 : 0;
	}

	public static String getTraceIds(Context context) {
		XiaoWanApp application = (XiaoWanApp) context.getApplicationContext();
		// Defaults to "0" here, unlike the empty default that getString gives the other trace
		// methods.
		return application.getPreferences().getString("trace_ids", "0");
	}

	/**
	 * 逗号分隔的id列表,99条长度限制
	 * 
	 * @param context
	 * @param proid
	 */
	public static void saveTraceIds(Context context, String proid) {
		String traceString = getString(context, "trace_ids");
		// On first use the stored value is "", which splits to [""]. That empty entry stays at the
		// front, so saving 12 produces ",12".
		String[] ids = traceString.split(",");

		ArrayList<String> list = new ArrayList<String>(Arrays.asList(ids));
		// A product already in the list is neither moved nor saved again.
		if (!list.contains(proid)) {
			// At 99 entries the oldest (index 0) is dropped before appending, so at most 99 are
			// stored.
			if (list.size() >= 99) {
				list.remove(0);
			}
			list.add(proid);
			StringBuilder mBuilder = new StringBuilder();
			for (String id : list) {
				mBuilder.append(id).append(",");
			}
			// Removes the final comma; the list always holds proid at this point, so the builder
			// is never empty.
			mBuilder.deleteCharAt(mBuilder.length() - 1);
			saveString(context, "trace_ids", mBuilder.toString());
		}
	}

	public static String getDownUrl(Context context) {
		XiaoWanApp application = (XiaoWanApp) context.getApplicationContext();
		// Falls back to a built-in download address when none is stored.
		return application.getPreferences().getString("download_url",
				"http://download.example:10087/weshop/download.jsp");
	}

	public static void saveIsSeller(Context context, boolean isSeller) {
		XiaoWanApp application = (XiaoWanApp) context.getApplicationContext();
		application.getPreferences().edit().putBoolean("user_is_seller", isSeller).commit();
	}

	public static boolean getIsSeller(Context context) {
		XiaoWanApp application = (XiaoWanApp) context.getApplicationContext();
		return application.getPreferences().getBoolean("user_is_seller", false);
	}
}
