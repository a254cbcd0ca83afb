/*
 * Server response extending Callback that carries a couponList of HomeTypeCoupon entries.
 */
package com.elbelix.xiaowan.vo;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.HomeTypeCoupon;

import java.util.ArrayList;

public class MyCouponResult extends Callback{
	public ArrayList<HomeTypeCoupon> couponList;
}
