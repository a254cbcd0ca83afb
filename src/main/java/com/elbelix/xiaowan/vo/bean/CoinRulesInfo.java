package com.elbelix.xiaowan.vo.bean;

/**
 * Description：豆币规则
 */
public class CoinRulesInfo {

	/*
	 * coinid:1, coinpercent:1, coinchangemoney:1,
	 * coincoinleastcount:1,leastmailprice:1,mailprice:1
	 */
	/**
	 * 规则id
	 */
	public int coinid;
	/**
	 * 百分比
	 */
	public double coinpercent;
	/**
	 * 金额
	 */
	public double coinchangemoney;
	/**
	 * 最少个数
	 */
	public int coincoinleastcount;

	/**
	 * 免邮条件
	 */
	public double leastmailprice;

	/**
	 * Shipping fee that goes with the free-shipping threshold leastmailprice above.
	 */
	public double mailprice;
}
