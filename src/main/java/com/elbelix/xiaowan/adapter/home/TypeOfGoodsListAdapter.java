/*
 * Shows goods categories as groups. Each row holds a group's clfname and a nested GridView whose
 * TypeOfGoodsAdapter shows that group's classon subcategories. The nested adapter is created once
 * per inflated row and then reused, so rebinding a recycled row only refills it with the new
 * group's data.
 */
package com.elbelix.xiaowan.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.vo.home.bean.TypesGoods;

import java.util.ArrayList;

public class TypeOfGoodsListAdapter extends BaseAdapter {
    ArrayList<TypesGoods> types;
    private Context mContext;

    public TypeOfGoodsListAdapter(Context context) {
        mContext = context;
        types = new ArrayList<TypesGoods>();
    }

    public void setData(ArrayList<TypesGoods> typeGoods) {
        types.clear();
        if (typeGoods != null)
            types.addAll(typeGoods);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public TypesGoods getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The item is read before the branch because both branches feed its classon and
        // clffatherid into the nested adapter.
        TypesGoods typesGoods = getItem(position);
        Holder mHolder;
        if (view == null) {
            mHolder = new Holder();
            view = View.inflate(mContext, R.layout.item_type_goods_list, null);
            mHolder.typeName = (TextView) view.findViewById(R.id.goods_type_name);
            mHolder.goodsList = (GridView) view.findViewById(R.id.goods_list);
            TypeOfGoodsAdapter mGoodsAdapter = new TypeOfGoodsAdapter(mContext);
            mHolder.goodsList.setAdapter(mGoodsAdapter);
            mGoodsAdapter.setData(typesGoods.classon);
            mGoodsAdapter.setFatherId(typesGoods.clffatherid);
            view.setTag(mHolder);
        } else {
            mHolder = (Holder) view.getTag();
            // Reuses the nested adapter already attached to the recycled GridView. Its setData
            // clears before copying, so the previous group's entries do not remain.
            TypeOfGoodsAdapter mGoodsAdapter = (TypeOfGoodsAdapter) mHolder.goodsList.getAdapter();
            mGoodsAdapter.setData(typesGoods.classon);
            mGoodsAdapter.setFatherId(typesGoods.clffatherid);
        }
        mHolder.typeName.setText(typesGoods.clfname);
        return view;
    }

    public static class Holder {
        public TextView typeName;
        public GridView goodsList;
    }
}
