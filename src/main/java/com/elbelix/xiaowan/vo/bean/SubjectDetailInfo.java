/*
 * One image entry of an album detail: album id, image, text, a string of praising user ids and
 * their count, the linked product, prices and title.
 */
package com.elbelix.xiaowan.vo.bean;

/**
 * Description：专辑详细图列表
 * <p/>
 * <style>属性名字是json字段</style>
 */
public class SubjectDetailInfo {
	/**
	 * 主键id
	 */
	public int sucid;
	public int suid;
	public String sucimgurl;
	public String suctext;
	public String sucpraiseuid;
	public int sucpraisecount;
	public int sucproid;
	public double sucprice;
	public double sucoriginprice;
	public String suctitle;
}
