/*
 * Plain record of one category node, linked to its parent by id, with paging and sort fields.
 */
package com.elbelix.xiaowan.vo.home.bean;

public class TypeInfo {
	public int clffatherid;// 分类父节点id
	public int clfid;// id
	public String clfname;// 标题
	public int clfsort;
	public String clflogo;// 图片路径
	public String clfUrl;
	public int sortWords;
	public int clfsellerid;
	public int pagebegin;
	public int pageend;
	public int owndefault;
	public int updown;
}
