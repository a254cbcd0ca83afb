/*
 * Loads one order status from the server page by page into a pull-to-refresh list. onResume and
 * pull-down request page 1, and pull-up requests pageCount. On success the page number decides
 * whether the subclass replaces its data (onRefleshSuccess) or appends (onLoadMoreSuccess), and
 * pageCount becomes page + 1. Subclasses create and set their adapter in the no-argument
 * onViewCreated, which the framework callback runs before onResume issues the first query.
 */
package com.elbelix.xiaowan.fragment.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.elbelix.xiaowan.activity.order.MyOrderDetailActivity;
import com.elbelix.xiaowan.fragment.LazyLoadFragment;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.vo.OrderResult;
import com.elbelix.xiaowan.vo.base.Callback;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public abstract class BaseOrderFragment extends LazyLoadFragment {
	/**
	 * Sent as the status filter; it stays 0 unless setOrderstatus runs before a query.
	 */
	private int orderstatus;

	public int getOrderstatus() {
		return orderstatus;
	}

	public void setOrderstatus(int orderstatus) {
		this.orderstatus = orderstatus;
	}

	/**
	 * Next page for pull-up: after page 2 succeeds it is 3, and before any success it is 1, so a
	 * pull-up then replaces the data.
	 */
	private int pageCount=1;
	private boolean isInitial=true;

	public abstract void onRefleshSuccess(OrderResult mallInfo);

	public abstract void onLoadMoreSuccess(OrderResult mall);

	public abstract void onViewCreated();

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		onViewCreated();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		queryMyOrder(1);
	}

	protected void queryMyOrder(final int page) {
		if(new MyOrderDetailActivity().count_downtime !=null){
			new MyOrderDetailActivity().count_downtime.cancel();
		}
		ServerApi.queryMyOrder(uId, page,orderstatus,
				new HttpResponseHander<OrderResult>(mContext,
						OrderResult.class) {

					@Override
					public void onSuccess(Callback result) {
						onRefreshComplete();
						OrderResult orderResult = (OrderResult) result;
						// Both pull directions are re-enabled after every response, success or
						// failure.
						setRefreshMode(PullToRefreshBase.Mode.BOTH);
						pageCount=page+1;
						if (page == 1) {
							onRefleshSuccess(orderResult);
						} else {
							onLoadMoreSuccess(orderResult);

						}
						isInitial=false;
					}


					
					@Override  
					public void onFailure(int errorCode) {
						onRefreshComplete();
						setRefreshMode(PullToRefreshBase.Mode.BOTH);
						isInitial=false;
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
		queryMyOrder(pageCount);
	}

}
