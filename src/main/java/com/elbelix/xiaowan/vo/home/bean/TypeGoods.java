/*
 * One goods category record plus a UI flag marking whether it is selected.
 */
package com.elbelix.xiaowan.vo.home.bean;

public class TypeGoods {
	public int clfidm;
	public String clfnamem;
	public int clfsortm;
	public String clflogom;
	public int clffatheridm;
	public int owndefault;

	public boolean isChecked = false;
}
