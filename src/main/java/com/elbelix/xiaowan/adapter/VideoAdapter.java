/*
 * Lists VideoInfo entries with a thumbnail, title, publish time and play count. Tapping a row
 * opens VideoDetailActivity with the whole VideoInfo as an extra. Row views are cached in a Holder
 * on the row's tag so recycled rows skip the lookups.
 */
package com.elbelix.xiaowan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.video.VideoDetailActivity;
import com.elbelix.xiaowan.adapter.base.AbstractAdapter;
import com.elbelix.xiaowan.utils.ImageUtils;
import com.elbelix.xiaowan.vo.VideoInfo;

public class VideoAdapter extends AbstractAdapter<VideoInfo> {

	public VideoAdapter(Context mContext) {
		super(mContext);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Read before the inflate branch because both branches bind from it.
		final VideoInfo videoInfo = getItem(position);
		Holder mHolder = null;
		if (convertView == null) {
			mHolder = new Holder();
			convertView = View.inflate(mContext, R.layout.item_more_video, null);
			mHolder.title = (TextView) convertView.findViewById(R.id.video_describe1);
			mHolder.publicTime = (TextView) convertView.findViewById(R.id.public_time);
			mHolder.playCount = (TextView) convertView.findViewById(R.id.play_count);
			mHolder.videoImg = (ImageView) convertView.findViewById(R.id.video_img1);
			
			convertView.setTag(mHolder);
		} else {
			mHolder = (Holder) convertView.getTag();
		}
		ImageUtils.displayImage(mHolder.videoImg, videoInfo.img);
		mHolder.title.setText(videoInfo.title);
		// For example, a playcount of 120 shows as 播放:120次.
		mHolder.playCount.setText("播放:" + videoInfo.playcount+"次");
		mHolder.publicTime.setText(videoInfo.dateTime);
		
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, VideoDetailActivity.class);
				// The VideoInfo object itself goes into the Intent, which putExtra accepts only
				// for a Parcelable or Serializable type.
				intent.putExtra("extra_video_info", videoInfo);
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}

	public static class Holder {
		public TextView title;
		public TextView publicTime;
		public TextView playCount;
		public ImageView videoImg;
	}
}
