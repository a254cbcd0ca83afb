/*
 * Base fragment hosting one pull-to-refresh ListView, created with refreshing turned off until a
 * subclass calls setRefreshMode. The fragment is its own refresh listener, but each pull here only
 * updates the last-updated label with the current date and time. Subclasses override the pull
 * callbacks, call super and start their own loading, as BaseOrderFragment does. After each load
 * they call onRefreshComplete to stop the spinner.
 */
package com.elbelix.xiaowan.fragment;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class LazyLoadFragment extends BaseProgressFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {

	private PullToRefreshListView mListView;
	private View content;
	/**
	 * Hides BaseProgressFragment's uId, so subclasses read this copy. It is set from PreferUtils
	 * in onCreateView and is not re-read on resume.
	 */
	public String uId;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		content = inflater.inflate(R.layout.fragment_lazy_load, null);
		mListView = (PullToRefreshListView) content.findViewById(R.id.list);
		mListView.setMode(PullToRefreshBase.Mode.DISABLED);// 设置不可刷新
		mListView.setOnRefreshListener(this);
		mListView.onReset();
		uId = PreferUtils.getUid(mContext);
		return content;
	}

	/**
	 * Subclasses enable pulling here, for example with Mode.BOTH for pull-down refresh plus
	 * pull-up load-more. onCreateView must have run first.
	 */
	public void setRefreshMode(PullToRefreshBase.Mode mode) {
		mListView.setMode(mode);
		mListView.onReset();
	}

	public void setAdapter(BaseAdapter mAdapter) {
		mListView.setAdapter(mAdapter);
	}

	/**
	 * Call after every load, success or failure, so the list leaves its refreshing state and
	 * accepts the next pull.
	 */
	public void onRefreshComplete() {
		mListView.onRefreshComplete();
		mListView.onReset();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_DATE
				| DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL);

		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_DATE
				| DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL);

		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
	}
}
