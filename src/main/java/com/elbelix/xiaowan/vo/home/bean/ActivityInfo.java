/*
 * Plain record of one activity entry with image, link, type, timing and status.
 */
package com.elbelix.xiaowan.vo.home.bean;

public class ActivityInfo {
	public String imgurl;// 作图链接地址
	public String url;// 网址
	public int type;// 网址1、地址2
	public int endSeconds;
	public int status;
}
