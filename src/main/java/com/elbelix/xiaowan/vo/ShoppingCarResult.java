package com.elbelix.xiaowan.vo;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.ShoppingCarOrder;
import com.elbelix.xiaowan.vo.bean.ShoppingCarOrderInfo;
import com.elbelix.xiaowan.vo.bean.ShoppingCarOrderInfo2;

import java.util.ArrayList;

/**
 * Three lists of different item types, plus haveReceiveAddress and pageCount ints. Each list field
 * can be read on its own.
 */
public class ShoppingCarResult extends Callback{
	public ArrayList<ShoppingCarOrder> proList;
	public ArrayList<ShoppingCarOrderInfo> productList;
	public ArrayList<ShoppingCarOrderInfo2> cartList;
	public int haveReceiveAddress;
	public int pageCount;

}
