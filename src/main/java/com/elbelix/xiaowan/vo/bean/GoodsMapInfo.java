/*
 * Product detail record with price, postage, coupon threshold and discount, commission, score
 * earned, image lists and the coupons offered for this product.
 */
package com.elbelix.xiaowan.vo.bean;

import java.util.ArrayList;

public class GoodsMapInfo {
	public int proid;
	public double prooriginalprice;
	public double promailprice;
	public double priceline;
	public double cheepprice;
	public String prospecificationsid;
	/**
	 * 分享提成
	 */
	public double procommission;
	/**
	 * 商品购买后积分
	 */
	public int canGetScore;
	public String proshowauthentication;
	public String protitle;
	/**
	 * The image fields are lists here, so the JSON must hold arrays for them, not single strings.
	 */
	public ArrayList<String> proimgurl;
	public int prosellcount;
	public double proprice;
	public int procount;
	public int prodiscount;
	public ArrayList<String> prodetailimgrul;
	public ArrayList<String> prolistimg;
	public String profaceimg;
	/**
	 * proproattr is an int here but a String in GoodsInfo.
	 */
	public int proproattr;
	public int proclickcount;
	public int procollectioncount;
	public int procommentcount;
	public int procoinid;
	public String procreatedate;
	public String proclassification;
	/**
	 * 是否支持一级经销商,1支持。
	 */
	public int isFamily;
	/**
	 * 优惠券
	 */
	public ArrayList<HomeCoupon> couponList;
}
