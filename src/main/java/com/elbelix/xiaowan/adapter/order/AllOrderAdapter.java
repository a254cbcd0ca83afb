/*
 * Binds each order to a row showing recipient, order number, date, state text, total and two
 * action buttons whose labels and visibility come from orstatus. Each row holds a nested list of
 * the order's goods, fed by an OrderGoodsAdapter that is reused when the row is recycled. Tapping
 * the row or a goods entry opens the order detail screen. Button taps are routed by status to
 * cancel, pay, shipping notice, confirm receipt, detail or delete. One loading dialog and one
 * lazily built confirm dialog are shared by all rows, and a successful server call removes the
 * order locally and redraws the list.
 */
package com.elbelix.xiaowan.adapter.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.order.MyOrderDetailActivity;
import com.elbelix.xiaowan.adapter.base.AbstractAdapter;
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
import com.android.custom.widget.dialog.LoadingDialog;

import io.vov.vitamio.utils.Log;

public class AllOrderAdapter extends AbstractAdapter<OrderInfo> {
	/**
	 * Created once in the constructor, shown during every server request and dismissed on both
	 * success and failure.
	 */
	private LoadingDialog mDialog;
	/**
	 * Built on first need and then reused; each action sets its own message and listener right
	 * before show, so only the last listener set is live.
	 */
	private ConfirmDialog mConfirmDialog;
	
	private OnRefleshListener onRefleshListener;
	
	public OnRefleshListener getOnRefleshListener() {
		return onRefleshListener;
	}

	public void setOnRefleshListener(OnRefleshListener onRefleshListener) {
		this.onRefleshListener = onRefleshListener;
	}

	public AllOrderAdapter(Context mContext) {
		super(mContext);
		mDialog = new LoadingDialog(mContext);
	}
	
	public static final String TAG = "AllOrderAdapter";
	
	
	
	public static interface OnRefleshListener{
		public void onReflesh();
	}
	
	/**
	 * Yields true only if every goods entry has opcommentstatus 1; an empty lop also yields true
	 * because the loop never runs.
	 */
	private boolean isAllGoodsAreCommented(int position){
		boolean bool = true;
		OrderInfo mOrderInfo = getItem(position);
		for(OrderGoodsInfo orderGoodsInfo:mOrderInfo.lop){
			if(orderGoodsInfo.opcommentstatus!=1){
				bool = false;
				break;
			}
		}
		return bool;
	}
	
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		Holder mHolder;
		
		final OrderInfo mOrderInfo = getItem(position);
		// A new row is inflated, its views are cached in a Holder tag and its nested list gets its
		// own adapter. A recycled row keeps that adapter and only swaps in the new goods.
		if(view==null){
			mHolder = new Holder();
			
			view = View.inflate(mContext, R.layout.item_order, null);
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
		}else{
			mHolder = (Holder) view.getTag();
			
			OrderGoodsAdapter mAdapter = (OrderGoodsAdapter) mHolder.orderGoods.getAdapter();
			mAdapter.setData(mOrderInfo.lop);
		}
		
		// Visibility and labels are reset on every bind because a recycled row may still show the
		// buttons of another status.
		mHolder.btn1.setVisibility(Utils.getOrderStateBtn1Visibility(mOrderInfo.orstatus));
		mHolder.btn2.setVisibility(Utils.getOrderStateBtn2Visibility(mOrderInfo.orstatus));
		mHolder.btn1.setText(Utils.getOrderStateBtn1Text(mOrderInfo.orstatus));
		mHolder.btn2.setText(Utils.getOrderStateBtn2Text(mOrderInfo.orstatus));
		
		
		Log.e(TAG,"orstatus: "+ Utils.getOrderStateBtn2Visibility(mOrderInfo.orstatus));
		
		// For status 4, button 2 is hidden once all goods are commented, overriding the visibility
		// set above. Two items with opcommentstatus 1 and 1 hide it; 1 and 0 leave it as Utils set
		// it.
		if(mOrderInfo.orstatus==4){
			if(isAllGoodsAreCommented(position)){
				mHolder.btn2.setVisibility(View.GONE);
			}
		}
		
		mHolder.time.setText(mOrderInfo.orcreatedate);
		mHolder.orderNo.setText(mOrderInfo.ororderno);
		mHolder.customName.setText(mOrderInfo.orreceivename);
		mHolder.orderState.setText(Utils.getOrderStateText(mOrderInfo.orstatus));
		mHolder.totalPrice.setText(new MyTool().score(mOrderInfo.orrealprice+""));
		// Listeners are re-attached on every bind, so a recycled row's buttons act on the order it
		// now shows.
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
		
		// A tap on a goods entry opens the same detail screen as a tap on the row below, passing
		// the order as extra_order.
		mHolder.orderGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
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
	 * Only status 1 has a button 1 action, which asks to cancel the order; any other status does
	 * nothing.
	 */
	private void onClickBtn1(OrderInfo mOrderInfo){
		switch (mOrderInfo.orstatus) {
		case 1:
			requestRemoveOrder(mOrderInfo, "您确定取消订单吗?");
			break;
		}
	}
	
	/**
	 * Status 1 starts Alipay payment for orrealprice and the order number, 2 shows a shipping
	 * notice, 3 confirms receipt, 4 opens the detail screen, and 5 or 6 delete the order. Other
	 * statuses do nothing.
	 */
	private void onClickBtn2(final OrderInfo mOrderInfo){
		switch (mOrderInfo.orstatus) {
		case 1:
			Intent payment = AliPayUtils.makeIntentToCashier(mContext,  mOrderInfo.orrealprice , mOrderInfo.ororderno);
			mContext.startActivity(payment);
			break;
			
		case 2:
			NoticeSentDialog dialog = new NoticeSentDialog(mContext);
			dialog.show();
			
			break;
			
		case 3:
			if(mConfirmDialog==null){
				mConfirmDialog = new ConfirmDialog(mContext);
			}
			
			mConfirmDialog.setMessage("您确定已经收到货了吗？");
			mConfirmDialog.setListner(new ConfirmDialog.OnConfirmListner() {
				
				@Override
				public void confirm() {
					mDialog.show();
					// The server is asked to set the order to status 4. The row is removed only on
					// success; on failure the loading dialog closes and the row stays.
					ServerApi.updateOrderStatus(uId, mOrderInfo.ororderno,4,new HttpResponseHander<Callback>(mContext, Callback.class) {

						@Override
						public void onSuccess(Callback result) {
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
		
			break;
			
		case 4:
				Intent intent = new Intent(mContext, MyOrderDetailActivity.class);
				intent.putExtra("extra_order", mOrderInfo);
				mContext.startActivity(intent);
	
			break;
			
		case 5:
		case 6:
			deleteOrder(mOrderInfo, "你确定要删除订单吗?");			
			break;
			
		}
	}
	
	/**
	 * Asks for confirmation with msg, then requests cancellation by order number. Success removes
	 * the order and redraws the list; failure only dismisses the loading dialog.
	 */
	private void requestRemoveOrder(final OrderInfo mOrderInfo, String msg){
		if(mConfirmDialog==null){
			mConfirmDialog = new ConfirmDialog(mContext);
		}
		mConfirmDialog.setMessage(msg);
		mConfirmDialog.setListner(new ConfirmDialog.OnConfirmListner() {
			
			@Override
			public void confirm() {
				mDialog.show();
				ServerApi.cancalOrder(mOrderInfo.ororderno,new HttpResponseHander<Callback>(mContext, Callback.class) {
					@Override
					public void onSuccess(Callback result) {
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
	 * Uses the same confirm-then-request flow as requestRemoveOrder, but calls the delete
	 * endpoint; it is reached from statuses 5 and 6.
	 */
	private void deleteOrder(final OrderInfo mOrderInfo , String msg){
		if(mConfirmDialog==null){
			mConfirmDialog = new ConfirmDialog(mContext);
		}
		mConfirmDialog.setMessage(msg);
		mConfirmDialog.setListner(new ConfirmDialog.OnConfirmListner() {
			
			@Override
			public void confirm() {
				mDialog.show();
				
				ServerApi.deleteCompleteOrder(mOrderInfo.ororderno, new HttpResponseHander<Callback>(mContext, Callback.class) {

					@Override
					public void onSuccess(Callback result) {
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
	 * Row views kept as the row's tag, so recycled rows skip findViewById.
	 */
	public static class Holder{
		public TextView customName;
		public ListView orderGoods;
		public TextView orderState;
		public TextView time;
		public TextView totalPrice;
		public TextView orderNo;
		
		public TextView btn1;
		public TextView btn2;
	}
}
