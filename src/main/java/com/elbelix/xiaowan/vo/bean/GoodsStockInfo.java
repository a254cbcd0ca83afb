/*
 * Stock line for one product: id, number, title, image URL, price and count.
 */
package com.elbelix.xiaowan.vo.bean;

public class GoodsStockInfo {
	public int proId;
	public String proNo;
	public String title;
	public String url;
	public double price;
	public int count;

}
