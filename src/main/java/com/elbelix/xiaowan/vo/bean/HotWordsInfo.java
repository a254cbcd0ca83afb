/*
 * Search hot word with its id, a default flag and its text value.
 */
package com.elbelix.xiaowan.vo.bean;

/**
 * 热词实体
 */
public class HotWordsInfo {
	public int sid;
	public int siddefault;
	public String svalue;
}
