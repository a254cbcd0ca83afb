/*
 * Row of five clickable star images. Each star's lit state is kept as a Boolean tag on its image,
 * and the index of the highest lit star is kept in level. Tapping an unlit star lights it and
 * every star before it. Tapping a lit star turns it and every star after it off. getLevel maps
 * that index onto a score from 3 down to 1, or 0.
 */
package com.elbelix.xiaowan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.utils.Utils;

import java.util.ArrayList;

/**
 * 评级view
 */

public class RatingBar extends LinearLayout {
	/**
	 * Holds the index of the highest lit star, or -1 while no star is lit.
	 */
	private int level = -1;// 当前级别

	private ArrayList<ImageView> mViews;

	public RatingBar(Context context) {
		super(context);
		init(context);
	}

	public RatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public RatingBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Index 0 (one star) gives 3, indices 1 and 2 give 2, 3 or more gives 1, and -1 (no star)
	 * gives 0.
	 */
	public int getLevel() {
		int i = 0;
		if (level == 0) {
			i = 3;

		} else if (level == 1 || level == 2) {
			i = 2;
		} else if (level >= 3) {
			i = 1;
		}
		Log.wtf("lll", i + "");
		return i;
	}

	private void init(Context context) {
		mViews = new ArrayList<ImageView>();
		setOrientation(LinearLayout.HORIZONTAL);
		// Each image's id is its index 0 to 4, which the click listener passes on as the star
		// index.
		for (int i = 0; i < 5; i++) {
			final ImageView imageView = new ImageView(context);
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// The padding is 5 dp converted to pixels, so spacing scales with screen density.
			int pad = Utils.dip2px(context, 5.0f);
			imageView.setPadding(pad, pad, pad, pad);
			imageView.setLayoutParams(params);
			// Tag false marks an unlit star, and the click listener reads it to choose between
			// lighting and clearing.
			imageView.setTag(false);
			imageView.setImageResource(R.drawable.level_normal);
			imageView.setId(i);
			imageView.setOnClickListener(mClickListener);
			addView(imageView);
			mViews.add(imageView);
		}
	}

	private OnClickListener mClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			boolean tag = (Boolean) v.getTag();
			if (tag) {
				cancelLevel(v.getId());
			} else {
				setLevel(v.getId());
			}
		}
	};

	/**
	 * 设置星级
	 */
	private void setLevel(int level) {
		this.level = level;
		for (int i = 0; i < mViews.size(); i++) {
			ImageView imageView = mViews.get(i);
			// For example, setLevel(2) lights stars 0 to 2 and clears stars 3 and 4.
			if (i > level) {
				imageView.setImageResource(R.drawable.level_normal);
				imageView.setTag(false);
			} else {
				imageView.setImageResource(R.drawable.level_check);
				imageView.setTag(true);
			}
		}
	}

	private void cancelLevel(int level) {
		// Tapping lit star 3 leaves stars 0 to 2 lit with level 2, while tapping star 0 clears all
		// five and sets level to -1.
		this.level = level - 1;
		for (int i = 0; i < mViews.size(); i++) {

			ImageView imageView = mViews.get(i);
			if (i >= level) {
				imageView.setImageResource(R.drawable.level_normal);
				imageView.setTag(false);
			} else {
				imageView.setImageResource(R.drawable.level_check);
				imageView.setTag(true);
			}
		}
	}
}
