/*
 * Shows, in a bottom dialog, the coupons a logged-in user can receive for one category id.
 * onCreate builds the views and the adapter. Each show() then requests the coupons for clfId and
 * hands the returned list to the adapter.
 */
package com.elbelix.xiaowan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.adapter.ReceiveDiscountTicketTypesAdapter;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.utils.Utils;
import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.home.HomeCouponResult;

public class ReceiveDiscountTicketDialog extends Dialog{

	public static final String TAG = "ReceiveDiscountTicketDialog";
	private Context mContext;
	private String clfId;
	private ListView mListView;
	private View emptyView;
	private ReceiveDiscountTicketTypesAdapter mAdapter;

	public ReceiveDiscountTicketDialog(Context context,String clfId) {
		super(context);
		this.clfId = clfId;
		mContext = context;
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_receive_discount);
		mListView = (ListView) findViewById(R.id.receivable_discount_ticket_types);
		emptyView = findViewById(R.id.progressBar1);
		// The progress bar is shown as the empty view while the adapter has no rows.
		mListView.setEmptyView(emptyView);
		mAdapter = new ReceiveDiscountTicketTypesAdapter(mContext);
		mListView.setAdapter(mAdapter);
		getWindow().setWindowAnimations(R.style.AnimationDialog);
		Utils.setDialogAttributes((Activity) mContext,this, 1,0.5f, Gravity.BOTTOM);
		getWindow().setBackgroundDrawableResource(android.R.color.white);
	}
	
	/**
	 * 请求某个类别下的优惠券
	 * 
	 * @param clfId
	 */
	private void requestDiscountOfType(final String clfId) {
		// The user id comes from the app-wide preferences, or an empty string when none is stored.
		ServerApi.getDiscountTicketOfType(
				XiaoWanApp.pf.getString("userId", ""),
				clfId,
				new HttpResponseHander<HomeCouponResult>(mContext,
						HomeCouponResult.class) {

					@Override
					public void onSuccess(Callback result) {
						HomeCouponResult discountTicketResult = (HomeCouponResult) result;
						mAdapter.setData(discountTicketResult.clasCouponList);
					}

					@Override
					public void onFailure(int errorCode) {

						// On failure only the spinner is hidden, and the list stays empty.
						emptyView.setVisibility(View.GONE);

					}
				});
	}

	@Override
	public void show() {
		// On first display super.show() runs onCreate, so mAdapter and emptyView exist before the
		// request callbacks use them.
		super.show();
		// Logged-out users get no request, so the list is never filled.
		if(PreferUtils.getLoginState(mContext)){
			requestDiscountOfType(clfId);
		}
	}

}
