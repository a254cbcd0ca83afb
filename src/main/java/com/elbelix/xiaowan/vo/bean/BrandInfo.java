/*
 * Brand id and name, with a client-side checked flag that defaults to false.
 */
package com.elbelix.xiaowan.vo.bean;

/**
 * 品牌.
 *
 */
public class BrandInfo {
	public int braid;
	public String braname;
	/**
	 * 是否选中。这是特定于移动端，
	 */
	public boolean isChecked = false;

}
