/*
 * Lays out one TagView per Tag in rows that wrap left to right, with 8dp gaps. addTag builds each
 * view from the settings stored by the setters at that moment, so the setters should be called
 * before addTags; later calls affect only tags added after them. onMeasure and onLayout apply the
 * same wrap rule, so the measured height matches where the children are placed.
 */
package com.android.custom.widget.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A flow layout of clickable TagViews, one per Tag, wrapping to a new line when a row is full.
 * Each TagView is inflated from the layout set by setTagLayoutId (its root must be a TagView),
 * or made in code when none is set.
 */
public class TagListView extends ViewGroup {
	private int mTagLayoutId;
	private int mTagViewCheckedBgId;
	private int mNormalTextColorResId;
	private int mCheckedTextColorResId;
	private OnTagClickListener mOnTagClickListener;
	private final int mHorizontalSpacing;
	private final int mVerticalSpacing;

	public interface OnTagClickListener {
		void onTagClick(TagView view, Tag tag);
	}

	public TagListView(Context context) {
		this(context, null);
	}

	public TagListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		mHorizontalSpacing = (int) (8 * density + 0.5f);
		mVerticalSpacing = (int) (8 * density + 0.5f);
	}

	public void setTagLayoutId(int layoutRes) {
		mTagLayoutId = layoutRes;
	}

	public void setTagViewCheckedBgId(int drawableRes) {
		mTagViewCheckedBgId = drawableRes;
	}

	public void setNormalTextColorResId(int colorRes) {
		mNormalTextColorResId = colorRes;
	}

	public void setCheckedTextColorResId(int colorRes) {
		mCheckedTextColorResId = colorRes;
	}

	public void setOnTagClickListener(OnTagClickListener listener) {
		mOnTagClickListener = listener;
	}

	public void addTags(List<? extends Tag> tags) {
		if (tags == null) {
			return;
		}
		for (Tag tag : tags) {
			addTag(tag);
		}
	}

	private void addTag(final Tag tag) {
		final TagView view;
		if (mTagLayoutId != 0) {
			// Inflated without a parent, the layout's root params are dropped and addView gives
			// the view default wrap-content params; a root that is not a TagView fails this cast.
			view = (TagView) View.inflate(getContext(), mTagLayoutId, null);
		} else {
			view = new TagView(getContext());
			int pad = (int) (8 * getResources().getDisplayMetrics().density);
			view.setPadding(pad, pad / 2, pad, pad / 2);
			view.setGravity(Gravity.CENTER);
		}
		view.setText(tag.getTitle());
		view.setTag(tag);
		// A checked tag takes the list-wide checked background and text colour; an unchecked tag
		// takes its own background and the normal colour.
		if (tag.isChecked()) {
			if (mTagViewCheckedBgId != 0) {
				view.setBackgroundResource(mTagViewCheckedBgId);
			}
			if (mCheckedTextColorResId != 0) {
				view.setTextColor(getResources().getColor(mCheckedTextColorResId));
			}
		} else {
			if (tag.getBackgroundResId() != 0) {
				view.setBackgroundResource(tag.getBackgroundResId());
			}
			if (mNormalTextColorResId != 0) {
				view.setTextColor(getResources().getColor(mNormalTextColorResId));
			}
		}
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A click only reports the tag; nothing here toggles its checked state or its
				// look.
				if (mOnTagClickListener != null) {
					mOnTagClickListener.onTagClick(view, tag);
				}
			}
		});
		addView(view);
	}

	/** The TagViews currently shown, in order. */
	public ArrayList<TagView> getTagViews() {
		ArrayList<TagView> views = new ArrayList<TagView>();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child instanceof TagView) {
				views.add((TagView) child);
			}
		}
		return views;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		// With no width limit, every child fits on one row.
		int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
				: MeasureSpec.getSize(widthMeasureSpec);
		int contentWidth = maxWidth - getPaddingLeft() - getPaddingRight();
		int x = 0;
		int lineHeight = 0;
		int height = 0;
		int widest = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			// The x > 0 test keeps a child wider than the row from leaving an empty row before it.
			// Example with content width 200, spacing 8 and widths 90, 90, 50: x reaches 188 after
			// two children, and 196 + 50 > 200 starts a new row.
			if (x > 0 && x + w > contentWidth) {
				height += lineHeight + mVerticalSpacing;
				x = 0;
				lineHeight = 0;
			}
			x += w;
			// widest is taken before the spacing is added, so no trailing gap counts toward the
			// width.
			widest = Math.max(widest, x);
			x += mHorizontalSpacing;
			lineHeight = Math.max(lineHeight, h);
		}
		// The height is the row heights, plus the gaps between rows, plus the vertical padding.
		height += lineHeight + getPaddingTop() + getPaddingBottom();
		// An exact width is kept; otherwise the width is the widest row plus padding, capped by
		// the limit.
		int width = widthMode == MeasureSpec.EXACTLY ? maxWidth
				: Math.min(maxWidth, widest + getPaddingLeft() + getPaddingRight());
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int contentRight = r - l - getPaddingRight();
		int x = getPaddingLeft();
		int y = getPaddingTop();
		int lineHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			// Same rule as onMeasure, with x counted from the left padding and the right edge
			// measured relative to this view.
			if (x > getPaddingLeft() && x + w > contentRight) {
				y += lineHeight + mVerticalSpacing;
				x = getPaddingLeft();
				lineHeight = 0;
			}
			child.layout(x, y, x + w, y + h);
			x += w + mHorizontalSpacing;
			lineHeight = Math.max(lineHeight, h);
		}
	}
}
