/*
 * Search result product: status, ids, image, title, commission, sales count and price.
 */
package com.elbelix.xiaowan.vo.bean;

/**
 * Description：搜索出来的商品实体
 */
public class SearchGoodsInfo {
	public int status;
	public int proid;
	public int lbwid;
	public String proimgurl;
	public String protitle;
	public double procommission;
	public int prosellcount;
	public double proprice;
}
