/*
 * Parent category that holds its child categories in classon, with paging and sort fields and a UI
 * flag for whether it is expanded.
 */
package com.elbelix.xiaowan.vo.home.bean;

import java.util.ArrayList;

public class TypesGoods {
	public String clflogo;
	public int clffatherid;
	public String clfname;
	public int clfid;
	public int owndefault;
	public ArrayList<TypeGoods> classon;// 商品类型

	public int pagebegin;
	public int pageend;
	public int sortWords;
	public int updown;
	public int clfsort;
	public int clfsellerid;
	public boolean isExpland = false;
}
