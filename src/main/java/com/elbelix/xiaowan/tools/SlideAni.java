/*
 * The framework calls applyTransformation with the interpolated time on every frame. Each call
 * rewrites the height in the view's layout params and requests a new layout.
 */
package com.elbelix.xiaowan.tools;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's layout height from 0 to targetHeight (expand) or from targetHeight to 0
 * (collapse).
 */
public class SlideAni extends Animation {

	private final View view;
	private final int targetHeight;
	private final boolean expand;

	public SlideAni(View view, int targetHeight, boolean expand) {
		this.view = view;
		this.targetHeight = targetHeight;
		this.expand = expand;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		// A view with no layout params, for example one not yet added to a parent, is left alone.
		if (lp == null) {
			return;
		}
		if (expand && interpolatedTime >= 1f && targetHeight <= 0) {
			// the view was not measured yet: end at its natural height
			lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		} else {
			// For example, targetHeight 200 at interpolatedTime 0.25 gives 50 when expanding and
			// 150 when collapsing.
			lp.height = (int) (targetHeight * (expand ? interpolatedTime : 1f - interpolatedTime));
		}
		view.requestLayout();
	}

	@Override
	public boolean willChangeBounds() {
		// Tells the framework that the view's bounds change on every frame.
		return true;
	}
}
