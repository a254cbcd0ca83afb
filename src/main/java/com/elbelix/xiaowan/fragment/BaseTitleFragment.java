/*
 * Base fragment that inflates a shared title-bar layout and lets subclasses configure it through
 * setters for text, icons, visibility, click listeners, background colour and transparency.
 * Subclasses then place their own content below the bar with addView. The search field always
 * opens the keyword search screen. Each setter dereferences a view found in onCreateView, so none
 * may be called before that method has run. The loading dialogs and MyTool are created later, in
 * onActivityCreated.
 */
package com.elbelix.xiaowan.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.KeyWordSearchActivity;
import com.elbelix.xiaowan.tools.MyTool;
import com.android.custom.widget.dialog.LoadingDialog;

public class BaseTitleFragment extends BaseLazyLoadFragment {
	public static final String TAG = "BaseTitleFragment";
	public LinearLayout mRoot;

	private TextView leftText;
	private ImageView leftImg;
	private ImageView rightImg;
	private ImageView lin_right_share, money_img, message_img, left_message;
	private TextView title;
	public View titleBar;
	private View topLine, searchBar;
	/**
	 * mDialog backs showLoading and dismissLoading; mDialog3 is created alongside it in
	 * onActivityCreated.
	 */
	public LoadingDialog mDialog, mDialog3;

	public MyTool myTool;
	public LinearLayout root_view;
	private LinearLayout lin_message, lin_share;

	private int titleBarHeight;

	/**
	 * Takes a View visibility constant such as View.VISIBLE or View.GONE, as do the other
	 * set...Enable and set...Enbale methods.
	 */
	public void setRightMessageImgEnable(int visible) {
		message_img.setVisibility(visible);
	}

	public void setRightImgEnable(int visible) {
		rightImg.setVisibility(visible);
	}

	public void setMoneyImgEnable(int visible) {
		money_img.setVisibility(visible);
	}

	public void setLeftImgEnable(int visible) {
		leftImg.setVisibility(visible);
	}

	public void setSearchBarEnable(int visible) {
		searchBar.setVisibility(visible);
	}

	public void setLeftText(String text) {
		leftText.setText(text);
	}

	public void setRightMessageRes(int res) {
		message_img.setImageResource(res);
	}

	public void setLeftMessageRes(int res) {
		left_message.setImageResource(res);
	}

	public void setLeftTextEnbale(int visible) {
		leftText.setVisibility(visible);
	}

	public void setTitleEnable(int visible) {
		title.setVisibility(visible);
	}

	public void setTopLineEnable(int visible) {
		topLine.setVisibility(visible);
	}

	/**
	 * color is a colour resource id resolved through mContext's resources, not a packed ARGB
	 * value.
	 */
	public void setTopBarBg(int color) {
		titleBar.setBackgroundColor((mContext.getResources().getColor(color)));
	}

	public void setTitleText(String titleStr) {
		title.setText(titleStr);
	}

	public void setLeftImgRes(int res) {
		leftImg.setImageResource(res);
	}

	public void setRightImgRes(int res) {
		rightImg.setImageResource(res);
	}

	public void setLinRightShareImg(int res) {
		lin_right_share.setImageResource(res);
	}

	/**
	 * alpha runs from 0, fully transparent, to 255, opaque, as Drawable.setAlpha expects.
	 */
	public void setTitleAlpha(int alpha) {
		setTitleViewAlpha(alpha);
	}

	public void setRightLinClickListener(android.view.View.OnClickListener onClickListener) {
		lin_share.setOnClickListener(onClickListener);
	}

	public void setLeftLinClickListener(android.view.View.OnClickListener onClickListener) {
		lin_message.setOnClickListener(onClickListener);
	}

	public void setLeftLinEnbale(int visible) {
		lin_message.setVisibility(visible);
	}

	public void setRightLinEnbale(int visible) {
		lin_share.setVisibility(visible);
	}

	public void setLeftTextListener(android.view.View.OnClickListener onClickListener) {
		leftText.setOnClickListener(onClickListener);
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	public void setTitleViewAlpha(int alpha) {
		// mutate() gives each view its own drawable state, so the alpha change does not spread to
		// other views sharing the same background drawable. Both views need a background in the
		// layout, because getBackground() is dereferenced directly.
		root_view.getBackground().mutate().setAlpha(alpha);
		topLine.getBackground().mutate().setAlpha(alpha);
	}

	public void setLeftImgClickListener(android.view.View.OnClickListener onClickListener) {
		leftImg.setOnClickListener(onClickListener);
	}

	public void setRightImgClickListener(android.view.View.OnClickListener onClickListener) {
		rightImg.setOnClickListener(onClickListener);
	}

	public void setRightMessageClick(android.view.View.OnClickListener onClickListener) {
		message_img.setOnClickListener(onClickListener);
	}

	public void setMoneyClick(android.view.View.OnClickListener onClickListener) {
		money_img.setOnClickListener(onClickListener);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout is inflated without a parent, so it is not attached to the container.
		// Subclass content is later appended to this root.
		mRoot = (LinearLayout) inflater.inflate(R.layout.fragment_base_title, null);
		titleBar = mRoot.findViewById(R.id.title_bar);
		root_view = (LinearLayout) mRoot.findViewById(R.id.root_view);
		searchBar = mRoot.findViewById(R.id.key_words_editor);
		lin_message = (LinearLayout) mRoot.findViewById(R.id.lin_message);
		lin_share = (LinearLayout) mRoot.findViewById(R.id.lin_share);
		lin_right_share = (ImageView) mRoot.findViewById(R.id.lin_right_share);
		money_img = (ImageView) mRoot.findViewById(R.id.money_img);
		message_img = (ImageView) mRoot.findViewById(R.id.message_img);
		left_message = (ImageView) mRoot.findViewById(R.id.left_message);

		leftImg = (ImageView) mRoot.findViewById(R.id.left_img);
		rightImg = (ImageView) mRoot.findViewById(R.id.right_img);
		title = (TextView) mRoot.findViewById(R.id.title);
		topLine = mRoot.findViewById(R.id.top_line);
		leftText = (TextView) mRoot.findViewById(R.id.left_text);

		// The search bar is only a tap target here; typing happens in KeyWordSearchActivity.
		searchBar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(mContext, KeyWordSearchActivity.class));
			}
		});
		return mRoot;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mDialog = new LoadingDialog(mContext);
		mDialog3 = new LoadingDialog(mContext);
		myTool = new MyTool();
	}

	/**
	 * The view is appended to mRoot after the title-bar views and asks to fill the remaining
	 * space. This must be called only after onCreateView.
	 */
	public void addView(View view) {
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		mRoot.addView(view, lp);
	}

	/**
	 * A dialog that is already showing is dismissed and shown again, so repeated calls leave one
	 * cancelable dialog visible. Once dismissLoading has cleared mDialog, this method does
	 * nothing.
	 */
	public void showLoading() {
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}

		if (mDialog != null && (!mDialog.isShowing())) {
			mDialog.setCancelable(true);
			mDialog.show();
		}
	}

	public void dismissLoading() {

		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
		// After dismissal mDialog becomes null, so later showLoading calls show nothing until
		// onActivityCreated creates a new dialog.
		if (mDialog != null && (!mDialog.isShowing())) {
			mDialog = null;
		}

	}

	/**
	 * Empty defaults, so subclasses override only the pull directions they use.
	 */
	@Override
	public void onPullDown() {
	}

	@Override
	public void onPullUp() {
	}

}
