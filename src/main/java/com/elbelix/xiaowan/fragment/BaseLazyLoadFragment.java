/*
 * Subclasses register this class as the OnRefreshListener2 of a PullToRefresh ListView and
 * implement only the two load callbacks. The base class fills in the header's last-updated text,
 * formatted with mContext.
 */
package com.elbelix.xiaowan.fragment;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * ListView twin of BaseLazyLoadGridFragment: each pull first stamps the current time on the
 * loading header, then hands off to onPullDown or onPullUp to do the actual loading.
 */
public abstract class BaseLazyLoadFragment extends BaseProgressFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {
	public abstract void onPullDown();

	public abstract void onPullUp();

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The label is set before the subclass callback runs, so it shows the moment the pull
		// starts, not when data arrives.
		String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_DATE
				| DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL);

		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		onPullDown();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Same time stamp as the pull-down case: the current moment as an abbreviated date and
		// time, in the device locale.
		String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_DATE
				| DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL);

		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// Nothing here calls onRefreshComplete, so the subclass must end the refresh itself once
		// loading finishes.
		onPullUp();
	}

}
