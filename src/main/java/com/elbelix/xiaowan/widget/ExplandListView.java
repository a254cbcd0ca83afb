/*
 * Makes a ListView report the full height of all its rows, so it can sit inside another scrolling
 * container and show every row.
 */
package com.elbelix.xiaowan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/** A list inside another list's row: like ExplandGridView, it measures all its rows instead of scrolling. */
public class ExplandListView extends ListView {

    public ExplandListView(Context context) {
        super(context);
    }

    public ExplandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so the largest size is shifted right by
        // two to fit. AT_MOST with that bound lets the list measure every row.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
