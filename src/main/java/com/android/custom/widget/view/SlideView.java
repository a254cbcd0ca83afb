/*
 * Builds a horizontal row of a full-width content frame with an 80dp delete button beyond it, and
 * reveals the button by scrolling the row itself, with scrollX from 0 (closed) to mHolderWidth
 * (open). Touch handling records a gesture from its down event, takes the gesture over once the
 * finger moves sideways, follows the finger, and then settles. open and shrink set mStatus at once
 * and animate the scroll with mAnimator; only one animation runs at a time.
 */
package com.android.custom.widget.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.custom.widget.R;

/**
 * A list row that slides left to reveal a delete button (id R.id.holder) at its right edge.
 * The content view fills the row's width; the button sits beyond it and the row scrolls to show it.
 * A horizontal drag moves the row and, when released, it settles open or closed; a tap on an open
 * row closes it. Status: 0 closed, 1 moving, 2 open.
 */
public class SlideView extends LinearLayout {
	public static final int SLIDE_STATUS_OFF = 0;
	public static final int SLIDE_STATUS_START_SCROLL = 1;
	public static final int SLIDE_STATUS_ON = 2;

	private static final int ANIM_DURATION = 200;

	public interface OnSlideListener {
		void onSlide(View view, int status);
	}

	private final FrameLayout mViewContent;
	private final int mHolderWidth;
	private final int mTouchSlop;
	private int mStatus = SLIDE_STATUS_OFF;
	private OnSlideListener mOnSlideListener;
	private ValueAnimator mAnimator;

	private float mDownX;
	private float mDownY;
	private int mDownScrollX;
	private boolean mDragging;

	public SlideView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		float density = context.getResources().getDisplayMetrics().density;
		// 80dp rounded to the nearest pixel: at density 2 this is 160 px.
		mHolderWidth = (int) (80 * density + 0.5f);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		mViewContent = new FrameLayout(context);
		mViewContent.setId(R.id.view_content);
		addView(mViewContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		TextView holder = new TextView(context);
		holder.setId(R.id.holder);
		holder.setText("删除");
		holder.setTextColor(Color.WHITE);
		holder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		holder.setGravity(Gravity.CENTER);
		holder.setBackgroundColor(0xFFE64340);
		holder.setClickable(true);
		addView(holder, new LayoutParams(mHolderWidth, LayoutParams.MATCH_PARENT));
	}

	public void setContentView(View view) {
		mViewContent.removeAllViews();
		mViewContent.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));
	}

	public void setOnSlideListener(OnSlideListener listener) {
		mOnSlideListener = listener;
	}

	public int getStatus() {
		return mStatus;
	}

	/** Slides the delete button into view; the status is "open" at once. */
	public void open() {
		mStatus = SLIDE_STATUS_ON;
		moveTo(mHolderWidth);
	}

	/** Closes the row; the status is "closed" at once. A detached (recycled) row jumps closed. */
	public void shrink() {
		mStatus = SLIDE_STATUS_OFF;
		moveTo(0);
	}

	private void moveTo(int targetX) {
		cancelAnimation();
		if (getScrollX() == targetX) {
			return;
		}
		// Without a parent or a window the animation would not be seen, so the row jumps straight
		// to the target.
		if (getParent() == null || getWindowToken() == null) {
			scrollTo(targetX, 0);
			return;
		}
		mAnimator = ValueAnimator.ofInt(getScrollX(), targetX);
		mAnimator.setDuration(ANIM_DURATION);
		mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				scrollTo((Integer) animation.getAnimatedValue(), 0);
			}
		});
		final int end = targetX;
		mAnimator.addListener(new AnimatorListenerAdapter() {
			// cancel() also calls onAnimationEnd, so this flag keeps a cancelled animation from
			// jumping to its end.
			private boolean cancelled;

			@Override
			public void onAnimationCancel(Animator animation) {
				cancelled = true;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (!cancelled) {
					scrollTo(end, 0);
				}
			}
		});
		mAnimator.start();
	}

	private void cancelAnimation() {
		if (mAnimator != null) {
			mAnimator.cancel();
			mAnimator = null;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			startGesture(ev);
			break;
		case MotionEvent.ACTION_MOVE:
			if (checkDrag(ev)) {
				// Once a drag starts, later moves come to onTouchEvent and the content child gets
				// a cancel.
				return true;
			}
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			startGesture(ev);
			// Accepting the down keeps the rest of the gesture coming here when no child takes it.
			return true;
		case MotionEvent.ACTION_MOVE:
			if (mDragging || checkDrag(ev)) {
				// The row follows the finger from its scroll at drag start, clamped to
				// 0..mHolderWidth. With mHolderWidth 160, a closed row dragged 50 px left gives 0
				// - (-50) = 50; dragging right clamps at 0.
				int x = mDownScrollX - (int) (ev.getX() - mDownX);
				scrollTo(Math.max(0, Math.min(mHolderWidth, x)), 0);
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (mDragging) {
				settle();
			} else if (mStatus == SLIDE_STATUS_ON) {
				shrink();
				notifySlide();
			}
			mDragging = false;
			return true;
		case MotionEvent.ACTION_CANCEL:
			// A cancelled drag still settles, but a cancelled tap changes nothing.
			if (mDragging) {
				settle();
			}
			mDragging = false;
			return true;
		}
		return true;
	}

	private void startGesture(MotionEvent ev) {
		cancelAnimation();
		mDownX = ev.getX();
		mDownY = ev.getY();
		mDownScrollX = getScrollX();
		mDragging = false;
	}

	/** Starts a drag once the finger has moved further sideways than up or down. */
	private boolean checkDrag(MotionEvent ev) {
		float dx = Math.abs(ev.getX() - mDownX);
		float dy = Math.abs(ev.getY() - mDownY);
		if (dx > mTouchSlop && dx > dy) {
			mDragging = true;
			mStatus = SLIDE_STATUS_START_SCROLL;
			// Re-basing at this point keeps the row from jumping by the slop the finger has
			// already moved.
			mDownX = ev.getX();
			mDownScrollX = getScrollX();
			ViewParent parent = getParent();
			if (parent != null) {
				// This keeps an enclosing list from taking the gesture over for vertical
				// scrolling.
				parent.requestDisallowInterceptTouchEvent(true);
			}
			return true;
		}
		return false;
	}

	private void settle() {
		// A row more than half open snaps open: with mHolderWidth 160, a scroll of 81 opens and a
		// scroll of 80 closes.
		if (getScrollX() > mHolderWidth / 2) {
			open();
		} else {
			shrink();
		}
		// Listeners get the final status, 0 or 2, never the moving status.
		notifySlide();
	}

	private void notifySlide() {
		if (mOnSlideListener != null) {
			mOnSlideListener.onSlide(this, mStatus);
		}
	}
}
