/*
 * Shows one order passed in the launching Intent: a header with order number, state and receiver,
 * a footer with date and amounts, the goods list between them, and a bottom bar whose two buttons
 * and payment countdown depend on the order status. initial() fills every view once from
 * mOrderInfo. onClick sends button 1 by status to cancel or logistics, and button 2 to onClickBtn2
 * for paying, reminding, confirming receipt or reopening. Cancel and confirm-receipt requests go
 * through ServerApi behind a loading indicator and close the screen on success. Other code can
 * close the screen by sending message 110 to the static handler.
 */
package com.elbelix.xiaowan.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.adapter.order.OrderDetailGoodsAdapter;
import com.elbelix.xiaowan.alipay.AliPayUtils;
import com.elbelix.xiaowan.dialog.ConfirmDialog;
import com.elbelix.xiaowan.dialog.NoticeSentDialog;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.tools.MyTool;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.utils.Utils;
import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.OrderGoodsInfo;
import com.elbelix.xiaowan.vo.bean.OrderInfo;

import java.lang.ref.SoftReference;

/**
 * Detail screen for a single OrderInfo; its own buttons are the click listener, with unmatched ids
 * ignored.
 */
public class MyOrderDetailActivity extends BaseTitleActivity implements
		View.OnClickListener {
	public static final String EXTRA_ORDER = "extra_order";
	private ListView orderGoods;
	private View header;
	private View footer;
	private OrderDetailGoodsAdapter mAdapter;
	private TextView orderNo, orderState,phoneNumber, address, customName, orderCreatedDate, coupon,
			score, goodsPrice, mailPrice, totalPrice, endtime;
	private OrderInfo mOrderInfo;
	private TextView bottomBtn1,bottomBtn2;
	private View bottom_bar;
	/** 确认取消订单 */
	private ConfirmDialog mDialog;
	/**
	 * Static and replaced in every onCreate, so it always points at the most recently created
	 * instance.
	 */
	public static Handler handler;
	/**
	 * 跳转到评论商品页面请求CODE
	 */
	public static final int REQUEST_COMMENT_GOODS_CODE = 101;
	/**
	 * Written only by getAndTotalPrice, which resets it before summing.
	 */
	private double total;
    /**
     * Payment countdown; cancelled before a new one starts in initial and again in onDestroy, so
     * ticks stop updating views after destruction.
     */
    public CountDownTimer count_downtime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created first so a message sent while the screen is still building can already find this
		// instance.
		handler = new MyHandler(this);
		// May be null when the extra is missing; initial then returns early and every view keeps
		// its layout text.
		mOrderInfo = (OrderInfo) getIntent().getSerializableExtra(EXTRA_ORDER);
		setContentViewWithTop(R.layout.activity_order_detail);
		setTitleText("订单详情");
		setLeftImgEnable(View.VISIBLE);
		orderGoods = (ListView) findViewById(R.id.goods_list);
		endtime = (TextView) findViewById(R.id.endtime);
		bottomBtn1 = (TextView) findViewById(R.id.right_btn1);
		bottomBtn2 = (TextView) findViewById(R.id.right_btn2);
		bottom_bar = findViewById(R.id.bottom_bar);
		// Inflated without a parent and attached to the list only in initial; the text views below
		// are looked up inside them, not in the activity layout.
		header = View.inflate(this, R.layout.list_header_order_detail, null);
		footer = View.inflate(this, R.layout.list_footer_order_detail, null);
		orderNo = (TextView) header.findViewById(R.id.order_no);// 订单号
		orderState = (TextView) header.findViewById(R.id.order_state);// 订单状态
		customName = (TextView) header.findViewById(R.id.custom_name);// 收货人姓名
		phoneNumber = (TextView) header.findViewById(R.id.phone_number);// 收获人号码
		address = (TextView) header.findViewById(R.id.address);// 收货人地址
		orderCreatedDate = (TextView) footer.findViewById(R.id.order_created_date);// 订单创建日期
		coupon = (TextView) footer.findViewById(R.id.coupon);// 优惠券使用多少
		score = (TextView) footer.findViewById(R.id.score);// 钱包抵扣金额
		goodsPrice = (TextView) footer.findViewById(R.id.goods_total_price);// 订单商品总额
		mailPrice = (TextView) footer.findViewById(R.id.mail_price);// 邮费
		totalPrice = (TextView) footer.findViewById(R.id.price);// 实际支付
		initial();
	}

	private void initial() {
		// Stops any earlier timer so two countdowns never write to endtime at once.
		if (count_downtime != null) {
			count_downtime.cancel();
		}
		if (mOrderInfo == null)
			return;
		// A null value skips the countdown text entirely, while zero or less shows 00:00:00 at
		// once.
		if(mOrderInfo.downtimeSecond!=null){
			if (mOrderInfo.downtimeSecond > 0) {
				// Seconds to milliseconds: 90 left gives 90000, ticking every 1000 ms, so onTick
				// fires about 90 times before onFinish.
				long leftTimes = mOrderInfo.downtimeSecond*1000;
				count_downtime = new CountDownTimer(leftTimes, 1000) {
					@Override
					public void onTick(long millisUntilFinished) {
						endtime.setText("付款剩余时间\n" + MyTool.dealTime(millisUntilFinished));
					}
		
					@Override
					public void onFinish() {
						endtime.setText("付款剩余时间\n" + "00:00:00");
					}
		
				}.start();
			} else {
				endtime.setText("付款剩余时间\n" + "00:00:00");
			}
		}
		orderNo.setText(mOrderInfo.ororderno);
		orderState.setText(Utils.getOrderStateText(mOrderInfo.orstatus));
		customName.setText("收货人：" + mOrderInfo.orreceivename);
		
		// Visibility depends on the displayed state text, so it follows whatever
		// Utils.getOrderStateText returns for the status.
		if(!orderState.getText().toString().equals("待付款")){
			endtime.setVisibility(View.GONE);
		}else{
			endtime.setVisibility(View.VISIBLE);
		}
		
		// Masks only 11-character numbers, replacing indices 3 through length-5 (3..6):
		// 13812345678 becomes 138****5678. Any other length leaves the phone view untouched.
		if (!TextUtils.isEmpty(mOrderInfo.orreceiveno)
				&& mOrderInfo.orreceiveno.length() == 11) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < mOrderInfo.orreceiveno.length(); i++) {
				char c = mOrderInfo.orreceiveno.charAt(i);
				if (i >= 3
						&& i <= mOrderInfo.orreceiveno.length() - 5) {
					sb.append("*");
				} else {
					sb.append(c);
				}
			}
		
			phoneNumber.setText(sb.toString());
		}
		
		address.setText("收货地址：" + mOrderInfo.orreceiveaddress);
		// Coupon and wallet deductions are written only when nonzero; otherwise the footer keeps
		// its layout default.
		if(mOrderInfo.orcouponprice!=0){
			coupon.setText("-¥"+ myTool.score(mOrderInfo.orcouponprice+""));
		}
		if(mOrderInfo.orwalletprice!=0){
			score.setText("-¥"+ myTool.score(mOrderInfo.orwalletprice+""));
		}
		orderCreatedDate.setText(mOrderInfo.orcreatedate);
		goodsPrice.setText("¥"
				+myTool.score(mOrderInfo.ortotalprice + ""));
		// Anything below 0.00001, negative values included, is shown as ¥0.00 rather than
		// formatted.
		mailPrice.setText(mOrderInfo.ormailprice< 0.00001 ? "¥0.00"
				: "¥"
						+ myTool.score(mOrderInfo.ormailprice+""));
		totalPrice.setText("¥"
				+ myTool.score(mOrderInfo.orrealprice+""));
		
		// Header and footer are added before setAdapter, the order older ListView versions
		// require.
		orderGoods.addHeaderView(header);
		orderGoods.addFooterView(footer);
		mAdapter = new OrderDetailGoodsAdapter(MyOrderDetailActivity.this);
		orderGoods.setAdapter(mAdapter);
		mAdapter.setOrderInfo(mOrderInfo);
		mAdapter.setData(mOrderInfo.lop);
		

		bottomBtn1.setOnClickListener(this);
		bottomBtn2.setOnClickListener(this);
		bottomBtn1.setVisibility(new Utils().getOrderDetailStateBtn1Visibility(mOrderInfo.orstatus));
		bottomBtn2.setVisibility(new Utils().getOrderDetailStateBtn2Visibility(mOrderInfo.orstatus));
		// The bar is hidden only when both buttons and the countdown are all gone.
		if ((bottomBtn1.getVisibility() == View.GONE) && (bottomBtn2.getVisibility() == View.GONE) && (endtime.getVisibility() == View.GONE)) {
			bottom_bar.setVisibility(View.GONE);
		} else {
			bottom_bar.setVisibility(View.VISIBLE);
		}
		
		bottomBtn1.setText(Utils.getOrderStateBtn1Text(mOrderInfo.orstatus));
		bottomBtn2.setText(Utils.getOrderStateBtn2Text(mOrderInfo.orstatus));
	}

	/**
	 * 商品实际总价
	 * 
	 * @param mOrderInfo
	 * @return
	 */
	double getRealPrice(OrderInfo mOrderInfo) {
		// Adds unit prices without multiplying by count: two lines priced 10 with count 3 give 20.
		double total = 0;
		for (OrderGoodsInfo mGoods : mOrderInfo.lop) {
			total += mGoods.opproprice;
		}
		return total;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful return from the comment screen is handled; other results are ignored.
		if (resultCode == RESULT_OK && requestCode == REQUEST_COMMENT_GOODS_CODE) {
			if (data == null) {
				return;
			}
			// The local variable shadows the field; the state text is taken from the goods item's
			// opshipstatus.
			OrderGoodsInfo mOrderInfo = (OrderGoodsInfo) data
					.getSerializableExtra("extra_order_info");
			if (mOrderInfo != null) {
				orderState.setText(Utils
						.getOrderStateText(mOrderInfo.opshipstatus));
				mAdapter.setGoodsCommentStatus(mOrderInfo);
			}
		}
	}
	/**
	 * 订单商品总额
	 */
	double getAndTotalPrice() {
		// Unit price times count per line: 12.5×2 plus 3×1 gives 28.
		total = 0;
		for (OrderGoodsInfo mGoods : mOrderInfo.lop) {
			total += mGoods.opproprice * mGoods.opprocount;
		}
		return total;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.right_btn1:
			// Only statuses 1 (cancel) and 3 (logistics) act on button 1; other statuses do
			// nothing.
			switch (mOrderInfo.orstatus) {
			case 1:// 待付款
				// 取消订单
				requestRemoveOrder("您确定取消订单吗?");
				break;
			case 3:// 已发货
				// 查看物流
				Intent mIntent = new Intent(this, LogisticsActivity.class);
				mIntent.putExtra("extra_expid", mOrderInfo.orexpid);
				mIntent.putExtra("order_expno", mOrderInfo.orexpno);
				startActivity(mIntent);
				break;
			}
			break;
		case R.id.right_btn2:
			onClickBtn2(mOrderInfo);
			break;
		default:
			break;
		}
	}

	/**
	 * 这个按钮的逻辑
	 * 
	 * @param mOrderInfo
	 */
	private void onClickBtn2(final OrderInfo mOrderInfo) {
		// Status 1 opens the Alipay cashier, 2 shows a reminder dialog, 3 asks to confirm receipt,
		// 4 opens this screen again; any other status does nothing.
		switch (mOrderInfo.orstatus) {
		case 1:// 待付款
			// 去支付
			Intent aliIntemt = AliPayUtils.makeIntentToCashier(this, mOrderInfo.orrealprice, mOrderInfo.ororderno);
			startActivity(aliIntemt);
			break;
		case 2:// 待发货
			// 催单发货
			NoticeSentDialog dialog = new NoticeSentDialog(this);
			dialog.show();
			break;
		case 3:// 已发货
			// 确认收货
			final ConfirmDialog mConfirmDialog = new ConfirmDialog(this);
			mConfirmDialog.setMessage("您确定已经收到货了吗？");
			mConfirmDialog.setListner(new ConfirmDialog.OnConfirmListner() {
				@Override
				public void confirm() {
					showLoading();
					// The user id is read from app preferences, with an empty string when none is
					// stored; 4 is the new status sent.
					ServerApi.updateOrderStatus(XiaoWanApp.pf.getString(
							"userId", ""), mOrderInfo.ororderno, 4,
							new HttpResponseHander<Callback>(
									MyOrderDetailActivity.this, Callback.class) {
								@Override
								public void onSuccess(Callback result) {
									dismissLoading();
									MyOrderDetailActivity.this.finish();
								}

								@Override
								public void onFailure(int errorCode) {
									dismissLoading();
									// The error code goes to myTool.gosonConnect and the screen
									// stays open.
									myTool.gosonConnect(mContext, errorCode);

								}
							});
				}

				@Override
				public void cancel() {

				}
			});
			mConfirmDialog.show();

			break;
		case 4:// 已完成
			// Starts a fresh instance of this same screen with the same order on top of the
			// current one.
			Intent mIntent = new Intent(MyOrderDetailActivity.this,
					MyOrderDetailActivity.class);
			mIntent.putExtra(MyOrderDetailActivity.EXTRA_ORDER, mOrderInfo);
			startActivity(mIntent);
			break;
		default:
			break;
		}
	}

	/**
	 * 请求取消订单
	 */
	private void requestRemoveOrder(String msg) {
		// One dialog is reused across calls, but its message and listener are replaced each time.
		if (mDialog == null) {
			mDialog = new ConfirmDialog(MyOrderDetailActivity.this);
		}
		mDialog.setMessage(msg);
		mDialog.setListner(new ConfirmDialog.OnConfirmListner() {

			@Override
			public void confirm() {
				// 请求取消订单
				showLoading();
				// Only the order number is sent; on failure the loading indicator is hidden with
				// no further feedback.
				ServerApi.cancalOrder(
						mOrderInfo.ororderno,
						new HttpResponseHander<Callback>(
								MyOrderDetailActivity.this, Callback.class) {

							@Override
							public void onSuccess(Callback result) {
								dismissLoading();
								MyOrderDetailActivity.this.finish();
							}

							@Override
							public void onFailure(int errorCode) {
								dismissLoading();
							}
						});
			}

			@Override
			public void cancel() {

			}
		});
		mDialog.show();
	}

	@Override
	protected void onDestroy() {
		if (count_downtime != null) {
			count_downtime.cancel();
		}
		// Calls finish before the base class teardown.
		this.finish();
		super.onDestroy();
	}

	static class MyHandler extends Handler {
		/**
		 * Soft reference, so the static handler does not hold the activity strongly.
		 */
		SoftReference<MyOrderDetailActivity> mActivityReference;

		MyHandler(MyOrderDetailActivity activity) {
			mActivityReference = new SoftReference<MyOrderDetailActivity>(
					activity);
		}

		@Override
		public void handleMessage(Message msg) {
			// Null once the activity is collected, in which case the message is dropped; only what
			// 110 is handled.
			final MyOrderDetailActivity activity = mActivityReference.get();
			if (activity != null) {
				switch (msg.what) {
				case 110:
					activity.finish();
					break;
				}
			}
		}
	}

}
