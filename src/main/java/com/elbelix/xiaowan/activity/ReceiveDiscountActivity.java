/*
 * Coupon centre screen that lists coupon classes in a ListView through
 * ReceiveDiscountTicketTypesAdapter. onCreate sets up the list and then makes one request for the
 * user's coupons, and a successful response hands clasCouponList to the adapter.
 */
package com.elbelix.xiaowan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.adapter.ReceiveDiscountTicketTypesAdapter;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.home.HomeCouponResult;

/**
 * 优惠券领券中心
 */
public class ReceiveDiscountActivity extends BaseTitleActivity {
	private ListView mListView;
	private ReceiveDiscountTicketTypesAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLeftImgEnable(View.VISIBLE);
		setTitleText("领券中心");
		setContentViewWithTop(R.layout.activity_receive_discount);
		mListView = (ListView) findViewById(R.id.receivable_discount_ticket_types);
		mAdapter = new ReceiveDiscountTicketTypesAdapter(this);
		mListView.setAdapter(mAdapter);
		requestAllDiscountTicket();
	}

	/**
	 * 已登录时查询优惠券列表
	 */
	private void requestAllDiscountTicket() {
		// Nothing is requested when the user is logged out, so the list keeps whatever the new
		// adapter shows; the user id falls back to "" if it was never stored.
		if (PreferUtils.getLoginState(mContext)) {
			showLoading();
			ServerApi
					.queryHomeDiscountTickets(XiaoWanApp.pf.getString(
							"userId", ""),
							new HttpResponseHander<HomeCouponResult>(this,
									HomeCouponResult.class) {
								@Override
								public void onSuccess(Callback result) {
									// Loading is dismissed on both outcomes; on failure the
									// adapter is left unchanged.
									dismissLoading();

									HomeCouponResult discountTicketResult = (HomeCouponResult) result;
									mAdapter.setData(discountTicketResult.clasCouponList);
								}

								@Override
								public void onFailure(int errorCode) {
									dismissLoading();
								}
							});
		}
	}

}
