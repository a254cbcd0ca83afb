/*
 * Shows a bottom dialog with share, save-image and cancel buttons, all handled by onClick. The
 * window setup in onCreate casts the context, so it must be an Activity.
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

public class ShareCodeDialog extends Dialog implements View.OnClickListener{
	private Context context;
	private View content,shareBtn,save,cancel;

	public ShareCodeDialog(Context context) {
		super(context);
		this.context = context;
		// Inflated in the constructor, so the buttons are found before onCreate attaches the
		// layout and wires them.
		content = View.inflate(context, R.layout.dialog_share_code, null);
		shareBtn = content.findViewById(R.id.share);
		save = content.findViewById(R.id.save_code_img);
		cancel = content.findViewById(R.id.cancel);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(content);
		getWindow().setWindowAnimations(R.style.AnimationDialog);
		Utils.setDialogAttributes((Activity) context,this, 1,0.0f, Gravity.BOTTOM);
		shareBtn.setOnClickListener(this);
		save.setOnClickListener(this);
		cancel.setOnClickListener(this);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed before the id is examined, so each of the three buttons, cancel
		// included, closes it.
		dismiss();
		switch (v.getId()) {
		case R.id.cancel:
			
			break;
		case R.id.share:
			
			break;
		case R.id.save_code_img:
			
			break;
		default:
			break;
		}
	}

}
