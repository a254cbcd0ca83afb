/*
 * Secondary product detail reply extending Callback: other goods of the same kind, coin rules,
 * comment total, discount tickets, and the int producollectionCount, which the class comment does
 * not list.
 */
package com.elbelix.xiaowan.vo.detail;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.CoinRulesInfo;
import com.elbelix.xiaowan.vo.bean.DiscountTicketInfo;
import com.elbelix.xiaowan.vo.bean.GoodsInfo;

import java.util.ArrayList;

/**
 * productList	同类其他商品
 * coinRule		硬币规则
 * commentCount	评论次数
 * cheepprice	特惠活动
 */
public class GoodsDetailResult1 extends Callback {

	public ArrayList<GoodsInfo> productList;
	public CoinRulesInfo coinRule;
	public int commentCount;
	public ArrayList<DiscountTicketInfo> cheepprice;
	public int producollectionCount;

}
