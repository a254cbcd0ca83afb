/*
 * Flat product record for listings: ids, title, images, prices, stock and sales counts, sort and
 * page values. Prices are doubles, but several ids and flags stay strings as received.
 */
package com.elbelix.xiaowan.vo.bean;

public class GoodsInfo {

	public int prodiscount;

	public String prospecificationsid;// 规格品牌等
	public String profaceimg;
	public int prosellcount;
	public String protitle;
	public int proid;
	public int prosellerid;
	public int prouid;
	public int profatherid;

	/**
	 * 描述商品是如何搜索出来的。
	 */
	public String proshowauthentication;
	public double prooriginalprice;
	/**
	 * 创建时间。
	 */
	public String procreatedate;
	public int procount;
	public String procommentid;
	public double proprice;
	public String proistopselect;
	public String proexhibitionorderid;
	public int sort;
	/**
	 * 商品标签id
	 */
	public int proplateid;
	public int promailtype;
	public String prodetailimgrul;
	/**
	 * 这个是商品支持的余op属性。预定义的。 类型。
	 */
	public String proproattr;

	public int procheeppriceid;

	public String proclassification;
	public int procoinid;
	/**
	 * 商品优惠价。
	 */
	public String proprocheepinfo;
	public int proclickcount;

	/**
	 * A single image URL string here, whereas GoodsMapInfo holds proimgurl as a list.
	 */
	public String proimgurl;

	public int ppastatus;
	public String procheepinfo;
	/**
	 * cartcount is an int here but a String in ShoppingCarOrderInfo, so one JSON shape cannot fill
	 * both classes the same way.
	 */
	public int cartcount;
	public int pageend;
	public int comlevelid;
	public int pagebegin;

}
