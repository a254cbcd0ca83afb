/*
 * Measures a GridView tall enough for all its rows when the flag is on, and otherwise as a plain
 * GridView.
 */
package com.selrelio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ExplandGridView extends GridView {
	/**
	 * Defaults to true, and a change takes effect at the next measure pass.
	 */
	private boolean enableExplandMode = true;

	public ExplandGridView(Context context) {
		super(context);
	}

	public ExplandGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExplandGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public boolean isEnableExplandMode() {
		return enableExplandMode;
	}

	public void setEnableExplandMode(boolean enableExplandMode) {
		this.enableExplandMode = enableExplandMode;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (enableExplandMode) {
			// Measure with the largest possible height so every row is laid out
			int mExpandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
			super.onMeasure(widthMeasureSpec, mExpandSpec);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
