// Stand-in for Chris Banes' Android-PullToRefresh (not served by any registry): the label setter of the loading views.
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {
    void setLastUpdatedLabel(CharSequence label);
}
