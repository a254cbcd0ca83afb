/*
 * Lists HomeCoupon entries on top of AbstractAdapter's data handling. Each row shows the coupon's
 * priceline and cheepprice amounts, its minimum-spend text and its beginTime to endTime range.
 * When checkable is true, tapping a row hands the coupon back to the hosting Activity as its
 * result and closes it. When checkable is false, rows only display.
 */
package com.elbelix.xiaowan.adapter.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.adapter.base.AbstractAdapter;
import com.elbelix.xiaowan.vo.bean.HomeCoupon;

import java.util.ArrayList;

public class DiscountTicketAdapter extends AbstractAdapter<HomeCoupon> {
    public static final String TAG = "DiscountTicketAdapter";
    /**
     * True unless the constructor with the boolean turns it off, so the list constructor also
     * gives a selectable list.
     */
    private boolean checkable = true;

    public DiscountTicketAdapter(Context mContext) {
        super(mContext);
    }

    public DiscountTicketAdapter(Context mContext, boolean checkable) {
        super(mContext);
        this.checkable = checkable;
    }

    public DiscountTicketAdapter(Context mContext, ArrayList<HomeCoupon> mDataList) {
        super(mContext, mDataList);
    }



    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final Holder mHolder;
        if (view == null) {
            mHolder = new Holder();
            view = View.inflate(mContext, R.layout.item_classic_discount_ticket, null);
            mHolder.discountDeduction = (TextView) view.findViewById(R.id.discount_deductions);
            mHolder.lowerLimit = (TextView) view.findViewById(R.id.lower_limit);
            mHolder.overdue = (TextView) view.findViewById(R.id.overdue);
            mHolder.availableDate = (TextView) view.findViewById(R.id.available_date);
            view.setTag(mHolder);
        } else {
            mHolder = (Holder) view.getTag();
        }
        final HomeCoupon discountTicketInfo = getItem(position);
        mHolder.discountDeduction.setText("满" + discountTicketInfo.priceline + "减" + discountTicketInfo.cheepprice);
        mHolder.lowerLimit.setText("满" + discountTicketInfo.priceline + "可用");
        mHolder.availableDate.setText(discountTicketInfo.beginTime + "~" + discountTicketInfo.endTime);
        // The coupon goes back under the key "extra" with RESULT_OK, the same key
        // ConfirmOrdersAdapter uses when launching DiscountTicketActivity. mContext must be the
        // Activity whose result is set, otherwise the cast throws.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkable) {
                    Intent intent = new Intent();
                    intent.putExtra("extra", discountTicketInfo);
                    ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
                    ((Activity) mContext).finish();
                }
            }
        });
        return view;
    }

    public static class Holder {
        public TextView lowerLimit;
        public TextView discountDeduction;
        public TextView overdue;
        public TextView availableDate;
    }
}
