/*
 * Abstract list adapter base that holds one OnItemRemoveListener and calls it when a subclass
 * reports a finished removal through onItemRemoveDone; mLastSlideViewWithStatusOn is a protected
 * field for subclasses.
 */
package com.android.custom.widget.adpter;

import android.widget.BaseAdapter;

import com.android.custom.widget.view.SlideView;

public abstract class ItemRemovableAdapter extends BaseAdapter {
    protected SlideView mLastSlideViewWithStatusOn;
    private OnItemRemoveListener itemRemoveListener;
    
    public interface OnItemRemoveListener{
        public void onRemoveSuccess();
    }

    public OnItemRemoveListener getItemRemoveListener() {
        return itemRemoveListener;
    }

    public void setItemRemoveListener(OnItemRemoveListener itemRemoveListener) {
        this.itemRemoveListener = itemRemoveListener;
    }

    /**
     * Does nothing when no listener is set; each setItemRemoveListener call replaces the earlier
     * listener.
     */
    public void onItemRemoveDone() {
        if (itemRemoveListener != null)
        	itemRemoveListener.onRemoveSuccess();
    }
}
