/*
 * ImageView that turns by 180 degrees around its centre each time startAnimation() runs, and keeps
 * the final angle afterwards. Each call then shifts both angles by 180, so the next call turns the
 * view back.
 */
package com.elbelix.xiaowan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class RotateImageView extends ImageView {
	private int fromDegrees = 0, toDegrees = 180;

	public RotateImageView(Context context) {
		super(context);
	}

	public RotateImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RotateImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public int getFromDegrees() {
		return fromDegrees;
	}

	public void setFromDegrees(int fromDegrees) {
		this.fromDegrees = fromDegrees;
	}

	public int getToDegrees() {
		return toDegrees;
	}

	public void setToDegrees(int toDegrees) {
		this.toDegrees = toDegrees;
	}

	@Override
	public void startAnimation(Animation animation) {
		super.startAnimation(animation);
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
	}

	/**
	 * Pivot values of 0.5 relative to the view put the rotation centre in its middle. Fill-after
	 * keeps the end angle once the animation finishes.
	 */
	public static Animation getRotateAnimation(float fromDegrees, float toDegrees, int durationMillis) {
		RotateAnimation rotate = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(durationMillis);
		rotate.setFillAfter(true);
		return rotate;
	}

	public void startAnimation() {
		this.startAnimation(getRotateAnimation(fromDegrees, toDegrees, 300));
		// With the defaults, the first call turns from 0 to 180, and the angles then become 180
		// and 0 (360 % 360). The next call turns from 180 to 0 and restores 0 and 180.
		fromDegrees = (fromDegrees + 180) % 360;
		toDegrees = (toDegrees + 180) % 360;
	}
}
