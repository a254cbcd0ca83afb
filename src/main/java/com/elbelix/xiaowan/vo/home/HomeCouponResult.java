/*
 * Extends Callback with clasCouponList, a list of HomeTypeCoupon entries.
 */
package com.elbelix.xiaowan.vo.home;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.HomeTypeCoupon;

import java.util.ArrayList;

public class HomeCouponResult extends Callback {
    public ArrayList<HomeTypeCoupon> clasCouponList;
}
