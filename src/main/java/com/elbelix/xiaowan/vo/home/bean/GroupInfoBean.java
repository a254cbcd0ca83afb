package com.elbelix.xiaowan.vo.home.bean;

/**
 * Same fields as PlateInfo; type says whether typeId is a goods or a category id.
 */
public class GroupInfoBean {
	public int typeId;// 模块关联id
	public int plaId;// 板块id
	public String imgUrl;// 图片地址
	public int type;// 模块内部关联类型 商品 1、 分类 2
}
