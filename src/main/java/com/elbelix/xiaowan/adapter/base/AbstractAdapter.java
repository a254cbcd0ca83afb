/*
 * Base list adapter that keeps items in its own ArrayList and serves them to BaseAdapter by
 * position. Callers replace, append, insert or remove items through the mutators, and most of
 * these call notifyDataSetChanged so the attached list redraws. Subclasses supply getView and use
 * mContext and uId.
 */
package com.elbelix.xiaowan.adapter.base;

import android.content.Context;
import android.widget.BaseAdapter;

import com.elbelix.xiaowan.utils.PreferUtils;

import java.util.ArrayList;

public abstract class AbstractAdapter<T> extends BaseAdapter {

    protected ArrayList<T> data;
    public Context mContext ;
    protected String uId;

    public AbstractAdapter(Context mContext) {
        this.mContext = mContext;
        this.data = new ArrayList<T>();
        // uId is read from preferences once, at construction, so a later change to the stored uid
        // is not seen by this adapter.
        uId = PreferUtils.getUid(mContext);
    }

    public AbstractAdapter(Context mContext, ArrayList<T> data) {
        this.mContext = mContext;
        this.data = new ArrayList<T>();
    }

    /**
     * Items are copied into the adapter's own list, so later edits to the caller's list appear
     * only after another setData; null just empties the list.
     */
    public void setData(ArrayList<T> datas) {
        data.clear();
        if (datas != null) {
            data.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void setData(T data) {
        this.data.clear();
        if (data != null) {
            this.data.add(data);
        }
        notifyDataSetChanged();
    }

    public ArrayList<T> getData() {
        return data;
    }

    /**
     * Unlike most mutators, neither single-item remove calls notifyDataSetChanged, so the caller
     * must do so; an out-of-range index throws IndexOutOfBoundsException.
     */
    public T remove(int index) {
        return data.remove(index);

    }

    public void clean() {
        data.clear();
        notifyDataSetChanged();
    }

    public void remove(T t) {
        data.remove(t);

    }

    public void remove(ArrayList<T> datas) {
        if (datas != null) {
            data.removeAll(datas);
        }
        notifyDataSetChanged();
    }

    public void addDatas(ArrayList<T> datas) {
        if (datas != null) {
            data.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void addCarDatas(ArrayList<T> datas) {
        if (datas != null) {
            data.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * index must lie from 0 to the current size or ArrayList throws; a null list adds nothing but
     * still notifies.
     */
    public void addDatas(int index, ArrayList<T> datas) {
        if (datas != null) {
            data.addAll(index, datas);
        }
        notifyDataSetChanged();
    }

    public void addData(int index, T datas) {
        if (datas != null) {
            data.add(index, datas);
        }
        notifyDataSetChanged();
    }

    public void addData(T data) {
        if (data != null) {
            this.data.add(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {

        return data.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The position doubles as the id, so ids shift after any insert or removal above an item.
        return position;
    }

}
