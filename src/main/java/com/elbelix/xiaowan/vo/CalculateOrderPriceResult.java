/*
 * Server response extending Callback that carries a double realprice and an orderno string.
 */
package com.elbelix.xiaowan.vo;

import com.elbelix.xiaowan.vo.base.Callback;

public class CalculateOrderPriceResult extends Callback{
	public double realprice;
	public String orderno;
}
