/*
 * Fills one row per liking user with the item_user_header layout and loads each uheaderurl through
 * ImageUtils.displayHeadImg.
 */
package com.elbelix.xiaowan.adapter.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.adapter.base.AbstractAdapter;
import com.elbelix.xiaowan.utils.ImageUtils;
import com.elbelix.xiaowan.vo.bean.ZanUserInfo;

import java.util.ArrayList;

/**
 * Horizontal row of the round avatars of the users who liked a show-order post.
 */
public class ZanUserAdapter extends AbstractAdapter<ZanUserInfo> {

    public ZanUserAdapter(Context mContext, ArrayList<ZanUserInfo> users) {
        super(mContext);
        // The list is handed over at construction, so the adapter already has data before the
        // first getView.
        setData(users);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_user_header, null);
        }
        // Looked up on every call, recycled rows included, because no holder is kept.
        ImageView header = (ImageView) convertView.findViewById(R.id.user_icon);
        ImageUtils.displayHeadImg(header, getItem(position).uheaderurl);
        return convertView;
    }
}
