/*
 * Renders one list row per video category, showing the category name and previews of at most its
 * first two videos. Views are inflated once and cached in a Holder tag. Every call rewrites both
 * preview slots, filling each from videoList or resetting it when the list has too few entries.
 * Tapping a preview opens VideoDetailActivity with that video. Tapping the more area opens
 * MoreVideoActivity with the category id and name.
 */
package com.elbelix.xiaowan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.video.MoreVideoActivity;
import com.elbelix.xiaowan.activity.video.VideoDetailActivity;
import com.elbelix.xiaowan.adapter.base.AbstractAdapter;
import com.elbelix.xiaowan.utils.ImageUtils;
import com.elbelix.xiaowan.vo.VideoTypeInfo;

public class VideoListAdapter extends AbstractAdapter<VideoTypeInfo> {

    public VideoListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Declared final so the click listeners created below can capture it; each listener keeps
        // the category bound at this call.
        final VideoTypeInfo videoTypeInfo = getItem(position);
        Holder mHolder;
        if (convertView == null) {
            mHolder = new Holder();
            convertView = View.inflate(mContext, R.layout.item_list_video, null);
            mHolder.title = (TextView)convertView.findViewById(R.id.item_title);
            mHolder.moreBtn = (TextView)convertView.findViewById(R.id.item_title);
            mHolder.img1 = (ImageView)convertView.findViewById(R.id.video_img1);
            mHolder.img2 = (ImageView)convertView.findViewById(R.id.video_img2);
            mHolder.describe1 = (TextView)convertView.findViewById(R.id.video_describe1);
            mHolder.describe2 = (TextView)convertView.findViewById(R.id.video_describe2);
            mHolder.publicTime1 = (TextView)convertView.findViewById(R.id.public_time);
            mHolder.publicTime2 = (TextView)convertView.findViewById(R.id.public_time2);
            mHolder.playCount1 = (TextView)convertView.findViewById(R.id.play_count);
            mHolder.playCount2 = (TextView)convertView.findViewById(R.id.play_count2);
            mHolder.more = convertView.findViewById(R.id.more_layout);
            convertView.setTag(mHolder);
        } else {
            mHolder = (Holder)convertView.getTag();
        }
        mHolder.title.setText(videoTypeInfo.names);
        // Slot 1 needs at least one video and slot 2 at least two. For example, a category with
        // exactly one video fills slot 1 and resets slot 2.
        if (videoTypeInfo.videoList != null && videoTypeInfo.videoList.size() > 0) {
            ImageUtils.displayImage(mHolder.img1, videoTypeInfo.videoList.get(0).img);
            mHolder.playCount1.setText("播放:" + videoTypeInfo.videoList.get(0).playcount + "次");
            mHolder.describe1.setText(videoTypeInfo.videoList.get(0).title);
            mHolder.publicTime1.setText(videoTypeInfo.videoList.get(0).dateTime);
        } else {
            // The else branches reset the slot because a recycled row would otherwise still show
            // the previous category's image, count and text.
            ImageUtils.displayImage(mHolder.img1, "");
            mHolder.playCount1.setText("播放:" + 0 + "次");
            mHolder.describe1.setText("");
            mHolder.publicTime1.setText("");
        }
        if (videoTypeInfo.videoList != null && videoTypeInfo.videoList.size() > 1) {
            ImageUtils.displayImage(mHolder.img2, videoTypeInfo.videoList.get(1).img);
            mHolder.playCount2.setText("播放:" + videoTypeInfo.videoList.get(1).playcount + "次");
            mHolder.describe2.setText(videoTypeInfo.videoList.get(1).title);
            mHolder.publicTime2.setText(videoTypeInfo.videoList.get(1).dateTime);
        } else {
            ImageUtils.displayImage(mHolder.img2, "");
            mHolder.playCount2.setText("播放:" + 0 + "次");
            mHolder.describe2.setText("");
            mHolder.publicTime2.setText("");
        }

        // Listeners are replaced on every bind, so a click on a recycled row targets the category
        // now at this position, not the one the row was first inflated for.
        mHolder.img2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The size check is repeated at click time, so a tap on an empty slot does
                // nothing.
                if (videoTypeInfo.videoList != null && videoTypeInfo.videoList.size() > 1) {
                    Intent intent = new Intent(mContext,VideoDetailActivity.class);
                    // Intent.putExtra only accepts Serializable or Parcelable objects here, so the
                    // video element itself travels to VideoDetailActivity under this key.
                    intent.putExtra("extra_video_info", videoTypeInfo.videoList.get(1));
                    mContext.startActivity(intent);
                }
            }
            
        });
        mHolder.img1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (videoTypeInfo.videoList != null && videoTypeInfo.videoList.size() > 0) {
                    Intent intent = new Intent(mContext,VideoDetailActivity.class);
                    intent.putExtra("extra_video_info", videoTypeInfo.videoList.get(0));
                    mContext.startActivity(intent);
                }
            }
            
        });
        // The more area opens even for a category with no videos, passing its id and names.
        mHolder.more.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MoreVideoActivity.class);
                intent.putExtra("extra_video_type", videoTypeInfo.id);
                intent.putExtra("extra_type_title", videoTypeInfo.names);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Cached child views of one row, set at inflation and reused while the row is recycled.
     */
    public static class Holder {
        public TextView title;
        public ImageView img1, img2;
        public TextView describe1, describe2;
        public View more;
        public TextView moreBtn;
        public TextView publicTime1;
        public TextView publicTime2;
        public TextView playCount1;
        public TextView playCount2;

    }

}
