/*
 * Shows one filter group's brands as toggle chips: checked chips get white text on a dark red
 * background, unchecked ones the normal text color and background. Tapping a chip flips its
 * isChecked flag, restyles it at once and reports the change to the optional listener. The brand
 * list is held by reference and can be swapped with setData.
 */
package com.elbelix.xiaowan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.vo.bean.BrandInfo;

import java.util.ArrayList;

public class FilterTypeDetailAdapter extends BaseAdapter {

    public static final String TAG = "FilterTypeDetailAdapter";
    private Context mContext;
    /**
     * Held by reference, so the isChecked flags written on tap land in the caller's BrandInfo
     * objects.
     */
    ArrayList<BrandInfo> mTypeGoods;
    private OnCheckOnItemListener mCheckOnItemListener;

    public void setCheckOnItemListener(OnCheckOnItemListener mCheckOnItemListener) {
        this.mCheckOnItemListener = mCheckOnItemListener;
    }

    public FilterTypeDetailAdapter(Context mContext, ArrayList<BrandInfo> mTypeGoods) {
        this.mContext = mContext;
        this.mTypeGoods = mTypeGoods;
    }

    /**
     * Swaps the list without copying and redraws; the outer adapter calls this when a recycled row
     * is rebound to another group.
     */
    public void setData(ArrayList<BrandInfo> list){
        this.mTypeGoods = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mTypeGoods == null ? 0 : mTypeGoods.size();
    }

    @Override
    public BrandInfo getItem(int position) {
        return mTypeGoods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BrandInfo typeGoods = getItem(position);
        Holder mHolder = null;
        if(convertView == null) {
            mHolder = new Holder();
            convertView = View.inflate(mContext, R.layout.item_filter_type_item, null);
            mHolder.type = (TextView) convertView.findViewById(R.id.type);
            convertView.setTag(mHolder);
        } else {
            mHolder = (Holder) convertView.getTag();
        }

        // Style comes from the item's flag so a recycled chip shows its new brand's state.
        if( typeGoods.isChecked) {
            mHolder.type.setTextColor(mContext.getResources().getColor(android.R.color.white));
            mHolder.type.setBackgroundResource(R.drawable.dark_red_bg);
        } else {
            mHolder.type.setTextColor(mContext.getResources().getColor(R.color.week_black3));
            mHolder.type.setBackgroundResource(R.drawable.filter_type_item_norlmal_bg);
        }

        mHolder.type.setText(typeGoods.braname);

        final Holder holder = mHolder;

        mHolder.type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Branches on the old value, and the flag is flipped only after the listener runs,
                // so inside onCheckItem the item still reads isChecked as false.
                if(!typeGoods.isChecked) {
                    holder.type.setTextColor(mContext.getResources().getColor(android.R.color.white));
                    holder.type.setBackgroundResource(R.drawable.dark_red_bg);
                    if(mCheckOnItemListener != null)
                        mCheckOnItemListener.onCheckItem(typeGoods);
                } else {
                    holder.type.setTextColor(mContext.getResources().getColor(R.color.week_black3));
                    holder.type.setBackgroundResource(R.drawable.filter_type_item_norlmal_bg);
                    if(mCheckOnItemListener != null)
                        mCheckOnItemListener.onCancelCheckItem(typeGoods);
                }

                // Flipping the flag keeps later rebinds in step with the style just applied.
                typeGoods.isChecked = !typeGoods.isChecked;

            }
        });

        return convertView;
    }

    public static class Holder {

        public TextView type;

    }

    /**
     * onCheckItem fires when a chip turns checked and onCancelCheckItem when it turns unchecked.
     */
    public interface OnCheckOnItemListener {
        void onCheckItem(BrandInfo goodsFilterInfo);
        void onCancelCheckItem(BrandInfo goodsFilterInfo);
    }
}
