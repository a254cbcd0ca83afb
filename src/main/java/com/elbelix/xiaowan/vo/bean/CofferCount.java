/*
 * Serializable wallet summary: a balance and per-level unwithdrawn amounts as boxed Double, which
 * are null when absent, plus a string withdrawal amount and a user id.
 */
package com.elbelix.xiaowan.vo.bean;

import java.io.Serializable;

public class CofferCount implements Serializable {

	/**
	 * 红包余额
	 */
	public Double amount;
	/**
	 * 成为导师未提现金额
	 */
	public Double amountLv3;
	/**
	 * 红娘未提现金额
	 */
	public Double amountLv2;
	public String withdrawal_amount;
	/**
	 * 媒婆未提现金额
	 */
	public Double amountLv1;
	/**
	 * 待确认金额
	 */
	public Double comfirmAmount;
	public int uId;

}
