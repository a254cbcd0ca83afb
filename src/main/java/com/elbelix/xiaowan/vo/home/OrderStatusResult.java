/*
 * Extends Callback with countList, a list of OrderCountInfo counts.
 */
package com.elbelix.xiaowan.vo.home;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.home.bean.OrderCountInfo;

import java.util.ArrayList;

public class OrderStatusResult extends Callback {

	public ArrayList<OrderCountInfo> countList;

}
