package com.elbelix.xiaowan.vo.home.bean;

/**
 * Same field set as GroupInfoBean; keep the two in step if either changes.
 */
public class PlateInfo {
	public int typeId;// 模块关联id
	public int plaId;// 板块id
	public String imgUrl;// 图片地址
	public int type;// 模块内部关联类型 商品 1、 分类 2
}
