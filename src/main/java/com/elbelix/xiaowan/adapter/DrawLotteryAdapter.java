/*
 * Builds each row in code, with no layout file: a recycled or new ImageView into which Glide loads
 * the item's raimgurl.
 */
package com.elbelix.xiaowan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.adapter.base.AbstractAdapter;
import com.elbelix.xiaowan.utils.Utils;
import com.elbelix.xiaowan.vo.home.bean.ChouJiangInfo;

/**
 * Rows of the lottery messages (抽奖消息): each row is the lottery's banner image.
 */
public class DrawLotteryAdapter extends AbstractAdapter<ChouJiangInfo> {

    public DrawLotteryAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This method only ever returns ImageViews, so a recycled row can be cast directly.
        ImageView img = (ImageView) convertView;
        if (img == null) {
            img = new ImageView(mContext);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // AbsListView params are used because the list is the parent. The height is a fixed
            // 120dp converted to pixels.
            img.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(mContext, 120)));
        }
        // Loading into a reused view replaces that view's earlier Glide request, so a
        // fast-scrolled row does not end up showing an older image. The bg colour shows until the
        // load finishes.
        Glide.with(mContext).load(getItem(position).raimgurl).placeholder(R.color.bg).into(img);
        return img;
    }
}
