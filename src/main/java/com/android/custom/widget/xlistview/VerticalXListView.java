/*
 * Lets the list and a vertically scrolling parent share one drag. On ACTION_DOWN the list stops
 * the parent from intercepting. On each move it lets the parent intercept again once the list
 * cannot scroll any further in the drag's direction.
 */
package com.android.custom.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

/**
 * An XListView for use inside a vertically paging parent. It keeps the touch stream while it can
 * still scroll in the drag's direction, and lets the parent take the gesture over once the list
 * is at its top (dragging down) or its end (dragging up).
 */
public class VerticalXListView extends XListView {
	private float mLastY;

	public VerticalXListView(Context context) {
		super(context);
	}

	public VerticalXListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		ViewParent parent = getParent();
		if (parent != null) {
			switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mLastY = ev.getRawY();
				parent.requestDisallowInterceptTouchEvent(true);
				break;
			case MotionEvent.ACTION_MOVE:
				// A positive dy means the finger moved down, toward the top of the list. The
				// parent is released only when canScrollVertically reports that the list is
				// already at that edge.
				float dy = ev.getRawY() - mLastY;
				mLastY = ev.getRawY();
				if ((dy > 0 && !canScrollVertically(-1)) || (dy < 0 && !canScrollVertically(1))) {
					parent.requestDisallowInterceptTouchEvent(false);
				}
				break;
			}
		}
		// The event always goes on to the list as well, so its own scrolling and pull handling
		// still run.
		return super.dispatchTouchEvent(ev);
	}
}
