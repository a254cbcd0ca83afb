/*
 * Server response extending Callback, carrying a CoinRulesInfo coinrule, an int walletmoney and an
 * orderCouponList of HomeCoupon entries.
 */
package com.elbelix.xiaowan.vo;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.CoinRulesInfo;
import com.elbelix.xiaowan.vo.bean.HomeCoupon;

import java.util.ArrayList;

public class OrderCouponResult extends Callback {
    public CoinRulesInfo coinrule;
    public int walletmoney;
    public ArrayList<HomeCoupon> orderCouponList;
}
