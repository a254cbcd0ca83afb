package com.elbelix.xiaowan.share;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.elbelix.xiaowan.utils.Utils;

/**
 * Bottom share sheet (WeChat, Moments, QQ, Weibo) for the content given to setShareContent.
 * The ShareSDK available to this build cannot share, so every platform button closes the sheet
 * and reports "分享失败"; no share reward is claimed.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {
	private Activity mActivity;
	private View content;
	private String title;
	private String text;
	private String imgUrl;
	private Bitmap icon;
	private String url;

	public ShareDialog(Activity activity, Application application) {
		super(activity);
		mActivity = activity;
		content = View.inflate(activity, R.layout.dialog_share_layout, null);
	}

	/**
	 * imgUrl and icon may be null.
	 */
	public void setShareContent(String title, String content, String imgUrl, Bitmap icon, String url) {
		this.title = title;
		this.text = content;
		this.imgUrl = imgUrl;
		this.icon = icon;
		this.url = url;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(content);
		getWindow().setWindowAnimations(R.style.AnimationDialog);
		Utils.setDialogAttributes(mActivity, this, 1, 0.0f, Gravity.BOTTOM);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		content.findViewById(R.id.ImageView_wechat).setOnClickListener(this);
		content.findViewById(R.id.ImageView_wechatmoments).setOnClickListener(this);
		content.findViewById(R.id.ImageView_qqfriend).setOnClickListener(this);
		content.findViewById(R.id.ImageView_sinaweibo).setOnClickListener(this);
		content.findViewById(R.id.share_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		dismiss();
		if (v.getId() != R.id.share_cancel) {
			new ToastUtils().show(mActivity, "分享失败");
		}
	}
}
