package com.elbelix.xiaowan.vo.bean;

import com.elbelix.xiaowan.mode.CheckCanApplyTutorCallBack;

/**
 * 红包分发详情
 */
public class CofferDistributeInfo extends
		CheckCanApplyTutorCallBack {
	/**
	 * 支付订单记录id
	 */
	public int id;
	/**
	 * uId and orId tie this payout to one user and one order; lv says which commission tier it
	 * came from.
	 */
	public int uId;// 用户id
	public int orId;// 订单id
	/**
	 * 支付金额
	 */
	public double amount;
	/**
	 * 提现状态 0：待确认 1：已完成 2:已拒绝
	 */
	public int status;
	/**
	 * 佣金级别 3.导师 2.红娘 1.媒婆
	 */
	public int lv;
	public String orderno;// 订单号
	public double orRealprice;// 订单总价
	public int orstatus;// 订单状态

	public int pId;// 商品id
	/**
	 * 确认时间
	 */
	public String timerTime;
	public String updateTime;// 支付时间
}
