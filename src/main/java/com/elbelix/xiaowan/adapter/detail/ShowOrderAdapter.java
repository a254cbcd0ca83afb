/*
 * Binds comment rows from ShowOrderInfo items, each row carrying two nested horizontal lists:
 * coimglist image URLs shown by ShowOrderImgAdapter and lulist shown by ZanUserAdapter. A freshly
 * inflated row builds both nested adapters, and a recycled row reuses them and only swaps their
 * data. Tapping the count button calls ServerApi.ZanComment when PreferUtils reports a login, and
 * opens LoginActivity otherwise. While the request runs, the shared LoadingDialog is shown. On
 * success, copraisecount is raised by one locally and the list is redrawn.
 */
package com.elbelix.xiaowan.adapter.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.register.LoginActivity;
import com.elbelix.xiaowan.adapter.base.AbstractAdapter;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.vo.detail.bean.ShowOrderInfo;
import com.android.custom.widget.dialog.LoadingDialog;
import com.android.custom.widget.hlistview.widget.HListView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 类  描  述 ：秀单评论列表的适配器
 */
public class ShowOrderAdapter extends AbstractAdapter<ShowOrderInfo> {
	/**
	 * One dialog per adapter, shared by every row's request: requestZan shows it and both
	 * callbacks dismiss it.
	 */
	private LoadingDialog mLoadingDialog;

	public ShowOrderAdapter(Context mContext) {
		super(mContext);
		mLoadingDialog = new LoadingDialog(mContext);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder mHolder = null;

		final ShowOrderInfo orderInfo = getItem(position);
		if (convertView == null) {
			mHolder = new Holder();
			convertView = View.inflate(mContext, R.layout.item_show_order, null);
			mHolder.headImg = (ImageView) convertView
					.findViewById(R.id.author_icon);
			mHolder.nickname = (TextView) convertView.findViewById(R.id.nickname);
			mHolder.time = (TextView) convertView.findViewById(R.id.time);
			mHolder.zanCount = (TextView) convertView.findViewById(R.id.zan_btn);
			mHolder.content = (TextView) convertView.findViewById(R.id.content);
			mHolder.imgList = (HListView) convertView
					.findViewById(R.id.show_order_img_list);
			mHolder.zanUserList = (HListView) convertView
					.findViewById(R.id.show_order_user_list);

			// The coimglist array is copied into an ArrayList because ShowOrderImgAdapter takes
			// one. Each nested adapter is made once per inflated row and kept on its HListView for
			// reuse.
			ArrayList<String> imgs = new ArrayList<String>(Arrays.asList((orderInfo.coimglist)));
			ShowOrderImgAdapter mImgAdapter = new ShowOrderImgAdapter(mContext,
					imgs);
			mHolder.imgList.setAdapter(mImgAdapter);
			
			ZanUserAdapter mZanUserAdapter = new ZanUserAdapter(mContext,orderInfo.lulist);
			mHolder.zanUserList.setAdapter(mZanUserAdapter);
			
			convertView.setTag(mHolder);
		} else {
			// A recycled row was built by the branch above, so both HListViews already hold
			// adapters of these types and only need the current item's data.
			mHolder = (Holder) convertView.getTag();
			
			ArrayList<String> imgs = new ArrayList<String>(Arrays.asList((orderInfo.coimglist)));
			ShowOrderImgAdapter mImgAdapter = (ShowOrderImgAdapter) mHolder.imgList.getAdapter();
			mImgAdapter.setData(imgs);
			
			ZanUserAdapter mZanUserAdapter = (ZanUserAdapter) mHolder.zanUserList.getAdapter();
			mZanUserAdapter.setData(orderInfo.lulist);
		}
		mHolder.nickname.setText(orderInfo.unickname);
		mHolder.time.setText(orderInfo.cocreatedate);
		// The int is turned into a String so setText does not treat it as a resource id.
		mHolder.zanCount.setText(String.valueOf(orderInfo.copraisecount));
		mHolder.content.setText(orderInfo.cocommentext);
		Glide.with(mContext)
		.load(orderInfo.uheaderurl)
		.bitmapTransform(new CropCircleTransformation(mContext))
		.placeholder(R.drawable.user_icon_bg).into(mHolder.headImg);
		// A new listener is set on every bind, so a click acts on the item now shown rather than
		// the one the recycled row first displayed.
		mHolder.zanCount.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (PreferUtils.getLoginState(mContext)) {
					requestZan(orderInfo);
				}else {
					Intent intent = new Intent(mContext, LoginActivity.class);
					intent.putExtra("from_loging", "");
					mContext.startActivity(intent);
				}
			}
		});
		return convertView;
	}

	private void requestZan(final ShowOrderInfo orderInfo) {
		mLoadingDialog.show();
		ServerApi.ZanComment(orderInfo.coid, PreferUtils.getUid(mContext),
				new HttpResponseHander<com.elbelix.xiaowan.vo.base.Callback>(mContext, com.elbelix.xiaowan.vo.base.Callback.class) {
					@Override
					public void onSuccess(
							com.elbelix.xiaowan.vo.base.Callback result) {
						mLoadingDialog.dismiss();
						// The count is raised locally instead of being reloaded, and the rebind
						// shows for example 5 becoming 6. On failure only the dialog closes and
						// the count stays.
						orderInfo.copraisecount = orderInfo.copraisecount + 1;
						notifyDataSetChanged();
					}
					@Override
					public void onFailure(int errorCode) {
						mLoadingDialog.dismiss();
					}
				});
	}

	public static class Holder {
		public ImageView headImg;
		public TextView nickname;
		public TextView time;
		public TextView zanCount;
		public TextView content;
		public HListView imgList;
		public HListView zanUserList;
	}
}
