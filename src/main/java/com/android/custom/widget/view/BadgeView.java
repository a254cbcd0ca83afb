/*
 * Wraps a target view in a FrameLayout and places this red rounded text view in one corner of that
 * frame, hidden until show(). applyTo swaps the frame into the target's slot in its parent.
 * applyPosition then maps mBadgePosition to gravity on the badge's FrameLayout params, so the
 * position constants and that switch must stay in step.
 */
package com.android.custom.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small count badge drawn over a target view. The target is moved into a new FrameLayout that
 * takes its place (and layout params) in its parent; the badge sits in a corner of that frame.
 * It starts hidden; show() and hide() toggle it.
 */
public class BadgeView extends TextView {
	public static final int POSITION_TOP_LEFT = 1;
	public static final int POSITION_TOP_RIGHT = 2;
	public static final int POSITION_BOTTOM_LEFT = 3;
	public static final int POSITION_BOTTOM_RIGHT = 4;
	public static final int POSITION_CENTER = 5;

	private int mBadgePosition = POSITION_TOP_RIGHT;

	public BadgeView(Context context, View target) {
		super(context);
		float density = context.getResources().getDisplayMetrics().density;
		int padH = (int) (3 * density + 0.5f);
		setPadding(padH, 0, padH, 0);
		setTextColor(Color.WHITE);
		setTypeface(Typeface.DEFAULT_BOLD);
		setGravity(Gravity.CENTER);
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(Color.RED);
		bg.setCornerRadius(8 * density);
		setBackground(bg);
		setVisibility(View.GONE);
		if (target != null) {
			applyTo(target);
		}
	}

	private void applyTo(View target) {
		ViewParent parent = target.getParent();
		FrameLayout container = new FrameLayout(getContext());
		if (parent instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) parent;
			// The frame takes the target's index and layout params, so the parent lays it out
			// exactly where the target was; the target must leave the parent before it can join
			// the frame.
			int index = group.indexOfChild(target);
			ViewGroup.LayoutParams lp = target.getLayoutParams();
			group.removeView(target);
			group.addView(container, index, lp);
		}
		container.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		// Added after the target, the badge is drawn over it, because FrameLayout draws its
		// children in order.
		container.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));
		applyPosition();
	}

	/** 1 top-left, 2 top-right, 3 bottom-left, 4 bottom-right, 5 center. */
	public void setBadgePosition(int position) {
		mBadgePosition = position;
		applyPosition();
	}

	private void applyPosition() {
		// Without FrameLayout params, as when there was no target, only mBadgePosition changes and
		// no gravity is set.
		if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) {
			return;
		}
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
		switch (mBadgePosition) {
		case POSITION_TOP_LEFT:
			lp.gravity = Gravity.LEFT | Gravity.TOP;
			break;
		case POSITION_BOTTOM_LEFT:
			lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
			break;
		case POSITION_BOTTOM_RIGHT:
			lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
			break;
		case POSITION_CENTER:
			lp.gravity = Gravity.CENTER;
			break;
		// Any other value, including POSITION_TOP_RIGHT, gives top-right.
		default:
			lp.gravity = Gravity.RIGHT | Gravity.TOP;
			break;
		}
		// Setting the params again makes the frame lay the badge out with the new gravity.
		setLayoutParams(lp);
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}

	public void hide() {
		setVisibility(View.GONE);
	}
}
