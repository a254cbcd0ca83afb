/*
 * Shared base for order-list screens that page through the current user's orders, filtered by
 * orderstatus, and show a loading dialog during each request. Page 1 is fetched on every resume
 * and on every pull-down, while pull-up asks for the page after the last one that loaded. A
 * successful page 1 goes to onRefleshSuccess and any later page to onLoadMoreSuccess, so
 * subclasses can replace or append their list data. On failure the list is switched to allow
 * pulling in both directions.
 */
package com.elbelix.xiaowan.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.elbelix.xiaowan.activity.order.MyOrderDetailActivity;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.vo.OrderResult;
import com.elbelix.xiaowan.vo.base.Callback;
import com.android.custom.widget.dialog.LoadingDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public abstract class BaseOrderFragment extends LazyLoadFragment {
	private LoadingDialog mDialog;

	/**
	 * Highest page loaded so far, starting at 1.
	 */
	private int pageCount = 1;

	private boolean isInitial = true;

	/**
	 * Status filter sent with every query; set it before onResume so the first request uses it.
	 */
	private int orderstatus;

	public int getOrderstatus() {
		return orderstatus;
	}

	public void setOrderstatus(int orderstatus) {
		this.orderstatus = orderstatus;
	}

	/**
	 * 视图创建后的回调
	 */
	public abstract void onViewCreated();

	/**
	 * 刷新成功的回调
	 */
	public abstract void onRefleshSuccess(OrderResult result);

	/**
	 * 下类刷新加载成功的回调
	 * 
	 * @param result
	 */
	public abstract void onLoadMoreSuccess(OrderResult result);

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		onViewCreated();
		// The dialog is built here, after the subclass hook, because onResume's first queryMyOrder
		// call shows it.
		mDialog = new LoadingDialog(mContext);
	}

	/**
	 * 默认查询第一页
	 */
	@Override
	public void onResume() {
		super.onResume();
		queryMyOrder(1);
	}

	protected void queryMyOrder(final int page) {
		mDialog.show();
		if(new MyOrderDetailActivity().count_downtime!=null){
			new MyOrderDetailActivity().count_downtime.cancel();
		}
		ServerApi.queryMyOrder(uId, page,orderstatus, new HttpResponseHander<OrderResult>(mContext, OrderResult.class) {

			@Override
			public void onSuccess(Callback result) {
				// Ends the pull animation before handing over data, so the list can be pulled
				// again.
				onRefreshComplete();
				mDialog.dismiss();
				OrderResult orderResult = (OrderResult) result;
				// The page is recorded only on success, so a failed load-more is retried: with
				// pageCount 2 and a failed request for page 3, the next pull-up asks for page 3
				// again.
				pageCount = page;
				// Page 1 means fresh data to replace the list; any higher page is extra rows to
				// append.
				if (page == 1) {
					onRefleshSuccess(orderResult);
				} else {
					onLoadMoreSuccess(orderResult);
				}
			}

			@Override
			public void onFailure(int errorCode) {
				onRefreshComplete();
				mDialog.dismiss();
				setRefreshMode(PullToRefreshBase.Mode.BOTH);
			}
		});
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		super.onPullDownToRefresh(refreshView);
		queryMyOrder(1);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		super.onPullUpToRefresh(refreshView);
		// For example, with pageCount 3 this requests page 4.
		queryMyOrder(pageCount + 1);
	}

}
