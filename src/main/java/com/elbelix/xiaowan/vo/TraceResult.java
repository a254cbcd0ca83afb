/*
 * Server response extending Callback, carrying a productList of ShoppingCarOrder entries and an
 * int totalPage.
 */
package com.elbelix.xiaowan.vo;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.ShoppingCarOrder;

import java.util.ArrayList;

public class TraceResult extends Callback{
	public int totalPage;
	public ArrayList<ShoppingCarOrder> productList;

}
