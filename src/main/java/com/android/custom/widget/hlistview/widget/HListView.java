/*
 * Shows every item of a ListAdapter side by side in one scrollable row, building all item views at
 * once rather than recycling them by scroll position. mObserver ties the row to the adapter: a
 * data change rebuilds the row with view reuse, while an invalidation or a new adapter rebuilds it
 * from scratch. mItemTypes holds the view type of the child at each index, for the next reuse
 * check.
 */
package com.android.custom.widget.hlistview.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * A horizontal list: a HorizontalScrollView holding one horizontal LinearLayout that is filled with
 * every item view of its adapter. It watches the adapter and rebuilds its items on
 * notifyDataSetChanged(), handing the previous item views back to the adapter as convertView.
 */
public class HListView extends HorizontalScrollView {
	private final LinearLayout mItems;
	private ListAdapter mAdapter;
	private final ArrayList<Integer> mItemTypes = new ArrayList<Integer>();

	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			fillItems(true);
		}

		@Override
		public void onInvalidated() {
			fillItems(false);
		}
	};

	public HListView(Context context) {
		this(context, null);
	}

	public HListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		mItems = new LinearLayout(context);
		mItems.setOrientation(LinearLayout.HORIZONTAL);
		addView(mItems, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	public ListAdapter getAdapter() {
		return mAdapter;
	}

	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mObserver);
		}
		// No reuse here, so views made for the old adapter never reach the new one.
		fillItems(false);
		scrollTo(0, 0);
	}

	/** Rebuilds the item row; with reuse, an old child of the same view type is the convertView. */
	private void fillItems(boolean reuse) {
		// The old children are collected before removeAllViews drops them.
		ArrayList<View> old = new ArrayList<View>();
		for (int i = 0; i < mItems.getChildCount(); i++) {
			old.add(mItems.getChildAt(i));
		}
		ArrayList<Integer> oldTypes = new ArrayList<Integer>(mItemTypes);
		mItems.removeAllViews();
		mItemTypes.clear();
		if (mAdapter == null) {
			return;
		}
		int count = mAdapter.getCount();
		for (int i = 0; i < count; i++) {
			int type = mAdapter.getItemViewType(i);
			// Reuse happens only at the same position with the same view type: old child 2 of type
			// 1 is passed only if item 2 is still type 1.
			View convert = reuse && i < old.size() && oldTypes.get(i) == type ? old.get(i) : null;
			View item = mAdapter.getView(i, convert, mItems);
			if (item == null) {
				// A null view is skipped and gets no type entry, which keeps mItemTypes aligned
				// with the children.
				continue;
			}
			// A view that still has a parent cannot be added, so it is detached first.
			if (item.getParent() != null) {
				((android.view.ViewGroup) item.getParent()).removeView(item);
			}
			mItems.addView(item);
			mItemTypes.add(type);
		}
	}
}
