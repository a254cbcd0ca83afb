/*
 * Coupon category id and name, with the HomeCoupon list that belongs to it.
 */
package com.elbelix.xiaowan.vo.bean;

import java.util.ArrayList;

/**
 * 主页券.
 */
public class HomeTypeCoupon {
	public int clfId;
	public String clfName;
	/**
	 * 该分类下面的优惠券.
	 */
	public ArrayList<HomeCoupon> couponList;
}
