package com.elbelix.xiaowan.vo.bean;

/**
 * About-page text; every field stays null until set.
 */
public class AboutUsInfo {
	public String logo;
	public String name;
	public String copyright;
	public String title;
	public String content;
}
