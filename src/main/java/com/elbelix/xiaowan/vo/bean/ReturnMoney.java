/*
 * Reply carrying the estimated refund amounts totalprice and opbprice as doubles.
 */
package com.elbelix.xiaowan.vo.bean;

import com.elbelix.xiaowan.vo.base.Callback;

/**
 * Description：预估退款返回
 */
public class ReturnMoney extends Callback {

	public double totalprice;
	public double opbprice;

}
