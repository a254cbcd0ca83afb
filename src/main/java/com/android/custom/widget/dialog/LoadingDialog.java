/*
 * Builds a dialog whose content is a spinner on a translucent black rounded card, with a text line
 * that setLoadingText can change before or after the dialog is created. The text is kept in
 * mLoadingText and pushed to the view by applyText. onCreate calls applyText last, so text set
 * earlier is shown.
 */
package com.android.custom.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal "loading" dialog: a spinner on a dark rounded card with an optional line of text
 * under it. The view is built in code. An empty text hides the line.
 */
public class LoadingDialog extends Dialog {
	private TextView mTextView;
	private String mLoadingText = "加载中...";

	public LoadingDialog(Context context) {
		super(context);
		// Only touches outside are ignored; the dialog stays cancelable in other ways, such as
		// Back.
		setCanceledOnTouchOutside(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature must be requested before any content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		Context context = getContext();
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setGravity(Gravity.CENTER);
		int pad = dp(18);
		root.setPadding(pad, pad, pad, pad);
		root.setMinimumWidth(dp(100));
		GradientDrawable bg = new GradientDrawable();
		// Black with alpha 0xCC, so the screen shows through faintly.
		bg.setColor(0xCC000000);
		bg.setCornerRadius(dp(8));
		root.setBackground(bg);

		ProgressBar progress = new ProgressBar(context);
		progress.setIndeterminate(true);
		root.addView(progress, new LinearLayout.LayoutParams(dp(40), dp(40)));

		mTextView = new TextView(context);
		mTextView.setTextColor(Color.WHITE);
		mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		mTextView.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.topMargin = dp(10);
		root.addView(mTextView, lp);
		setContentView(root);
		if (getWindow() != null) {
			// A transparent window background leaves only the rounded card visible.
			getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		applyText();
	}

	/** Sets the line under the spinner; null or "" shows the spinner alone. */
	public void setLoadingText(String text) {
		mLoadingText = text;
		applyText();
	}

	private void applyText() {
		// Before onCreate there is no view yet, and onCreate applies the stored text later.
		if (mTextView == null) {
			return;
		}
		boolean empty = mLoadingText == null || mLoadingText.length() == 0;
		mTextView.setText(empty ? "" : mLoadingText);
		mTextView.setVisibility(empty ? View.GONE : View.VISIBLE);
	}

	private int dp(int v) {
		// Rounded to the nearest pixel: 18dp at density 1.5 gives 27.
		return (int) (v * getContext().getResources().getDisplayMetrics().density + 0.5f);
	}
}
