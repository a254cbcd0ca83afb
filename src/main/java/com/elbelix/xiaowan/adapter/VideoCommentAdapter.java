/*
 * Binds comment records to list rows using the view-holder pattern. The row layout is inflated
 * only when the list offers no recycled view. Its child views are looked up once and cached in a
 * Holder stored as the view's tag. Each call then rewrites the avatar, nickname, text and time
 * from the comment at that position.
 */
package com.elbelix.xiaowan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.adapter.base.AbstractAdapter;
import com.elbelix.xiaowan.utils.ImageUtils;
import com.elbelix.xiaowan.vo.bean.CommentInfo;

public class VideoCommentAdapter extends AbstractAdapter<CommentInfo> {

    public VideoCommentAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentInfo commentInfo = getItem(position);
        Holder mHolder;
        // A recycled convertView already carries its Holder in the tag, so the findViewById
        // lookups run only once per inflated row.
        if (convertView == null) {
            mHolder = new Holder();
            convertView = View.inflate(mContext, R.layout.item_video_detail_comment, null);
            mHolder.header = (ImageView)convertView.findViewById(R.id.header_icon);
            mHolder.nickName = (TextView)convertView.findViewById(R.id.nickname);
            mHolder.time = (TextView)convertView.findViewById(R.id.time);
            mHolder.content = (TextView)convertView.findViewById(R.id.comment_content);
            convertView.setTag(mHolder);
        } else {
            mHolder = (Holder)convertView.getTag();
        }
        // All four views are set on every call, so a recycled row never keeps the previous
        // comment's values.
        ImageUtils.displayImageWithHeader(mHolder.header, R.drawable.user_icon_bg, commentInfo.uheaderurl);
        mHolder.nickName.setText(commentInfo.unickname);
        mHolder.content.setText(commentInfo.commentext);
        mHolder.time.setText(commentInfo.dateTime);
        return convertView;
    }

    public static class Holder {
        public TextView content;
        public TextView nickName;
        public TextView time;
        public ImageView header;
        
    }

}
