/*
 * Groups a brand list under a titled section that starts expanded.
 */
package com.elbelix.xiaowan.vo.bean;

import java.util.ArrayList;

public class BrandRootInfo {
	/**
	 * 品牌标题。
	 */
	public String title = "品牌";

	public boolean isExpland = true;

	/**
	 * 品牌
	 */
	public ArrayList<BrandInfo> bralist;

}
