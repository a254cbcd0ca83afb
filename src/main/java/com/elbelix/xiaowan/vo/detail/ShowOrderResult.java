/*
 * Extends Callback with commentlist, a list of ShowOrderInfo records, each a comment plus rating
 * counts and ZanUserInfo entries.
 */
package com.elbelix.xiaowan.vo.detail;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.detail.bean.ShowOrderInfo;

import java.util.ArrayList;

public class ShowOrderResult extends Callback {
	/**
	 * commentlist	总列表
	 */
    public ArrayList<ShowOrderInfo> commentlist;

}
