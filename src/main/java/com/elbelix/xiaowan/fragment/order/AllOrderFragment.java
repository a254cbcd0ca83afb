/*
 * Lists orders through an AllOrderAdapter built when the view is created; page one from the base
 * class replaces the adapter's data and each later page is appended.
 */
package com.elbelix.xiaowan.fragment.order;

import com.elbelix.xiaowan.adapter.order.AllOrderAdapter;
import com.elbelix.xiaowan.vo.OrderResult;

public class AllOrderFragment extends BaseOrderFragment {
	private AllOrderAdapter mAllOrderAdapter;

	@Override
	public void onLoadMoreSuccess(OrderResult orderResult) {
		mAllOrderAdapter.addDatas(orderResult.orderList);

	}

	@Override
	public void onRefleshSuccess(OrderResult orderResult) {
		mAllOrderAdapter.setData(orderResult.orderList);
	}

	@Override
	public void onViewCreated() {
		mAllOrderAdapter = new AllOrderAdapter(mContext);
		setAdapter(mAllOrderAdapter);
	}

}
