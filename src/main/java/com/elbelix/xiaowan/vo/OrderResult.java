/*
 * Server response extending Callback, carrying an orderList of OrderInfo entries and an int
 * pageSize.
 */
package com.elbelix.xiaowan.vo;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.OrderInfo;

import java.util.ArrayList;

public class OrderResult extends Callback{
   public int pageSize;
   public ArrayList<OrderInfo> orderList;
}
