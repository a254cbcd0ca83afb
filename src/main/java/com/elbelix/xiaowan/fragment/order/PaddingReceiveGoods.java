/*
 * Uses an AllOrderAdapter set up in onViewCreated; results for page one overwrite its rows and
 * results for any higher page are appended after them.
 */
package com.elbelix.xiaowan.fragment.order;

import com.elbelix.xiaowan.adapter.order.AllOrderAdapter;
import com.elbelix.xiaowan.vo.OrderResult;

public class PaddingReceiveGoods extends BaseOrderFragment {
	private AllOrderAdapter mAllOrderAdapter;

	@Override
	public void onViewCreated() {
		mAllOrderAdapter = new AllOrderAdapter(mContext);
		setAdapter(mAllOrderAdapter);
		
	}

	@Override
	public void onRefleshSuccess(OrderResult mallInfo) {
		mAllOrderAdapter.setData(mallInfo.orderList);
	}

	@Override
	public void onLoadMoreSuccess(OrderResult mall) {
		mAllOrderAdapter.addDatas(mall.orderList);

	}
}
