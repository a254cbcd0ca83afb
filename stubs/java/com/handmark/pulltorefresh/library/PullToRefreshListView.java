// Stand-in for Chris Banes' Android-PullToRefresh (not served by any registry): pull-to-refresh around a ListView.
// The inner ListView is built from the same layout attributes (divider, selector...), always visible, id android.R.id.list.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        listView.setId(android.R.id.list);
        listView.setVisibility(VISIBLE);
        return listView;
    }
}
