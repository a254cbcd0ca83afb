/*
 * TextView used as a get-code button. startCount disables it and posts a runnable that shows the
 * remaining seconds in the hint, then re-enables it when the count runs out. reGetTime is the
 * counter shared by the runnable and both stop methods, which cancel the pending tick and reset it
 * to 60.
 */
package com.elbelix.xiaowan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class GetCodeVeiw extends TextView{
	private int reGetTime = 60;

	public GetCodeVeiw(Context context) {
		super(context);
		init();
	}

	public GetCodeVeiw(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public GetCodeVeiw(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		this.setHint("获取验证码");
	}

	// 每秒刷新一次倒计时，结束后恢复可点击
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			// The trace from 60 runs: the hint shows 60, then 59, down to 1, one second apart. The
			// run after 1 finds 0, re-enables the button and resets the counter.
			if (reGetTime > 0) {
				setHint(reGetTime + "秒重发");
				postDelayed(runnable, 1000);
				reGetTime--;
			} else {
				setEnabled(true);
				reGetTime = 60;
				setHint("重新获取");
			}
		}
	};

	@Override
	public boolean performClick() {
		return super.performClick();
	}

	public void startCount() {
		this.setEnabled(false);
		// post runs the first tick at once, so 60 shows without a one-second wait.
		this.post(runnable);
	}

	public void stopCount() {
		removeCallbacks(runnable);
		this.setEnabled(true);
		this.reGetTime = 60;
		this.setHint("重新获取");
	}   
	
	/**
	 * Same reset as stopCount, but it shows a zero time text instead of the retry hint.
	 */
	public void stopTimeHouse() {
		removeCallbacks(runnable);
		this.setEnabled(true);
		this.reGetTime = 60;
		this.setHint("00:00:00");
	}
}
