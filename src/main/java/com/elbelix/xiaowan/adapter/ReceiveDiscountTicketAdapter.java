/*
 * Shows claimable HomeCoupon entries with their spend threshold, discount, validity range and
 * remaining count, and lets the user claim one. A tap opens the login screen when the user is not
 * logged in. Otherwise the server is called only if the coupon is not yet held and its count is
 * above zero. A successful claim marks the item as held, lowers its count by one and redraws the
 * list, so the button switches to the claimed text. A single LoadingDialog built in the
 * constructor covers every request.
 */
package com.elbelix.xiaowan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.register.LoginActivity;
import com.elbelix.xiaowan.adapter.base.AbstractAdapter;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.HomeCoupon;
import com.android.custom.widget.dialog.LoadingDialog;

public class ReceiveDiscountTicketAdapter  extends AbstractAdapter<HomeCoupon> {

	public ReceiveDiscountTicketAdapter(Context mContext) {
		super(mContext);
		// Shown before each claim request and dismissed in both the success and failure callbacks.
		mDialog = new LoadingDialog(mContext);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder mHolder = null;
		if(convertView == null) {
			mHolder = new Holder();
			convertView = View.inflate(mContext, R.layout.item_receive_discount_ticket, null);
			mHolder.discountDeduction = (TextView) convertView.findViewById(R.id.discount_deductions);
			mHolder.lowerLimit = (TextView) convertView.findViewById(R.id.lower_limit);
			mHolder.availableDate = (TextView) convertView.findViewById(R.id.available_date);
			mHolder.lowerLimit2 = (TextView) convertView.findViewById(R.id.lower_limit2);
			mHolder.receiveBtn = convertView.findViewById(R.id.recevie_now);
			mHolder.cheeperPrice = (TextView) convertView.findViewById(R.id.cheeper_price);
			mHolder.receiveText = (TextView) convertView.findViewById(R.id.receive_text);
			mHolder.count = (TextView) convertView.findViewById(R.id.count);
			convertView.setTag(mHolder);
		} else {
			mHolder = (Holder) convertView.getTag();
		}
		
		final HomeCoupon discountTicketInfo = getItem(position);
		mHolder.count.setText(discountTicketInfo.count+"张可领");
		mHolder.discountDeduction.setText("满"+discountTicketInfo.priceline + "减"+discountTicketInfo.cheepprice);
		mHolder.cheeperPrice.setText("￥"+ discountTicketInfo.cheepprice);
		mHolder.lowerLimit.setText("满"+discountTicketInfo.priceline + "可用.1可用");
		mHolder.lowerLimit2.setText("满"+discountTicketInfo.priceline + "可用.1可用");
		mHolder.availableDate.setText(discountTicketInfo.beginTime + "~" + discountTicketInfo.endTime);
		
		// An ishave of 1 means the coupon is already claimed; any other value shows the claim-now
		// text.
		mHolder.receiveText.setText(discountTicketInfo.ishave == 1 ? "已领取" : "立即领取");
		mHolder.receiveBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// When not logged in, LoginActivity is opened with an empty from_loging extra, and
				// no request is made.
				if(PreferUtils.getLoginState(mContext)) {
					// A tap on a coupon whose ishave is not 0 does nothing.
					if(discountTicketInfo.ishave == 0) {
						// A count of 0 or below shows a sold-out toast without contacting the
						// server.
						if(discountTicketInfo.count>0){
							requestDiscount(position);
						}else{
							toastUtils.show(mContext, "优惠劵已经被领完啦！");
						}
					}
				} else {
					Intent intent = new Intent(mContext, LoginActivity.class);
					intent.putExtra("from_loging", "");
					mContext.startActivity(intent);
				}
			}
		});
		return convertView;
	}

	public static class Holder {
		public TextView discountDeduction;
		public TextView lowerLimit;
		public TextView lowerLimit2;
		public TextView availableDate;
		public View receiveBtn;
		public TextView receiveText;
		public TextView cheeperPrice;
		public TextView count;
	}
	private LoadingDialog mDialog;
	/**
	 * Reads the item again by position when the request starts, then sends the stored uid and the
	 * coupon's couponId to receiveDiscountTicket.
	 */
	private void requestDiscount(final int position) {
		final HomeCoupon discountTicketInfo = getItem(position);
		mDialog.show();
		String uid=PreferUtils.getUid(mContext);
		
		ServerApi.receiveDiscountTicket(uid, discountTicketInfo.couponId, new HttpResponseHander<Callback>(mContext, Callback.class) {
			@Override
			public void onSuccess(Callback result) {
				mDialog.dismiss();
				toastUtils.show(mContext, "领券成功！");
				// Local state changes only on success: for example, count 3 becomes 2 and ishave
				// becomes 1, and notifyDataSetChanged rebinds the rows so the new text and count
				// appear.
				discountTicketInfo.ishave = 1;
				discountTicketInfo.count=discountTicketInfo.count-1;
				notifyDataSetChanged();
			}

			@Override
			public void onFailure(int errorCode) {
				// On failure only the dialog is closed; the coupon's fields stay as they were, so
				// the user can tap again.
				mDialog.dismiss();
			}
			
		});
	}
	/**
	 * Set when the field is declared, so it exists before any click handler can run.
	 */
	private ToastUtils toastUtils = new ToastUtils();
}
