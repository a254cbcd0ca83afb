/*
 * Serializable home-page coupon with category id, integer face value and threshold, time window,
 * an owned flag and a count.
 */
package com.elbelix.xiaowan.vo.bean;

import java.io.Serializable;

/**
 * 主页用的券。
 */
public class HomeCoupon implements Serializable {

	/**
	 * 主键。
	 */
	public int couponId;
	/**
	 * 券分类id。
	 */
	public int clfId;
	public int cheepprice;
	public int priceline;
	/**
	 * 起始时间
	 */
	public String beginTime;
	/**
	 * 结束时间。
	 */
	public String endTime;
	/**
	 * 是否已经拥有.
	 */
	public int ishave;
	public int count;

}
