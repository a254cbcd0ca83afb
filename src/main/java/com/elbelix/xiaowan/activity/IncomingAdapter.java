/*
 * Binds each IncomingInfo to one recycled row holding an avatar, name, date, signed amount and
 * remark. Rows are reused through a ViewHolder stored in the view's tag. Each bind loads the
 * avatar asynchronously into the holder's ImageView. The amount text gets an explicit plus sign
 * only when the value is above zero.
 */
package com.elbelix.xiaowan.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.adapter.base.AbstractAdapter;
import com.elbelix.xiaowan.tools.MyTool;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Rows of the mentor bonus list (BonusActivity): round avatar, name, date, amount and remark,
 * the same row as the wallet's income list.
 */
public class IncomingAdapter extends AbstractAdapter<IncomingInfo> {

    public IncomingAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when there is no view to recycle; a recycled row finds its
        // views again through the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_income_bonus, null);
            viewHolder.logo = (ImageView) convertView.findViewById(R.id.imcome_user_logo);
            viewHolder.name = (TextView) convertView.findViewById(R.id.income_user_name);
            viewHolder.date = (TextView) convertView.findViewById(R.id.income_date);
            viewHolder.count = (TextView) convertView.findViewById(R.id.income_count);
            viewHolder.desc = (TextView) convertView.findViewById(R.id.income_descript);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        IncomingInfo info = getItem(position);
        // Glide handles the loading off the main thread. Starting a new load on a recycled
        // ImageView replaces the earlier request, so a late image does not land on the wrong row.
        Glide.with(mContext).load(info.uHeaderurl)
                .bitmapTransform(new CropCircleTransformation(mContext))
                .placeholder(R.drawable.user_icon_bg)
                .into(viewHolder.logo);
        viewHolder.name.setText(info.name);
        viewHolder.date.setText(info.updateTime);
        // For example, 12.5 is shown with a leading "+". Zero and negative amounts go to score
        // unchanged, so a negative value keeps its own minus sign.
        if (info.amount > 0) {
            viewHolder.count.setText("+" + new MyTool().score("" + info.amount));
        } else {
            viewHolder.count.setText(new MyTool().score("" + info.amount));
        }
        viewHolder.desc.setText(info.remark);
        return convertView;
    }

    class ViewHolder {
        ImageView logo;
        TextView name, date, count, desc;
    }
}
