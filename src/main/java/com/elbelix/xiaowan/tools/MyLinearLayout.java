/*
 * A LinearLayout that keeps the Context passed at construction and exposes a public Boolean flag
 * that starts as true.
 */
package com.elbelix.xiaowan.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class MyLinearLayout extends LinearLayout {

	private Context context;
	
	public Boolean flag = true;
	
	public MyLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	

	/**
	 * Returns the parent's decision unchanged, so child touches are intercepted as in a plain
	 * LinearLayout.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}


}
