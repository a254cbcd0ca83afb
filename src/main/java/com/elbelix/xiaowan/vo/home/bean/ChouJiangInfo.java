/*
 * Plain public-field record of one lottery entry, with no checks or behaviour.
 */
package com.elbelix.xiaowan.vo.home.bean;

public class ChouJiangInfo {
	public int raid;// ID
	public String raimgurl;// 抽奖背景地址
	public int sort;
	public String radescription;
	public String rahrefurl;// 地址

}
