/*
 * Launch screen that fades its image from 0.7 to full opacity over 500 ms, then opens HomeActivity
 * with fragment_show set to "launch" and finishes itself. Separately, each time its window gains
 * focus, it saves the visible window height in configPreference under windowHeight.
 */
package com.elbelix.xiaowan.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;

/**
 * 启动页
 */
public class LaunchActivity extends BaseTitleActivity {
	private ImageView imageView1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_launch);
		imageView1 = (ImageView) findViewById(R.id.imageView1);

		AlphaAnimation alp = new AlphaAnimation(0.7f, 1.0f);
		alp.setDuration(500);
		imageView1.setAnimation(alp);
		alp.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {

				// 动画结束后跳转到首页
				Intent intent = new Intent(mContext, HomeActivity.class);
				// CLEAR_TOP removes activities above an existing HomeActivity, and finish() below
				// keeps Back from returning to this screen.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("fragment_show", "launch");// 指明fragment显示标识
				startActivity(intent);
				finish();
			}
		});
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Measured on focus because the visible frame is known only after the window is laid out;
		// a later focus overwrites the stored value.
		if (hasFocus)
			getAreaThree(this);// 保存窗口可见区域高度
	}

	// 保存窗口可见区域高度
	private void getAreaThree(Activity activity) {
		Rect outRect = new Rect();
		activity.getWindow().getDecorView()
				.getWindowVisibleDisplayFrame(outRect);
		// The visible display frame leaves out areas covered by system decorations such as the
		// status bar; commit writes synchronously.
		XiaoWanApp.configPreference.edit().putInt("windowHeight",
				outRect.height()).commit();
	}
}
