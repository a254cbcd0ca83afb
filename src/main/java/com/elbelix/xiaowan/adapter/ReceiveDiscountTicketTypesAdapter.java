/*
 * Groups coupons by type. Each row shows a type name and an inner ListView, backed by a
 * ReceiveDiscountTicketAdapter that holds that type's couponList. The inner adapter is created
 * once per inflated row; when the row is recycled, the same adapter is kept and only its data is
 * replaced.
 */
package com.elbelix.xiaowan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.adapter.base.AbstractAdapter;
import com.elbelix.xiaowan.vo.bean.HomeTypeCoupon;

public class ReceiveDiscountTicketTypesAdapter extends AbstractAdapter<HomeTypeCoupon>{

	public ReceiveDiscountTicketTypesAdapter(Context mContext) {
		super(mContext);
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Fetched before the inflate check because both branches need its couponList.
		final HomeTypeCoupon mTicketInfo = getItem(position);
		Holder mHolder = null;
		if(convertView == null) {
			mHolder = new Holder();
			convertView = View.inflate(mContext, R.layout.item_receive_discount_ticket_type, null);
			mHolder.count = (TextView) convertView.findViewById(R.id.tickets_count);
			mHolder.typeName = (TextView) convertView.findViewById(R.id.type_name);
			mHolder.mListView = (ListView) convertView.findViewById(R.id.receivable_discount_tickets);
			ReceiveDiscountTicketAdapter mAdapter = new ReceiveDiscountTicketAdapter(mContext);
			mHolder.mListView.setAdapter(mAdapter);
			mAdapter.setData(mTicketInfo.couponList);
			
			
			convertView.setTag(mHolder);
		} else {
			mHolder = (Holder) convertView.getTag();
			// The inner adapter is recovered from the ListView itself, not from a Holder field.
			ReceiveDiscountTicketAdapter mAdapter = (ReceiveDiscountTicketAdapter) mHolder.mListView.getAdapter();
			mAdapter.setData(mTicketInfo.couponList);
		}
		mHolder.typeName.setText(mTicketInfo.clfName);
		return convertView;
	}

	public static class Holder {
		public TextView typeName;
		public TextView count;
		public ListView mListView;
	}
}
