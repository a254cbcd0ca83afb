/*
 * Server response extending Callback, carrying an Orderpro list of OrderGoodsInfo2 entries and an
 * int pageSize.
 */
package com.elbelix.xiaowan.vo;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.OrderGoodsInfo2;

import java.util.ArrayList;

public class ReturnGoodsResult extends Callback{
	public int pageSize;
	public ArrayList<OrderGoodsInfo2> Orderpro;
}
