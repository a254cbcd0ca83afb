/*
 * Builds the Intent that opens the cashier screen, passing the order price and order number as
 * extras under fixed string keys.
 */
package com.elbelix.xiaowan.alipay;

import android.content.Context;
import android.content.Intent;

import com.elbelix.xiaowan.activity.order.CashierDesktopActivity;

public class AliPayUtils {

    public static Intent makeIntentToCashier(Context mContext, double price,String orderno) {
        Intent intent = new Intent(mContext, CashierDesktopActivity.class);
        intent.putExtra("extra_order_price", price);
        intent.putExtra("extra_order_no", orderno);
        return  intent;
    }







}
