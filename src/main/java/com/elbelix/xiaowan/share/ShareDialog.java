/*
 * The dialog is built from an activity and the Application that ShareSDK is initialised with.
 * setShareContent must be called before a platform button is tapped, because onClick reads the
 * stored fields at that moment. onClick closes the sheet, maps the tapped icon to a platform name
 * and shares a webpage. The dialog itself then receives the platform's result as its
 * PlatformActionListener. Each callback moves to the UI thread before showing a toast or calling
 * ServerApi.shareWanbiReward with the stored uid.
 */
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
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.elbelix.xiaowan.utils.Utils;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.vo.base.Callback;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Bottom share sheet (WeChat, Moments, QQ, Weibo): hands the content given to setShareContent to
 * the chosen ShareSDK platform; on success the share reward is claimed.
 */
public class ShareDialog extends Dialog implements View.OnClickListener, PlatformActionListener {
	private Activity mActivity;
	private Application mApplication;
	private View content;
	private String title;
	private String text;
	private String imgUrl;
	private Bitmap icon;
	private String url;

	public ShareDialog(Activity activity, Application application) {
		super(activity);
		mActivity = activity;
		mApplication = application;
		// Inflated once here; onCreate attaches it and wires up the five buttons.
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
		// Runs after setContentView, passing width 1 and Gravity.BOTTOM to
		// Utils.setDialogAttributes for the bottom-sheet placement.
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
		// Every button dismisses first, so cancel just closes the sheet and a platform tap closes
		// it before the share starts.
		dismiss();
		String name;
		switch (v.getId()) {
		case R.id.ImageView_wechat:
			name = Wechat.NAME;
			break;
		case R.id.ImageView_wechatmoments:
			name = WechatMoments.NAME;
			break;
		case R.id.ImageView_qqfriend:
			name = QQ.NAME;
			break;
		case R.id.ImageView_sinaweibo:
			name = SinaWeibo.NAME;
			break;
		// Cancel and any unknown id return here after the dismiss, sharing nothing.
		default:
			return;
		}
		// Initialised again on each share, with the Application rather than the activity.
		ShareSDK.initSDK(mApplication);
		Platform.ShareParams params = new Platform.ShareParams();
		// Shared as a webpage card. The url goes into both titleUrl and url, so each platform
		// finds the link in whichever field it reads.
		params.setShareType(Platform.SHARE_WEBPAGE);
		params.setTitle(title);
		params.setTitleUrl(url);
		params.setText(text);
		params.setImageUrl(imgUrl);
		// A null imgUrl or icon from setShareContent is passed through as null.
		params.setImageData(icon);
		params.setUrl(url);
		Platform platform = ShareSDK.getPlatform(name);
		// The dialog itself listens, so the result arrives in onComplete, onError or onCancel
		// below.
		platform.setPlatformActionListener(this);
		platform.share(params);
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		// ShareSDK may call back off the main thread, so the toast and the request are posted to
		// the UI thread.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new ToastUtils().show(mActivity, "分享成功");
				// Both response handlers are empty, so the user sees nothing whether the reward
				// claim succeeds or fails.
				ServerApi.shareWanbiReward(PreferUtils.getUid(mActivity),
						new HttpResponseHander<Callback>(mActivity, Callback.class) {
							@Override
							public void onSuccess(Callback object) {
							}

							@Override
							public void onFailure(int errorCode) {
							}
						});
			}
		});
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		toast("分享失败");
	}

	@Override
	public void onCancel(Platform platform, int action) {
		toast("取消分享");
	}

	/**
	 * Same UI-thread hop as in onComplete, shared by the error and cancel callbacks.
	 */
	private void toast(final String text) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new ToastUtils().show(mActivity, text);
			}
		});
	}
}
