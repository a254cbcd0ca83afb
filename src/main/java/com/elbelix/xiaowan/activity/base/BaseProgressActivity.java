/*
 * Owns one LoadingDialog per activity, created in onCreate and released in onDestroy, and gives
 * subclasses show and dismiss helpers. Every show variant first dismisses a visible dialog, then
 * shows it again as cancelable.
 */
package com.elbelix.xiaowan.activity.base;

import android.app.Activity;
import android.os.Bundle;

import com.android.custom.widget.dialog.LoadingDialog;

public class BaseProgressActivity extends RootActivity {
	public LoadingDialog mDialog;

	protected Activity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		mDialog = new LoadingDialog(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void showLoading() {
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}

		if (mDialog != null && !mDialog.isShowing()) {
			// The no-argument form clears any earlier loading text, while showLoading(boolean)
			// keeps whatever text was last set.
			mDialog.setLoadingText("");
			mDialog.setCancelable(true);
			mDialog.show();
		}
	}

	public void showLoading(boolean isShow) {
		// Passing false does nothing; this method never hides the dialog.
		if (mDialog != null && isShow) {
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			if (!mDialog.isShowing()) {
				mDialog.setCancelable(true);
				mDialog.show();
			}
		}

	}

	public void showLoading(String string) {
		if (mDialog != null) {
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}

			if (!mDialog.isShowing()) {
				mDialog.setLoadingText(string);
				mDialog.setCancelable(true);
				mDialog.show();
			}
		}
	}

	public void dismissLoading() {
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}

	@Override
	protected void onDestroy() {
		dismissLoading();
		// With the field null, later show or dismiss calls, such as a late network callback, skip
		// the dialog, because every helper checks for null first.
		mDialog = null;
		super.onDestroy();
	}

}
