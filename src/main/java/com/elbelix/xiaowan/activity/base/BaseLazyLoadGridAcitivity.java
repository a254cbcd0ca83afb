/*
 * Applies the same pull-to-refresh handling to GridView screens. Both pull directions first set
 * the header's last-updated label to the current abbreviated date and time, then call the
 * subclass's onPullDown or onPullUp.
 */
package com.elbelix.xiaowan.activity.base;

import android.text.format.DateUtils;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public abstract class BaseLazyLoadGridAcitivity extends BaseTitleActivity
		implements PullToRefreshBase.OnRefreshListener2<GridView> {

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
		// The label is computed fresh on every pull, so it shows when this refresh began.
		String label = DateUtils.formatDateTime(this,
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		onPullDown();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
		String label = DateUtils.formatDateTime(this,
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		onPullUp();
	}

	/**
	 * Abstract hooks where subclasses reload or load more; each runs right after its label is set.
	 */
	public abstract void onPullDown();

	public abstract void onPullUp();

}
