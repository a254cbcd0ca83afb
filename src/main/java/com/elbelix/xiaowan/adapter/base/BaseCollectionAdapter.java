/*
 * Adds a two-state edit mode to AbstractAdapter for selectable items, tracking checked items in
 * checks. toggleMode flips between NORMAL and CHECK. It also clears isSelected on every tracked
 * item and empties checks, so each mode change starts with nothing selected.
 */
package com.elbelix.xiaowan.adapter.base;

import android.content.Context;

import com.elbelix.xiaowan.vo.base.SelectableItem;
import com.android.custom.widget.dialog.LoadingDialog;

import java.util.ArrayList;

public abstract class BaseCollectionAdapter<T extends SelectableItem> extends AbstractAdapter<T> {

    protected LoadingDialog mDialog;
    protected ArrayList<T> checks;
    protected OnRemoveListener mListener;
    public int mode = Mode.NORMAL;

    @Override
    public void setData(ArrayList<T> datas) {
        super.setData(datas);
        // checks is emptied after new data arrives because the items it held may no longer be in
        // the list.
        checks.clear();
    }

    public BaseCollectionAdapter(Context mContext) {
        super(mContext);
        mDialog = new LoadingDialog(mContext);
        checks = new ArrayList<T>();
    }

    public int toggleMode() {
        mode = mode == Mode.NORMAL ? Mode.CHECK : Mode.NORMAL;
        for (T t : checks) {
            t.isSelected = false;
        }
        checks.clear();
        notifyDataSetChanged();
        // The new mode is returned so the caller can update its own controls to match.
        return mode;
    }
    /**
     * 移除收藏夹
     */
    public abstract void requestRemoveCollection();

    public interface Mode {
        public static final int NORMAL = 1;
        public static final int CHECK = 2;
    }

    public interface OnRemoveListener {
        public void onRemoveDone(int index);
    }
  

    public void setListener(OnRemoveListener mListener) {
        this.mListener = mListener;
    }

    public int getMode() {
        return mode;
    }

}
