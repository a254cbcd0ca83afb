/*
 * Common base for the app's fragments. On create it captures the hosting activity as mContext,
 * builds a loading dialog and reads the stored user id from the app preferences. It re-reads that
 * id on every resume, so a login or logout made elsewhere is picked up.
 */
package com.elbelix.xiaowan.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;

import com.elbelix.xiaowan.XiaoWanApp;
import com.android.custom.widget.dialog.LoadingDialog;

public class BaseProgressFragment extends Fragment {

	private Handler mHandler;

	public Activity mContext;
	private LoadingDialog mDialog;
	public String uId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity();
		mDialog = new LoadingDialog(getActivity());
		// The value is an empty string when no user id has been stored.
		uId = XiaoWanApp.pf.getString("userId", "");
		mHandler = new Handler();
	}

	@Override
	public void onResume() {
		super.onResume();
		uId = XiaoWanApp.pf.getString("userId", "");
	}

	@Override
	public void onDestroy() {
		mDialog = null;
		super.onDestroy();
	}
}
