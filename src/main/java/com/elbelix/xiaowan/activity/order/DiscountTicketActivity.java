/*
 * Shows the coupon list that the caller passes as a serialized ArrayList of HomeCoupon under
 * EXTRA, and feeds it to a DiscountTicketAdapter. The list is written to the saved-state bundle,
 * so a recreated activity reads it back from there.
 */
package com.elbelix.xiaowan.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.adapter.order.DiscountTicketAdapter;
import com.elbelix.xiaowan.utils.GDebug;
import com.elbelix.xiaowan.vo.bean.HomeCoupon;

import java.util.ArrayList;

/**
 * 优惠券列表
 */

public class DiscountTicketActivity extends BaseTitleActivity {

    public static final String TAG = "DiscountTicketActivity";
    public static final String EXTRA = "extra";
    private ArrayList<HomeCoupon> discountTicketInfos;
    private ListView listView;
    private DiscountTicketAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation, the saved copy is used instead of the intent extra.
        if (savedInstanceState != null) {
            discountTicketInfos = (ArrayList<HomeCoupon>) savedInstanceState.getSerializable(EXTRA);
        } else {
            discountTicketInfos = (ArrayList<HomeCoupon>) getIntent().getSerializableExtra(EXTRA);
        }

        setContentViewWithTop(R.layout.activity_discount_tickets);
        // The list must be non-null here, since size is read before the adapter is built.
        GDebug.e(TAG, "size: " + discountTicketInfos.size());

        listView = (ListView) findViewById(R.id.discount_ticket_list);
        mAdapter = new DiscountTicketAdapter(this, true);
        mAdapter.setData(discountTicketInfos);
        listView.setAdapter(mAdapter);

        setLeftImgEnable(View.VISIBLE);
        setTitleText("我的优惠劵");

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the same list under EXTRA, which the branch at the top of onCreate reads back.
        outState.putSerializable(EXTRA, discountTicketInfos);
    }

}
