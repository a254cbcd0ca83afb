/*
 * List view for a goods detail page. On each touch it asks the view two levels up not to
 * intercept, so this list keeps the gesture. While the inherited isScrollToBottom flag is set, it
 * also hands the event to the inherited edge listener's bottom callback, then lets the superclass
 * scroll.
 */
package com.elbelix.xiaowan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.elbelix.xiaowan.utils.GDebug;

public class FirstGoodsDetailListView extends InernalScrollListView {
	public static final String TAG = "FirstGoodsDetailListView";

	public interface OnScrollToBottomListener {
		public void onScrolltoBottom(MotionEvent motionEvent);
	}

	public FirstGoodsDetailListView(Context context) {
		super(context);
	}

	public FirstGoodsDetailListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FirstGoodsDetailListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public float oldY;

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			this.requestFocus();
			// The call goes to the grandparent, so this view must sit at least two levels deep in
			// the hierarchy.
			this.getParent().getParent()
					.requestDisallowInterceptTouchEvent(true);
			GDebug.e(TAG, "ACTION_DOWN");
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			this.requestFocus();
			this.getParent().getParent()
					.requestDisallowInterceptTouchEvent(true);
			break;
		}
		default:
			break;
		}

		// Every event of the gesture is forwarded while at the bottom, not only the first one.
		if (null != mScrollToEdgeListener && isScrollToBottom) {
			mScrollToEdgeListener.onScrolltoBottom(event);
		}

		// Scrolling itself is still left to the superclass, whose result is returned.
		return super.onTouchEvent(event);
	}

}
