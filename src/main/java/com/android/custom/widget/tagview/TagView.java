/*
 * A plain TextView subclass that marks a view as a tag; its two constructors serve code and XML
 * inflation.
 */
package com.android.custom.widget.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The view of one Tag inside a TagListView. TagListView binds the Tag with setTag(tag), so
 * getTag() returns it.
 */
public class TagView extends TextView {

	public TagView(Context context) {
		super(context);
	}

	public TagView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
