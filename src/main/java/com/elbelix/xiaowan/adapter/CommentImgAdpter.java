/*
 * Shows a list of image URLs, one per row: a recycled row view is reused when the list supplies
 * one, otherwise the comment image layout is inflated, and Glide loads the URL at that position
 * into the row's image.
 */
package com.elbelix.xiaowan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.adapter.base.AbstractAdapter;
import com.bumptech.glide.Glide;

public class CommentImgAdpter extends AbstractAdapter<String> {

    public CommentImgAdpter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_comment_img, null);
        }
        // No holder is kept in the view tag, so the image view is looked up again on every bind.
        ImageView img = (ImageView) convertView.findViewById(R.id.upload_img);

        String url = getItem(position);
        Glide.with(mContext).load(url).into(img);
        return convertView;
    }

}
