/*
 * Takes over touches in dispatchTouchEvent to stretch a header view, given with setmHeaderView, by
 * changing its layout-param height while the ScrollView is at the top and the finger moves down.
 * mHeaderHeight caches the header's unstretched pixel height (-1 until read), and
 * mHeaderParamHeight caches its original param, which is restored whenever the stretch reaches 0.
 * On release, mBackAnimator shrinks the stretch back over BACK_DURATION ms.
 */
package com.android.custom.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * A ScrollView whose header view stretches when the content is pulled down past its top, and
 * springs back to its own height on release.
 */
public class PullScrollView extends ScrollView {
	/** Finger travel per pixel of stretch. */
	private static final float PULL_RATIO = 2f;
	private static final int BACK_DURATION = 250;

	private View mHeaderView;
	private int mHeaderHeight = -1;
	private int mHeaderParamHeight;
	private float mStartY;
	private boolean mPulling;
	private ValueAnimator mBackAnimator;
	private final int mTouchSlop;

	public PullScrollView(Context context) {
		this(context, null);
	}

	public PullScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setmHeaderView(View headerView) {
		mHeaderView = headerView;
		mHeaderHeight = -1;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (mHeaderView == null) {
			return super.dispatchTouchEvent(ev);
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mStartY = ev.getY();
			mPulling = false;
			// Re-reading is allowed only when no spring-back runs and the header has its original
			// params and no pending layout, so the cached height is never a stretched one.
			if ((mBackAnimator == null || !mBackAnimator.isRunning())
					&& mHeaderView.getLayoutParams().height == mHeaderParamHeight
					&& !mHeaderView.isLayoutRequested()) {
				// At rest: the header's own height is read again on the next pull.
				mHeaderHeight = -1;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - mStartY;
			if (!mPulling) {
				if (getScrollY() == 0 && dy > mTouchSlop && mHeaderView.getHeight() > 0) {
					mPulling = true;
					// Restarting from here makes the stretch begin at 0 instead of jumping by the
					// slop.
					mStartY = ev.getY();
					startPull();
					// The ScrollView gets a cancel, so it drops its own gesture while the pull
					// owns the events.
					MotionEvent cancel = MotionEvent.obtain(ev);
					cancel.setAction(MotionEvent.ACTION_CANCEL);
					super.dispatchTouchEvent(cancel);
					cancel.recycle();
					return true;
				}
				// The start point follows the finger while the view is scrolled or the finger
				// moves up, so a pull counts from where the top is reached.
				if (getScrollY() != 0 || dy < 0) {
					mStartY = ev.getY();
				}
				break;
			}
			if (dy <= 0) {
				setStretch(0);
				mPulling = false;
				// Once the finger is back above the start, the header is restored and a synthetic
				// down lets the ScrollView begin a new gesture here.
				MotionEvent down = MotionEvent.obtain(ev);
				down.setAction(MotionEvent.ACTION_DOWN);
				super.dispatchTouchEvent(down);
				down.recycle();
				mStartY = ev.getY();
				return true;
			}
			// With PULL_RATIO 2, a 120 px drag makes the header 60 px taller.
			setStretch((int) (dy / PULL_RATIO));
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mPulling) {
				mPulling = false;
				springBack();
				return true;
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	private void startPull() {
		if (mBackAnimator != null) {
			mBackAnimator.cancel();
			mBackAnimator = null;
		}
		if (mHeaderHeight < 0) {
			// The height is read only once per rest, so a pull that starts during spring-back
			// keeps the unstretched height.
			mHeaderHeight = mHeaderView.getHeight();
			mHeaderParamHeight = mHeaderView.getLayoutParams().height;
		}
	}

	private void setStretch(int stretch) {
		ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
		// A stretch of 0 restores the original param, e.g. WRAP_CONTENT, rather than a fixed pixel
		// height.
		lp.height = stretch <= 0 ? mHeaderParamHeight : mHeaderHeight + stretch;
		mHeaderView.setLayoutParams(lp);
	}

	private void springBack() {
		int current = mHeaderView.getLayoutParams().height - mHeaderHeight;
		// There is nothing extra to shrink, e.g. the params are still WRAP_CONTENT, so the
		// original param is set directly.
		if (current <= 0) {
			setStretch(0);
			return;
		}
		mBackAnimator = ValueAnimator.ofInt(current, 0);
		mBackAnimator.setDuration(BACK_DURATION);
		mBackAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				setStretch((Integer) animation.getAnimatedValue());
			}
		});
		mBackAnimator.start();
	}
}
