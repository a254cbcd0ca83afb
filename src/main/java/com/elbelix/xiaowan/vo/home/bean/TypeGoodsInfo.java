/*
 * Same category fields as TypeGoods, but without the selection flag.
 */
package com.elbelix.xiaowan.vo.home.bean;

public class TypeGoodsInfo {
	public int clfidm;
	public String clfnamem;
	public int clfsortm;
	public String clflogom;
	public int clffatheridm;
	public int owndefault;// 默认
}
