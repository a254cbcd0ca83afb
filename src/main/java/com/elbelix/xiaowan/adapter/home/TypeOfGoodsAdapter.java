/*
 * Fills a grid of goods subcategories, showing each TypeGoods entry's clfnamem and its clflogom
 * image. A tap opens GoodsSortActivity2 for that entry. setData replaces the adapter's own copy of
 * the entries and redraws, while setFatherId only stores a value.
 */
package com.elbelix.xiaowan.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.GoodsSortActivity2;
import com.elbelix.xiaowan.utils.ImageUtils;
import com.elbelix.xiaowan.vo.home.bean.TypeGoods;

import java.util.ArrayList;

public class TypeOfGoodsAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<TypeGoods> mTypeInfos;
    private int fatherId;

    public void setFatherId(int fatherId) {
        this.fatherId = fatherId;
    }

    public TypeOfGoodsAdapter(Context context) {
        mContext = context;
        mTypeInfos = new ArrayList<TypeGoods>();
    }

    /**
     * Recreates the list if it is null, then copies the given entries in. A null argument leaves
     * the grid empty rather than failing.
     */
    public void setData(ArrayList<TypeGoods> typeInfos) {
        if (mTypeInfos != null)
            mTypeInfos.clear();
        else
            mTypeInfos = new ArrayList<TypeGoods>();
        if (typeInfos != null)
            mTypeInfos.addAll(typeInfos);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mTypeInfos == null ? 0 : mTypeInfos.size();
    }

    @Override
    public TypeGoods getItem(int position) {
        return mTypeInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Holder mHolder;
        if (view == null) {
            mHolder = new Holder();
            view = View.inflate(mContext, R.layout.item_type_goods, null);
            mHolder.goodsName = (TextView) view.findViewById(R.id.goods_name);
            mHolder.goodsImg = (ImageView) view.findViewById(R.id.type_item_img);
            view.setTag(mHolder);
        } else {
            mHolder = (Holder) view.getTag();
        }
        final TypeGoods typeInfo = getItem(position);
        mHolder.goodsName.setText(typeInfo.clfnamem);

        // Runs on every bind, not only when the cell is inflated, so a recycled cell is pointed at
        // the current entry's clflogom, with trans_drawable passed alongside it.
        ImageUtils.displayImageWithHeader(mHolder.goodsImg, R.drawable.trans_drawable, typeInfo.clflogom);

        // A new listener is set on each bind and captures this position's typeInfo, so a recycled
        // cell opens the entry it now shows. The entry's clfidm travels under extra_type_id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GoodsSortActivity2.class);
                intent.putExtra("extra_type_id", typeInfo.clfidm);
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    public static class Holder {
        public TextView goodsName;
        public ImageView goodsImg;
    }
}
