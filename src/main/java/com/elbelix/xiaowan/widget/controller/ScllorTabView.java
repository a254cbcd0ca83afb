/*
 * Draws a filled rectangle one tab wide and the view's full height, placed at position × (width /
 * tabNum). setCurrentNum jumps to a tab, and setOffset tracks a drag between two tabs. Until
 * setIndicat runs, the paint keeps its default colour.
 */
package com.elbelix.xiaowan.widget.controller;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.elbelix.xiaowan.R;

/**
 * Underline indicator under a row of equally wide tabs. It fills its own height under the
 * current tab and follows the pager while it scrolls (position + fraction).
 */
public class ScllorTabView extends View {
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int tabNum = 1;
	private float position;

	public ScllorTabView(Context context) {
		super(context);
	}

	public ScllorTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScllorTabView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Prepares the indicator colour (the selected-tab red).
	 */
	public void setIndicat() {
		mPaint.setColor(getResources().getColor(R.color.dark_red));
		mPaint.setStyle(Paint.Style.FILL);
		invalidate();
	}

	public void setTabNum(int num) {
		// A count of zero or less falls back to one, so onDraw never divides by zero.
		tabNum = num > 0 ? num : 1;
		invalidate();
	}

	public void setCurrentNum(int num) {
		position = num;
		invalidate();
	}

	/**
	 * Places the indicator between tab position and the next one, offset 0..1.
	 */
	public void setOffset(int position, float offset) {
		this.position = position + offset;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Example: width 600 with 4 tabs gives a tab width of 150, and position 1.5 draws from 225
		// to 375.
		float tabWidth = (float) getWidth() / tabNum;
		float left = position * tabWidth;
		canvas.drawRect(left, 0, left + tabWidth, getHeight(), mPaint);
	}
}
