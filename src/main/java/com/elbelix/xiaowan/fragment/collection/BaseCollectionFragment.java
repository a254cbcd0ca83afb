/*
 * Abstract base for collection grid fragments that lets a host set a remove listener, toggle or
 * read the adapter's mode, and trigger removal of checked items, all delegated to the adapter a
 * subclass creates.
 */
package com.elbelix.xiaowan.fragment.collection;

import com.elbelix.xiaowan.adapter.base.BaseCollectionAdapter;
import com.elbelix.xiaowan.fragment.BaseLazyLoadGridFragment;
import com.elbelix.xiaowan.vo.base.SelectableItem;

public abstract class BaseCollectionFragment<T extends BaseCollectionAdapter<? extends SelectableItem>>
        extends BaseLazyLoadGridFragment {
    protected T mAdapter;

    protected BaseCollectionAdapter.OnRemoveListener mListener;

    public static final String TAG = "BaseCollectionFragment";

    public void setRemoveDoneListener(BaseCollectionAdapter.OnRemoveListener listener) {
        this.mListener = listener;
    }

    public int toggleMode() {
        // Until a subclass assigns mAdapter, both mode methods return 1 instead of delegating.
        return mAdapter != null ? mAdapter.toggleMode() : 1;
    }

    public int getMode() {
        return mAdapter != null ? mAdapter.getMode() : 1;
    }

    public void removeCheckGoods() {
        if (mAdapter != null) {
            mAdapter.requestRemoveCollection();
        }
    }
}
