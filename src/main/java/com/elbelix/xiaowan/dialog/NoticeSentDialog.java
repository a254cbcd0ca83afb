/*
 * Builds its content view once in the constructor and wires it up in onCreate, which runs on the
 * first show.
 */
package com.elbelix.xiaowan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.utils.Utils;

/**
 * Centered notice after "催单发货": the seller has been reminded to ship. Its button closes it.
 * The context must be an Activity.
 */
public class NoticeSentDialog extends Dialog {

	private Context mContext;
	private View view;

	public NoticeSentDialog(Context context) {
		super(context);
		mContext = context;
		// Inflated before the window exists, so onCreate only has to attach it.
		view = View.inflate(context, R.layout.dialog_notice_sent, null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(view);
		// The cast throws ClassCastException if the dialog was built from a context that is not an
		// Activity. The values 0.8f and Gravity.CENTER go to Utils.setDialogAttributes.
		Utils.setDialogAttributes((Activity) mContext, this, 0.8f, 0f, Gravity.CENTER);
		// A transparent window background lets the layout's own shape show instead of the default
		// dialog frame.
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
