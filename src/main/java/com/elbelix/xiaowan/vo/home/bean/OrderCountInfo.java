package com.elbelix.xiaowan.vo.home.bean;

public class OrderCountInfo {
	public int numCount;// 订单数量
	/**
	 * An unset orstatus reads as 0, the same as awaiting payment.
	 */
	public int orstatus;// 订单状态0, //待支付1,//已取消2,//待发货3,//已发货4,//待收货完成5,//全部
						// // ,6;//退款
}
