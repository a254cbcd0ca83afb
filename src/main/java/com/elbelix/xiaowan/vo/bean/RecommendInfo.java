/*
 * Serializable recommended product with price, commission, title, image and sales count, plus an
 * isCheck int from the server and a local isSelected flag that starts false.
 */
package com.elbelix.xiaowan.vo.bean;

import java.io.Serializable;

public class RecommendInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public int isCheck;
	/* 分享提成 */
	public double commission;
	public double proPrice;
	public int proId;
	public String proTitle;
	public int uId;
	public String proFaceimg;
	public int proSellcount;
	/**
	 * 是否选中。这是特定于移动端，
	 */
	public boolean isSelected = false;
}
