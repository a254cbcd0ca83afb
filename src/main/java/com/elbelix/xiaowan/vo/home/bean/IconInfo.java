package com.elbelix.xiaowan.vo.home.bean;

public class IconInfo {
	public String img;// 长按图标地址
	public String icon;// 图标地址
	public String endTime;// "0’也就是不限时间，如果长按图片弹出来的地址信息。
	public String key;// 如果碰到签到二字也就是点击跳到签到页面
	public int v;// 不用管
	/**
	 * Unset, type stays 0, which matches neither 1 nor 2.
	 */
	public int type;// 1为图片2为地址
}
