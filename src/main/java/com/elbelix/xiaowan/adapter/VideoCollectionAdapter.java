/*
 * Shows collected videos in the goods-list row layout and works in two modes through the inherited
 * mode field. In mode 1 a tap opens the video; in any other mode a tap toggles the item in the
 * inherited checks collection and updates its marker image. requestRemoveCollection joins the
 * selected ids into a comma-separated string, asks for confirmation and sends the cancel request.
 * On success it removes those items, clears the selection and passes toggleMode's result to the
 * listener. With nothing selected, or when the user cancels, it only reports toggleMode.
 */
package com.elbelix.xiaowan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.video.VideoDetailActivity;
import com.elbelix.xiaowan.adapter.base.BaseCollectionAdapter;
import com.elbelix.xiaowan.dialog.ConfirmDialog;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.GDebug;
import com.elbelix.xiaowan.utils.ImageUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.vo.VideoInfo;
import com.elbelix.xiaowan.vo.base.Callback;

public class VideoCollectionAdapter extends BaseCollectionAdapter<VideoInfo> {

	public VideoCollectionAdapter(Context mContext) {
		super(mContext);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder mHolder = null;
		if (convertView == null) {
			mHolder = new Holder();
			// Reuses the item_sort_goods layout: its price and sold-count fields show the date and
			// play count here.
			convertView = View.inflate(mContext, R.layout.item_sort_goods, null);
			mHolder.imgSortGoods = (ImageView) convertView.findViewById(R.id.img_sort_goods);
			mHolder.describe1 = (TextView) convertView.findViewById(R.id.describe1);
			mHolder.price1 = (TextView) convertView.findViewById(R.id.price1);
			mHolder.sellCount1 = (TextView) convertView.findViewById(R.id.sale_count1);
			mHolder.checkMarker = (ImageView) convertView.findViewById(R.id.check_marker);
			convertView.setTag(mHolder);
		} else{
			mHolder = (Holder) convertView.getTag();
		}
		
		final VideoInfo info1 = getItem(position);
		ImageUtils.displayGoodsImg(mHolder.imgSortGoods, info1.img);
		mHolder.describe1.setText(info1.title);
		mHolder.price1.setText(info1.dateTime);
		mHolder.sellCount1.setText("播放:" + info1.playcount+"次");
		// The check marker is hidden in mode 1 and shown in any other mode.
		mHolder.checkMarker.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
		// Set from isSelected on every bind, so a recycled row shows its own item's state.
		mHolder.checkMarker.setImageResource(!info1.isSelected ? R.drawable.collection_normal : R.drawable.collection_selected);

		// Copied to a final local so the click listener can update this row's marker directly
		// without redrawing the list.
		final Holder holder = mHolder;
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mode == 1) {
					Intent intent = new Intent(mContext, VideoDetailActivity.class);
					intent.putExtra("extra_video_info", info1);
					mContext.startActivity(intent);
				} else {
					// The toggle keeps isSelected and membership in checks in step: deselecting
					// removes the item from checks, and selecting adds it.
					if(info1.isSelected) {
						info1.isSelected = !info1.isSelected;
						holder.checkMarker.setImageResource(R.drawable.collection_normal);
						checks.remove(info1);
					} else {
						checks.add(info1);
						info1.isSelected = true;
						holder.checkMarker.setImageResource(R.drawable.collection_selected);
					}
				}
			}
		});
		return convertView;
	}

	/**
	 * For example, ids 4, 9 and 12 give "4,9,12": the trailing comma is deleted, and an empty
	 * selection gives an empty string.
	 */
	private String makeSelectedIds() {
		StringBuilder mBuilder = new StringBuilder();
		for(VideoInfo mProductInfo : checks) {
			mBuilder.append(mProductInfo.id).append(",");
		}
		if(mBuilder.length()>0) {
			mBuilder.deleteCharAt(mBuilder.length()-1);
		}
		return mBuilder.toString();
	}
	
	@Override
	public void requestRemoveCollection() {
		// With nothing selected, the dialog and server call are skipped and only the mode is
		// switched.
		if(checks.size() == 0) {
			if(mListener != null) {
				mListener.onRemoveDone(toggleMode());
			}
			return;
		}
		
		final String videoIds = makeSelectedIds();
		GDebug.e("videoIds", videoIds);
		ConfirmDialog mConfirmDialog = new ConfirmDialog(mContext);
		mConfirmDialog.setMessage("您确定要取消收藏这些视频吗？");
		mConfirmDialog.setListner(new ConfirmDialog.OnConfirmListner() {
			@Override
			public void confirm() {
				mDialog.show();
				// The user id is read from the app's shared preferences under the userId key.
				ServerApi.cancelCollectVideo(XiaoWanApp.pf.getString("userId", ""), videoIds, new HttpResponseHander<Callback>(mContext, Callback.class) {

					@Override
					public void onSuccess(Callback result) {
						mDialog.dismiss();
						// Items leave the list only after the server reports success; checks is
						// then cleared so the next selection starts empty.
						remove(checks);
						checks.clear();
						notifyDataSetChanged();
						if(mListener != null) {
							mListener.onRemoveDone(toggleMode());
						}
					}

					@Override
					public void onFailure(int errorCode) {
						// On failure the dialog closes, and the selection and mode stay as they
						// were.
						mDialog.dismiss();
					}
				});
			}

			@Override
			public void cancel() {
				// Cancelling leaves checks untouched here and only reports toggleMode to the
				// listener.
				if(mListener != null) {
					mListener.onRemoveDone(toggleMode());
				}
			}
		});
		mConfirmDialog.show();
	}

	public static class Holder {
		public ImageView imgSortGoods;
		public TextView describe1;
		public TextView price1;
		public TextView sellCount1;	
		public ImageView checkMarker;
	}
}
