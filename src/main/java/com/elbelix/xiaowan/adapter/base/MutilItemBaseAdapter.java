/*
 * Base adapter for lists that mix row layouts. Each ItemTypeBase carries its own type, which
 * getItemViewType returns so the list recycles only rows of matching layout. Data handling mirrors
 * AbstractAdapter: items are copied into an owned list, and most changes notify the list.
 */
package com.elbelix.xiaowan.adapter.base;

import android.content.Context;
import android.widget.BaseAdapter;

import com.elbelix.xiaowan.vo.base.ItemTypeBase;

import java.util.ArrayList;

public abstract class MutilItemBaseAdapter extends BaseAdapter {

    protected ArrayList<ItemTypeBase> data;
    protected Context mContext;

    public MutilItemBaseAdapter(Context context) {
        super();
        this.mContext = context;
        this.data = new ArrayList<ItemTypeBase>();
    }

    public void setData(ArrayList<ItemTypeBase> datas) {
        data.clear();
        if (datas != null) {
            data.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * The two remove methods don't call notifyDataSetChanged, so the caller must do so after
     * removing.
     */
    public ItemTypeBase remove(int index) {
        return data.remove(index);

    }

    public void remove(ItemTypeBase t) {
        data.remove(t);

    }

    public void addDatas(ArrayList<ItemTypeBase> datas) {
        if (datas != null) {
            data.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void addDatas(int index, ArrayList<ItemTypeBase> datas) {
        if (datas != null) {

            data.addAll(index, datas);
        }
        notifyDataSetChanged();
    }

    public void addData(ItemTypeBase data) {
        if (data != null) {
            this.data.add(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // The list sizes its recycle pools from this count, so each item's type must lie from 0 to
        // 4; a type of 5 or more breaks view recycling.
        return 5;
    }

    @Override
    public ItemTypeBase getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type is read straight from the item, so every ItemTypeBase must have it set before
        // being added.
        return data.get(position).type;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
