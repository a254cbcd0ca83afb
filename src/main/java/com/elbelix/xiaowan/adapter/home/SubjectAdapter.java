/*
 * Binds subject rows with a preview image, a title and a count button, sizing the preview to the
 * screen once per inflated row. Tapping the count button while logged in calls
 * ServerApi.zanSubject under a shared LoadingDialog. On success supraisecount is raised by one
 * locally and the list redrawn; on failure only the dialog closes. Without a login it opens
 * LoginActivity with "subject" as the from_loging extra.
 */
package com.elbelix.xiaowan.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.register.LoginActivity;
import com.elbelix.xiaowan.adapter.base.AbstractAdapter;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.utils.Utils;
import com.elbelix.xiaowan.vo.bean.SubjectInfo;
import com.android.custom.widget.dialog.LoadingDialog;
import com.bumptech.glide.Glide;

/**
 * 类  描  述 ：主页-专题适配器
 */
public class SubjectAdapter extends AbstractAdapter<SubjectInfo> {
	/**
	 * One dialog for all rows, shown before each request and dismissed in both callbacks.
	 */
	private LoadingDialog mDialog;

	public SubjectAdapter(Context mContext) {
		super(mContext);
		mDialog = new LoadingDialog(mContext);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder mHolder = null;
		if (convertView == null) {
			mHolder = new Holder();
			convertView = View.inflate(mContext, R.layout.item_subject, null);
			mHolder.subjectPreview = (ImageView) convertView.findViewById(R.id.subject_preview);
			mHolder.zanBtn = (TextView) convertView.findViewById(R.id.zan_btn);
			mHolder.subjectTitle = (TextView) convertView.findViewById(R.id.subject_title);
			convertView.setTag(mHolder);
			// preview keeps a 2.48:1 aspect ratio within the horizontal margins
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mHolder.subjectPreview.getLayoutParams();
			// Example: WIDTH 1080 with dip2px returning 10 gives width 1060 and height 1060 / 2.48
			// ≈ 427.4, truncated to 427. Only the height is written, so the width stays as the
			// layout sets it.
			int width = XiaoWanApp.getApp().WIDTH - Utils.dip2px(mContext, 10.0F) * 2;
			int height = (int) (width / 2.48F);
			lp.height = height;
			mHolder.subjectPreview.setLayoutParams(lp);
		}else {
			mHolder = (Holder) convertView.getTag();
		}
		final SubjectInfo mSubjectInfo = getItem(position);
		// The white placeholder fills the preview while Glide loads suimgurl.
		Glide.with(mContext).load(mSubjectInfo.suimgurl).placeholder(R.color.white).into(mHolder.subjectPreview);
		mHolder.zanBtn.setText(""+mSubjectInfo.supraisecount);
		mHolder.zanBtn.getPaint().setFakeBoldText(true);
		mHolder.subjectTitle.setText(mSubjectInfo.sutitle);
		// The listener is rebound each time, so a click acts on the item now shown.
		mHolder.zanBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (PreferUtils.getLoginState(mContext)) {
					requestZan(mSubjectInfo);
				}else {
					Intent intent = new Intent(mContext, LoginActivity.class);
					intent.putExtra("from_loging", "subject");
					mContext.startActivity(intent);
				}
			}
		});
		return convertView;
	}

	private void requestZan(final SubjectInfo mSubjectInfo) {
		mDialog.show();
		ServerApi.zanSubject(mSubjectInfo.suid, PreferUtils.getUid(mContext),
				new HttpResponseHander<com.elbelix.xiaowan.vo.base.Callback>(mContext, com.elbelix.xiaowan.vo.base.Callback.class) {
					@Override
					public void onSuccess(
							com.elbelix.xiaowan.vo.base.Callback result) {
						mDialog.dismiss();
						// A local increment, for example 12 becoming 13, with no reload from the
						// server.
						mSubjectInfo.supraisecount = mSubjectInfo.supraisecount + 1;
						notifyDataSetChanged();
					}
					@Override
					public void onFailure(int errorCode) {
						mDialog.dismiss();
					}
				});
	}

	public static class Holder{
		public ImageView subjectPreview;
		public TextView zanBtn;
		public TextView subjectTitle;
	}
}
