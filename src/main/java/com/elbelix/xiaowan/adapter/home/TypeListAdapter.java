/*
 * Drives a single-choice list of categories. setData copies TypeInfo entries into the adapter's
 * own list, and getView draws each row with its clfname, highlighting the row whose position
 * equals selectedIndex. A tap on a row runs change_select. Both change_select and selectItem move
 * the highlight and redraw, but only change_select also calls the registered OnSelectTypeListener,
 * so selectItem moves the highlight without firing the callback.
 */
package com.elbelix.xiaowan.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.vo.home.bean.TypeInfo;

import java.util.ArrayList;

public class TypeListAdapter extends BaseAdapter {
    public static final String TAG = "TypeListAdapter";
    /**
     * Position of the highlighted row. setData does not reset it, so after a shorter list arrives
     * an index at or past getCount() highlights no row.
     */
    public int selectedIndex = 0;
    private Context mContext;
    private ArrayList<TypeInfo> mTypeInfos;
    private OnSelectTypeListener mTypeListener;

    public TypeListAdapter(Context context) {
        mContext = context;
        mTypeInfos = new ArrayList<>();
    }

    public void setTypeListener(OnSelectTypeListener typeListener) {
        mTypeListener = typeListener;
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list do not show until
     * setData is called again. A null argument gives an empty list.
     */
    public void setData(ArrayList<TypeInfo> typeInfos) {
        mTypeInfos.clear();
        if (typeInfos != null)
            mTypeInfos.addAll(typeInfos);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mTypeInfos.size();
    }

    @Override
    public TypeInfo getItem(int position) {
        return mTypeInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void selectItem(int pos) {
        selectedIndex = pos;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final Holder mHolder;
        if (view == null) {
            mHolder = new Holder();
            view = View.inflate(mContext, R.layout.item_type, null);
            mHolder.mName = (TextView) view.findViewById(R.id.type_name);
            mHolder.line = view.findViewById(R.id.right_line);
            view.setTag(mHolder);
        } else {
            mHolder = (Holder) view.getTag();
        }
        // The selected row gets the bg background, dark_red text and a hidden right_line. Every
        // other row gets white, week_black3 and a visible line. Both branches set all three, so a
        // recycled view never keeps the previous row's styling.
        if (position == selectedIndex) {
            view.setBackgroundColor(mContext.getResources().getColor(R.color.bg));
            mHolder.mName.setTextColor(mContext.getResources().getColor(R.color.dark_red));
            mHolder.line.setVisibility(View.INVISIBLE);
        } else {
            view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            mHolder.line.setVisibility(View.VISIBLE);
            mHolder.mName.setTextColor(mContext.getResources().getColor(R.color.week_black3));
        }

        final TypeInfo typeInfo = getItem(position);
        mHolder.mName.setText(typeInfo.clfname);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change_select(position);
            }
        });

        return view;
    }

    /**
     * Moves the highlight before calling the listener, so a listener that reads selectedIndex sees
     * the new position. With no listener set, only the highlight changes.
     */
    public void change_select(int position) {
        TypeInfo typeInfo = getItem(position);
        selectedIndex = position;
        notifyDataSetChanged();
        if (mTypeListener != null) {
            mTypeListener.onSelectItem(typeInfo, position);
        }
    }

    public static class Holder {
        public TextView mName;
        public View line;
    }

    public interface OnSelectTypeListener {
        public void onSelectItem(TypeInfo typeInfo, int position);
    }

}
