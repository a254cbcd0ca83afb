/*
 * Shows the user's orders in five tabs (all, awaiting payment, awaiting delivery, awaiting
 * receipt, awaiting review), each held by a BaseOrderFragment subclass with its own
 * AllOrderAdapter. onCreate builds the fragments and tab views in matching order, gives each
 * fragment its status code, and shows the tab asked for in the start intent. Tab clicks go through
 * switchContent, which hides the current fragment, held in `from`, and adds or shows the chosen
 * one. Each order row offers buttons whose action depends on the order status: cancel, pay,
 * remind, confirm receipt, open detail or delete. Leaving by the back key or the title's left
 * image returns result code 222 with an empty intent.
 */
package com.elbelix.xiaowan.activity.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.adapter.base.AbstractAdapter;
import com.elbelix.xiaowan.adapter.order.OrderGoodsAdapter;
import com.elbelix.xiaowan.alipay.AliPayUtils;
import com.elbelix.xiaowan.dialog.ConfirmDialog;
import com.elbelix.xiaowan.dialog.NoticeSentDialog;
import com.elbelix.xiaowan.fragment.BaseOrderFragment;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.tools.MyTool;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.utils.Utils;
import com.elbelix.xiaowan.vo.OrderResult;
import com.elbelix.xiaowan.vo.bean.OrderGoodsInfo;
import com.elbelix.xiaowan.vo.bean.OrderInfo;
import com.elbelix.xiaowan.widget.controller.ScllorTabView;
import com.elbelix.xiaowan.widget.controller.TabBarController;
import com.android.custom.widget.dialog.LoadingDialog;

import io.vov.vitamio.utils.Log;

import java.util.ArrayList;

/**
 * 我的订单
 * 
 */
public class MyOrderActivity extends BaseTitleActivity {
	/**
	 * Int extra that picks the first tab shown; when it is absent the index is 0, the all-orders
	 * tab.
	 */
	public static final String EXTRA_TAB = "extra_tab";

	private PaddingPayFragment mPaddingPayFragment;
	private PaddingCommentFragment mCommentFragment;
	private PaddingDelivery mPaddingDelivery;
	private PaddingReceiveGoods mPaddingReceiveGoods;
	private AllOrderFragment mAllOrderFragment;

	/**
	 * Empty intent returned with result code 222 from both exit paths; it carries no extras.
	 */
	private Intent intent;

	/**
	 * Values 0 to 4 are tab positions and match the indices of `fragments` and of the tab views.
	 * Values 1 to 6 also equal the orstatus codes tested in the adapter, so TRANSATION_DONE and
	 * TRANSATION_CLOSED are status codes with no tab of their own.
	 */
	public interface Order {
		public static final int ALL_ORDER_TAB = 0;
		public static final int PADDING_PAY_ORDER_TAB = 1;
		public static final int PADDING_DELIVERY_TAB = 2;
		public static final int PADDING_RECEIVE_GOODS_TAB = 3;
		public static final int PADDING_COMMENT_TAB = 4;
		public static final int TRANSATION_DONE = 5;
		public static final int TRANSATION_CLOSED = 6;
	}

	public TabBarController myOrderBarController;

	/**
	 * Index in this list is the tab position passed to onClickTab, so its order must stay the same
	 * as the order of the tab views built in onCreate.
	 */
	public ArrayList<Fragment> fragments;
	private int tab;
	/**
	 * Fragment currently visible; switchContent hides it and compares it with the target, so it
	 * must be set before the first tab click.
	 */
	public android.support.v4.app.Fragment from;

	/**
	 * Maps a clicked tab position straight to a list index, so the view list and `fragments` must
	 * be the same length.
	 */
	private TabBarController.OnTabClickListenr mTabClickListenr = new TabBarController.OnTabClickListenr() {
		@Override
		public void onClickTab(int pos) {
			switchContent(fragments.get(pos));
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The tab fragments are inner classes that the fragment manager cannot rebuild; they are
		// made anew below, so their saved state is dropped before it is restored.
		if (savedInstanceState != null) savedInstanceState.remove("android:support:fragments");
		super.onCreate(savedInstanceState);
		intent = new Intent();
		setContentViewWithTop(R.layout.activity_my_order);
		setTitleText("我的订单");
		setLeftImgEnable(View.VISIBLE);
		setLeftImgClickListener(myClick);
		// A tab index above the last fragment is clamped to 0 further down.
		tab = getIntent().getIntExtra(EXTRA_TAB, 0);
		mAllOrderFragment = new AllOrderFragment();
		mPaddingPayFragment = new PaddingPayFragment();
		mPaddingDelivery = new PaddingDelivery();
		mPaddingReceiveGoods = new PaddingReceiveGoods();
		mCommentFragment = new PaddingCommentFragment();
		fragments = new ArrayList<Fragment>();
		fragments.add(mAllOrderFragment);
		fragments.add(mPaddingPayFragment);
		fragments.add(mPaddingDelivery);
		fragments.add(mPaddingReceiveGoods);
		fragments.add(mCommentFragment);
		
		// Each fragment gets the status code equal to its tab constant in Order, all orders being
		// 0.
		mAllOrderFragment.setOrderstatus(0);
		mPaddingPayFragment.setOrderstatus(1);
		mPaddingDelivery.setOrderstatus(2);
		mPaddingReceiveGoods.setOrderstatus(3);
		mCommentFragment.setOrderstatus(4);

		View tabs = findViewById(R.id.bar_view);
		ArrayList<TextView> views = new ArrayList<TextView>();
		views.add((TextView) tabs.findViewById(R.id.all_order));
		views.add((TextView) tabs.findViewById(R.id.padding_pay));
		views.add((TextView) tabs.findViewById(R.id.waitting_delivery));
		views.add((TextView) tabs.findViewById(R.id.waitting_receive_goods));
		views.add((TextView) tabs.findViewById(R.id.waitting_comment));
		ScllorTabView mTabView = (ScllorTabView) tabs.findViewById(R.id.tab_view);
		myOrderBarController = new TabBarController(this, views);
		myOrderBarController.setIndicatorView(mTabView);
		myOrderBarController.setOnTabClickListenr(mTabClickListenr);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// Clamps an out-of-range index: with five fragments, tab 4 gives 5 > 5 false and shows tab
		// 4, while tab 5 gives 6 > 5 and falls back to tab 0.
		int shown = (tab+1) > fragments.size() ? 0 : tab;
		// The first fragment is placed with replace; later switches hide and show instead, so
		// fragments already added keep their views and loaded lists.
		ft.replace(R.id.fragment_container, fragments.get(shown));
		ft.commit();
		// Must be the fragment just committed so the first switchContent hides the right one.
		from = fragments.get(shown);
		myOrderBarController.selectedItem(shown);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back consumes the event after setting the result, so the default back handling never
		// runs; it does the same as the title's left image.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(222, intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		default:
			break;
		}
	};

	/**
	 * 全部订单
	 * 
	 */
	class AllOrderFragment extends BaseOrderFragment {
		/**
		 * The five fragment classes are identical apart from the status code given in onCreate:
		 * each builds its own adapter, replaces its data on refresh and appends to it on load
		 * more.
		 */
		AllOrderAdapter mAllOrderAdapter;

		/**
		 * The adapter is null until this runs, so the refresh and load-more callbacks rely on it
		 * running first.
		 */
		@Override
		public void onViewCreated() {
			mAllOrderAdapter = new AllOrderAdapter(mContext);
			setAdapter(mAllOrderAdapter);
		}

		@Override
		public void onRefleshSuccess(OrderResult orderResult) {
			mAllOrderAdapter.setData(orderResult.orderList);
		}

		@Override
		public void onLoadMoreSuccess(OrderResult orderResult) {
			mAllOrderAdapter.addDatas(orderResult.orderList);
		}
	}

	/**
	 * 待付款
	 */
	class PaddingPayFragment extends BaseOrderFragment {
		private AllOrderAdapter mAllOrderAdapter;

		@Override
		public void onViewCreated() {
			mAllOrderAdapter = new AllOrderAdapter(mContext);
			setAdapter(mAllOrderAdapter);
		}

		@Override
		public void onRefleshSuccess(OrderResult orderResult) {
			mAllOrderAdapter.setData(orderResult.orderList);
		}

		@Override
		public void onLoadMoreSuccess(OrderResult orderResult) {
			mAllOrderAdapter.addDatas(orderResult.orderList);
		}
	}

	/**
	 * 待发货
	 */
	class PaddingDelivery extends BaseOrderFragment {
		AllOrderAdapter mAllOrderAdapter;

		@Override
		public void onViewCreated() {
			mAllOrderAdapter = new AllOrderAdapter(mContext);
			setAdapter(mAllOrderAdapter);
		}

		@Override
		public void onRefleshSuccess(OrderResult orderResult) {
			mAllOrderAdapter.setData(orderResult.orderList);
		}

		@Override
		public void onLoadMoreSuccess(OrderResult orderResult) {
			mAllOrderAdapter.addDatas(orderResult.orderList);
		}
	}

	/**
	 * 待收货
	 */
	class PaddingReceiveGoods extends BaseOrderFragment {
		AllOrderAdapter mAllOrderAdapter;

		@Override
		public void onViewCreated() {
			mAllOrderAdapter = new AllOrderAdapter(mContext);
			setAdapter(mAllOrderAdapter);
		}

		@Override
		public void onRefleshSuccess(OrderResult orderResult) {
			mAllOrderAdapter.setData(orderResult.orderList);
		}

		@Override
		public void onLoadMoreSuccess(OrderResult orderResult) {
			mAllOrderAdapter.addDatas(orderResult.orderList);
		}
	}

	/**
	 * 待评价
	 */
	class PaddingCommentFragment extends BaseOrderFragment {
		AllOrderAdapter mAllOrderAdapter;

		@Override
		public void onViewCreated() {
			mAllOrderAdapter = new AllOrderAdapter(mContext);
			setAdapter(mAllOrderAdapter);
		}

		@Override
		public void onRefleshSuccess(OrderResult orderResult) {
			mAllOrderAdapter.setData(orderResult.orderList);
		}

		@Override
		public void onLoadMoreSuccess(OrderResult orderResult) {
			mAllOrderAdapter.addDatas(orderResult.orderList);
		}
	}

	/**
	 * 全部订单
	 */
	class AllOrderAdapter extends AbstractAdapter<OrderInfo> {
		public static final String TAG = "AllOrderAdapter";
		/**
		 * One confirmation dialog shared by cancel, confirm receipt and delete; it is created
		 * lazily and each use resets its message and listener, so the last caller's action is the
		 * one confirmed.
		 */
		private ConfirmDialog mConfirmDialog;
		/**
		 * Loading dialog shown while a server call runs and dismissed on both success and failure.
		 */
		private LoadingDialog mDialog;

		public AllOrderAdapter(Context mContext) {
			super(mContext);
			mDialog = new LoadingDialog(mContext);
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			// Rows are recycled: a new row inflates its views and gets its own OrderGoodsAdapter
			// for the nested goods list, while a reused row keeps that adapter and only swaps in
			// this order's goods.
			final OrderInfo mOrderInfo = (OrderInfo) getItem(position);
			Holder mHolder;
			if (view == null) {
				mHolder = new Holder();
				view = View.inflate(mContext, R.layout.item_order, null);
				mHolder.looks_Logistics = (TextView) view.findViewById(R.id.looks_Logistics);
				mHolder.customName = (TextView) view.findViewById(R.id.custom_name);
				mHolder.orderGoods = (ListView) view.findViewById(R.id.order_list);
				mHolder.orderState = (TextView) view.findViewById(R.id.order_state);
				mHolder.totalPrice = (TextView) view.findViewById(R.id.order_total_money);
				mHolder.btn1 = (TextView) view.findViewById(R.id.right_btn1);
				mHolder.btn2 = (TextView) view.findViewById(R.id.right_btn2);
				mHolder.time = (TextView) view.findViewById(R.id.order_created_date);
				mHolder.orderNo = (TextView) view.findViewById(R.id.order_no);
				OrderGoodsAdapter mAdapter = new OrderGoodsAdapter(mContext);
				mHolder.orderGoods.setAdapter(mAdapter);
				mAdapter.setData(mOrderInfo.lop);
				view.setTag(mHolder);
			} else {
				mHolder = (Holder) view.getTag();
				OrderGoodsAdapter mAdapter = (OrderGoodsAdapter) mHolder.orderGoods.getAdapter();
				mAdapter.setData(mOrderInfo.lop);
			}

			// Visibility and text come from orstatus on every call, and all listeners are rebound,
			// because a recycled row may have shown a different order before.
			mHolder.btn1.setVisibility(Utils.getOrderStateBtn1Visibility(mOrderInfo.orstatus));
			mHolder.btn2.setVisibility(Utils.getOrderStateBtn2Visibility(mOrderInfo.orstatus));
			mHolder.looks_Logistics.setVisibility(Utils.getOrderStateBtn3Visibility(mOrderInfo.orstatus));
			mHolder.looks_Logistics.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(mContext, LogisticsActivity.class);
					intent.putExtra("extra_expid", mOrderInfo.orexpid);
					intent.putExtra("order_expno", mOrderInfo.orexpno);
					startActivity(intent);
				}
			});

			mHolder.btn1.setText(Utils.getOrderStateBtn1Text(mOrderInfo.orstatus));
			mHolder.btn2.setText(Utils.getOrderStateBtn2Text(mOrderInfo.orstatus));

			Log.e(TAG, "orstatus: " + Utils.getOrderStateBtn2Visibility(mOrderInfo.orstatus));

			// For an order awaiting review, btn2 is hidden once every goods item has
			// opcommentstatus 1; with two items at 1 and 0 it keeps the visibility set above.
			// Since that visibility is reset each call, a recycled row does not keep GONE.
			if (mOrderInfo.orstatus == 4 && isAllGoodsAreCommented(position)) {
				mHolder.btn2.setVisibility(View.GONE);
			}

			mHolder.time.setText(mOrderInfo.orcreatedate);
			mHolder.orderNo.setText(mOrderInfo.ororderno);
			mHolder.customName.setText(mOrderInfo.orreceivename);
			mHolder.orderState.setText(Utils.getOrderStateText(mOrderInfo.orstatus));
			// The real price is turned into a string and formatted by MyTool.score before display.
			mHolder.totalPrice.setText(new MyTool().score("" + mOrderInfo.orrealprice));
			mHolder.btn1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					onClickBtn1(mOrderInfo);
				}
			});
			mHolder.btn2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					onClickBtn2(mOrderInfo);
				}

			});

			// Tapping a goods item and tapping the row both open the detail screen with the whole
			// order as "extra_order".
			mHolder.orderGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent intent = new Intent(mContext, MyOrderDetailActivity.class);
					intent.putExtra("extra_order", mOrderInfo);
					mContext.startActivity(intent);
				}
			});
			
			view.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, MyOrderDetailActivity.class);
					intent.putExtra("extra_order", mOrderInfo);
					mContext.startActivity(intent);
				}
			});

			return view;
		}

		/**
		 * True when every goods item has opcommentstatus 1, and also true for an empty goods list
		 * since the loop never runs; it stops at the first item that differs.
		 */
		private boolean isAllGoodsAreCommented(int position) {
			OrderInfo mOrderInfo = (OrderInfo) getItem(position);
			boolean result = true;
			for (OrderGoodsInfo orderGoodsInfo : mOrderInfo.lop) {
				if (orderGoodsInfo.opcommentstatus != 1) {
					result = false;
					break;
				}
			}
			return result;
		}

		/**
		 * Only status 1 (awaiting payment) has an action here, cancelling the order; all other
		 * statuses do nothing.
		 */
		private void onClickBtn1(OrderInfo mOrderInfo) {
			switch (mOrderInfo.orstatus) {
			case 1:
				requestRemoveOrder(mOrderInfo, "您确定取消订单吗?");
				break;
			default:
				break;
			}
		}

		/**
		 * 标识订单的当前状态 1:待支付 2:待发货 3:待收货 4:待评价 5:交易完成 6:交易关闭
		 * 
		 * @param mOrderInfo
		 */
		private void onClickBtn2(final OrderInfo mOrderInfo) {
			// Status 1 opens the Alipay cashier with the real price and order number, 2 shows a
			// reminder dialog, 3 asks to confirm receipt, 4 opens the detail screen, and 5 or 6
			// asks to delete the order.
			switch (mOrderInfo.orstatus) {
			case 1:
				Intent intent = AliPayUtils.makeIntentToCashier(mContext, mOrderInfo.orrealprice, mOrderInfo.ororderno);
				mContext.startActivity(intent);
				break;

			case 2:
				NoticeSentDialog dialog = new NoticeSentDialog(mContext);
				dialog.show();
				break;
			case 3:
				if (mConfirmDialog == null) {
					mConfirmDialog = new ConfirmDialog(mContext);
				}
				mConfirmDialog.setMessage("您确定已经收到货了吗？");
				mConfirmDialog.setListner(new ConfirmDialog.OnConfirmListner() {

					@Override
					public void confirm() {
						mDialog.show();
						// Moves the order to status 4, awaiting review; only success changes the
						// list, while failure just closes the loading dialog.
						ServerApi.updateOrderStatus(uId, mOrderInfo.ororderno, 4, new HttpResponseHander<com.elbelix.xiaowan.vo.base.Callback>(mContext, com.elbelix.xiaowan.vo.base.Callback.class) {

							@Override
							public void onSuccess(com.elbelix.xiaowan.vo.base.Callback result) {
								mDialog.dismiss();
								// The row is dropped from this adapter's data and the list redrawn
								// without reloading from the server; nothing here refreshes the
								// other tabs.
								remove(mOrderInfo);
								notifyDataSetChanged();
							}

							@Override
							public void onFailure(int errorCode) {
								mDialog.dismiss();
							}
						});
					}

					@Override
					public void cancel() {

					}
				});
				mConfirmDialog.show();
				break;
			case 4:
				Intent comment = new Intent(mContext, MyOrderDetailActivity.class);
				comment.putExtra("extra_order", mOrderInfo);
				mContext.startActivity(comment);
				break;
			case Order.TRANSATION_DONE:
			case Order.TRANSATION_CLOSED:
				deleteOrder(mOrderInfo, "你确定要删除订单吗?");
				break;
			default:
				break;
			}
		}

		/**
		 * 请求取消订单
		 * 
		 * @param mOrderInfo
		 */
		private void requestRemoveOrder(final OrderInfo mOrderInfo, String msg) {
			// Lazily creates the shared dialog before giving it this order's message and listener.
			if (mConfirmDialog == null) {
				mConfirmDialog = new ConfirmDialog(mContext);
			}
			mConfirmDialog.setMessage(msg);
			mConfirmDialog.setListner(new ConfirmDialog.OnConfirmListner() {

				@Override
				public void confirm() {
					mDialog.show();
					// Cancels the order on the server only after the user confirms; closing the
					// dialog with cancel does nothing.
					ServerApi.cancalOrder(mOrderInfo.ororderno, new HttpResponseHander<com.elbelix.xiaowan.vo.base.Callback>(mContext, com.elbelix.xiaowan.vo.base.Callback.class) {

						@Override
						public void onSuccess(com.elbelix.xiaowan.vo.base.Callback result) {
							mDialog.dismiss();
							remove(mOrderInfo);
							notifyDataSetChanged();
						}

						@Override
						public void onFailure(int errorCode) {
							mDialog.dismiss();
							// On failure the error code goes to MyTool.isGosnNet as well, and the
							// cast needs mContext to be an Activity.
							new MyTool().isGosnNet((Activity) mContext, errorCode);
						}
					});
				}

				@Override
				public void cancel() {

				}
			});
			mConfirmDialog.show();
		}

		/**
		 * 删除已完成订单
		 * 
		 * @param mOrderInfo
		 */
		private void deleteOrder(final OrderInfo mOrderInfo, String msg) {
			// Used for status 5 (done) and 6 (closed); it follows the same confirm, call and
			// remove steps as cancelling, but a failure only closes the loading dialog.
			if (mConfirmDialog == null) {
				mConfirmDialog = new ConfirmDialog(mContext);
			}
			mConfirmDialog.setMessage(msg);
			mConfirmDialog.setListner(new ConfirmDialog.OnConfirmListner() {

				@Override
				public void confirm() {
					mDialog.show();
					ServerApi.deleteCompleteOrder(mOrderInfo.ororderno, new HttpResponseHander<com.elbelix.xiaowan.vo.base.Callback>(mContext, com.elbelix.xiaowan.vo.base.Callback.class) {

						@Override
						public void onSuccess(com.elbelix.xiaowan.vo.base.Callback result) {
							mDialog.dismiss();
							remove(mOrderInfo);
							notifyDataSetChanged();
						}

						@Override
						public void onFailure(int errorCode) {
							mDialog.dismiss();
						}
					});
				}

				@Override
				public void cancel() {

				}
			});
			mConfirmDialog.show();
		}

		/**
		 * Views of one order row, looked up once at inflation and stored on the row with setTag.
		 */
		public class Holder {
			public TextView totalPrice;
			public TextView orderState;
			public TextView customName;
			public TextView time;
			public ListView orderGoods;
			public TextView btn1;
			public TextView btn2;
			public TextView looks_Logistics;
			public TextView orderNo;
		}
	}

	public void switchContent(Fragment to) {
		// Clicking the tab already shown does nothing. A fragment not yet added is added,
		// otherwise it is shown; in both cases the old one is only hidden, so its list and scroll
		// position stay.
		if (!from.equals(to)) {
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			if (!to.isAdded()) { // 先判断是否被add过
				ft.hide(from).add(R.id.fragment_container, to).commit();// 隐藏当前的fragment，add下一个到Activity中
			} else {
				ft.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
			}
			// Updated only after the commit so the next switch hides the fragment now visible.
			from = to;
		}
	}

	/**
	 * Title left image listener; like the back key it returns result 222 and finishes.
	 */
	View.OnClickListener myClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			setResult(222, intent);
			finish();
		}
	};

}
