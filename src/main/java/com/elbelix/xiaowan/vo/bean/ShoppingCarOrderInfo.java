/*
 * Selectable, serializable cart row carrying the product record as delivered, plus the cart id,
 * coupon ids and commission tiers. Many number-like values, such as ids, sort and cartcount, are
 * strings here, so any arithmetic on them needs parsing that handles null or non-numeric text.
 */
package com.elbelix.xiaowan.vo.bean;

import com.elbelix.xiaowan.vo.base.SelectableItem;

import java.io.Serializable;

/**
 * 已经整理过是所有网络提供字段。
 */
public class ShoppingCarOrderInfo extends SelectableItem implements Serializable {
	/**
	 * 表主键id.
	 */
	public String cartid;
	public int prodiscount;
	public String prouid;
	public String profatherid;
	public String protitle;

	/**
	 * The prices are boxed Double and stay null when the JSON leaves them out, so unboxing them
	 * unchecked throws NullPointerException.
	 */
	public Double proprice;
	public Double prooriginalprice;
	/**
	 * 水单/佣资
	 */
	public Double procommission;
	/**
	 * The second and third commission tiers are strings, while the first, procommission, is a
	 * Double.
	 */
	public String procommissionsecond;
	public String procommissionthird;
	public String proplateid;

	public String prospecificationsid;
	public String profaceimg;
	public String proimgurl;
	public String prosellerid;
	public int prosellcount;
	public int proclickcount;
	public String procommentid;
	public String procreatedate;
	public String proistopselect;

	public int proid;
	/**
	 * 商品类型 DocConstant.PRO_ATTR_VIRTUAL 虚拟商品 multiple接口是虚拟商品
	 * DocConstant.PRO_ATTR_DEFAULT 普通商品
	 */
	public int proproattr;
	public int proshowauthentication;
	public int procount;
	public int procommentcount;
	public int procollectioncount;
	public String proexhibitionorderid;
	public int proclassification;

	public int procoinid;
	public String prodetailimgrul;
	public String proprocheepinfo;
	public String procheepinfo;
	public String procheeppriceid;
	public String sort;
	public String cartcount;
	public int probrandid;

	/**
	 * promailprice is an int here, while GoodsMapInfo and ShoppingCarOrderInfo2 hold it as a
	 * double.
	 */
	public int promailprice;
	public String ppastatus;
	public String pageend;
	public String comlevelid;

	public String pagebegin;

	/**
	 * 优惠券id组
	 */
	public String xlbwid;
	/**
	 * 优惠券id
	 */
	public String crclassificationid;

}
