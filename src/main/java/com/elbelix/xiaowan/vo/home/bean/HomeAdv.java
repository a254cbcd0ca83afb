package com.elbelix.xiaowan.vo.home.bean;

public class HomeAdv {
	public int distributing;// 分销商默认1
	public String href;// 链接
	public String imgurl;// 图片路径
	public int location;// 1 默认为banner广告
	/**
	 * Expected range is 1 to 4; nothing here enforces it.
	 */
	public int floorlevel;// 广告在哪一层显示1to 4
}
