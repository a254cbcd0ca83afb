// Stand-in for the DirectionalViewPager widget (not served by any registry): a plain support ViewPager that accepts
// setOrientation(int). Vertical paging is approximated: the pager keeps paging horizontally whatever the orientation;
// the project switches pages with setCurrentItem, which works the same.
package com.view.vertical;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class DirectionalViewPager extends ViewPager {
    private int mOrientation;

    public DirectionalViewPager(Context context) {
        super(context);
    }

    public DirectionalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOrientation(int orientation) {
        mOrientation = orientation;
    }
}
