/*
 * Serializable record of one delivery address for a user id, with recipient name, phone, area,
 * detailed address and a default-address flag.
 */
package com.elbelix.xiaowan.vo.bean;

import java.io.Serializable;

/**
 * 我的地址实体.
 */
public class AddressInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * 地址ID
	 */
	public int reid;
	/**
	 * 用户ID
	 */
	public int reuid;
	/**
	 * 收件人姓名
	 */
	public String rename;
	/**
	 * 收件人电话
	 */
	public String rephoneno;
	/**
	 * 省市区
	 */
	public String rearea;
	/**
	 * 详细地址
	 */
	public String readdress;
	/**
	 * 是否默认地址
	 */
	public int reisdefault;
}
