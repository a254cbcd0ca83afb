// Stand-in for Chris Banes' Android-PullToRefresh (not served by any registry): pull-to-refresh around a GridView.
// The inner GridView is built from the same layout attributes (numColumns, spacing...), always visible, without an id.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class PullToRefreshGridView extends PullToRefreshAdapterViewBase<GridView> {

    public PullToRefreshGridView(Context context) {
        super(context);
    }

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        GridView gridView = new GridView(context, attrs);
        gridView.setId(NO_ID);
        gridView.setVisibility(VISIBLE);
        return gridView;
    }
}
