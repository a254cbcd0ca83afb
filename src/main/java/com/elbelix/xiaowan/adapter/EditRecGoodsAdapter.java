/*
 * Binds recommended goods rows (image, title, price, commission) and, while checkable, lets the
 * user tick rows on and off. Each click flips the item's isSelected flag, swaps the check icon,
 * and adds the item to or removes it from checkGoods, so the flag and the list change together.
 * Callers read the chosen items through getCheckGoods. Row views keep their child views in a
 * holder stored in the view tag, so recycled rows skip the lookups.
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
import com.elbelix.xiaowan.vo.bean.RecommendInfo;

import java.util.ArrayList;

/**
 * 编辑商品，商店使用的adapter
 */
public class EditRecGoodsAdapter extends AbstractAdapter<RecommendInfo> {

    /**
     * When false, rows hide the check icon and clicks do nothing; the flag is read both at bind
     * time and at click time, so a change affects rows bound or clicked afterwards.
     */
    private boolean checkable = true;
    /**
     * Holds the items ticked by clicks in this adapter; it is not filled from items whose
     * isSelected flag was already true before binding.
     */
    private ArrayList<RecommendInfo> checkGoods = new ArrayList<>();

    public EditRecGoodsAdapter(Context mContext) {
        super(mContext);
    }

    public boolean isCheckable() {
        return checkable;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    public ArrayList<RecommendInfo> getCheckGoods() {
        return checkGoods;
    }

    /**
     * Replaces the list reference, so later clicks add to and remove from the caller's own list.
     */
    public void setCheckGoods(ArrayList<RecommendInfo> checkGoods) {
        this.checkGoods = checkGoods;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final Holder mHolder;
        if(convertView == null) {
            mHolder = new Holder();
            convertView = View.inflate(mContext, R.layout.item_edit_recommend_goods, null);
            mHolder.goodsDescribe = (TextView) convertView.findViewById(R.id.goods_describe);
            mHolder.feature1 = (TextView) convertView.findViewById(R.id.goods_feature1);

            mHolder.price = (TextView) convertView.findViewById(R.id.price);
            mHolder.yongjin = (TextView) convertView.findViewById(R.id.yongjin);
            mHolder.goodsImg = (ImageView) convertView.findViewById(R.id.shopping_car_goods_img);
            mHolder.checkIcon = (ImageView) convertView.findViewById(R.id.check_icon);
            convertView.setTag(mHolder);
        } else {
            mHolder = (Holder) convertView.getTag();
        }
        // The icon comes from the item's isSelected flag, not from the view, so a recycled row
        // shows the correct state for its new item.
        final RecommendInfo orderInfo = getItem(position);

        ImageUtils.displayGoodsImg(mHolder.goodsImg, orderInfo.proFaceimg);

        if(checkable) {
            if(orderInfo.isSelected) {
                mHolder.checkIcon.setImageResource(R.drawable.check_selected_icon);
            } else {
                mHolder.checkIcon.setImageResource(R.drawable.check_normal_icon);
            }
        } else {
            mHolder.checkIcon.setVisibility(View.GONE);
        }


        mHolder.price.setText("价格：￥" + orderInfo.proPrice);
        mHolder.yongjin.setText("推广费：" + String.valueOf(orderInfo.commission));
        mHolder.goodsDescribe.setText(orderInfo.proTitle);

        final Holder holder = mHolder;
        // A new listener is set on every bind, replacing the one for the row's previous item, so a
        // click always acts on the item now shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkable) {
                    if(orderInfo.isSelected) {
                        // remove drops the first element equal to this item; the flag is cleared
                        // alongside so the two stay in step.
                        removeFromCheckSet(orderInfo);
                        orderInfo.isSelected = false;
                        holder.checkIcon.setImageResource(R.drawable.check_normal_icon);
                    } else {
                        putToCheckedSet(orderInfo);
                        orderInfo.isSelected = true;
                        holder.checkIcon.setImageResource(R.drawable.check_selected_icon);
                    }
                }
            }
        });

        return convertView;
    }

    private void putToCheckedSet(RecommendInfo orderInfo) {
        checkGoods.add(orderInfo);
    }

    private void removeFromCheckSet(RecommendInfo orderInfo) {
        checkGoods.remove(orderInfo);
    }

    public static class Holder {

        public ImageView checkIcon;
        public TextView goodsDescribe;
        public TextView feature1;
        public ImageView goodsImg;
        public TextView price;
        public TextView yongjin;

    }
}
