package com.elbelix.xiaowan.vo.home.bean;

/**
 * plaid is spelled differently from plaId in PlateInfo and GroupInfoBean.
 */
public class ModelInfo {
	public String pladescription;// 描述
	public int plaid;// 板块id
	public String platitle;// 标题
}
