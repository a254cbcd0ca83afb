/*
 * List view for a goods detail page that logs touch dispatch and interception. On each touch it
 * asks the view two levels up not to intercept, so this list keeps the gesture. While the
 * inherited isScrollToTop flag is set, it also hands each event to the inherited edge listener's
 * top callback. It mirrors FirstGoodsDetailListView, but watches the top edge instead of the
 * bottom.
 */
package com.elbelix.xiaowan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.elbelix.xiaowan.utils.GDebug;

public class SecondGoodsDetailListView extends InernalScrollListView {
	public static final String TAG = "SecondGoodsDetailListView";

	public SecondGoodsDetailListView(Context context) {
		super(context);
		init();
	}

	public SecondGoodsDetailListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SecondGoodsDetailListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Only logs, and the superclass decides whether to intercept.
		GDebug.e(TAG, "onInterceptTouchEvent");
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		GDebug.e(TAG, "dispatchTouchEvent");
		return super.dispatchTouchEvent(ev);
	}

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

		// Every event of the gesture is forwarded while at the top, and then the superclass still
		// handles scrolling.
		if (null != mScrollToEdgeListener && isScrollToTop) {
			mScrollToEdgeListener.onScrolltoTop(event);
		}
		return super.onTouchEvent(event);
	}

}
