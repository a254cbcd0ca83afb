/*
 * On every touch event this ListView samples whether it can still scroll up or down and keeps the
 * answers in protected flags. The class itself only stores the edge listener and never calls it,
 * so acting on the flags is left to subclasses.
 */
package com.elbelix.xiaowan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * Inner list of the goods-detail vertical pager. Before each touch event is handled it records
 * whether the list is at its top or bottom edge, so subclasses can hand the gesture to the
 * outer pager through the edge listener.
 */
public class InernalScrollListView extends ListView {

	public interface OnScrollToEdgeListener {
		void onScrolltoTop(MotionEvent motionEvent);

		void onScrolltoBottom(MotionEvent motionEvent);
	}

	protected OnScrollToEdgeListener mScrollToEdgeListener;
	protected boolean isScrollToTop;
	protected boolean isScrollToBottom;

	public InernalScrollListView(Context context) {
		super(context);
	}

	public InernalScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public InernalScrollListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnScrollToEdgeListener(OnScrollToEdgeListener listener) {
		mScrollToEdgeListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// canScrollVertically(-1) being false means the list cannot move further toward its first
		// row. Both flags are sampled before super handles the event, so they show the position
		// from before this event's scroll.
		isScrollToTop = !canScrollVertically(-1);
		isScrollToBottom = !canScrollVertically(1);
		return super.dispatchTouchEvent(ev);
	}
}
