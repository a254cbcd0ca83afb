/*
 * Server response extending Callback, carrying a prolist of GoodsInfo and an int pageSize.
 */
package com.elbelix.xiaowan.vo;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.GoodsInfo;

import java.util.ArrayList;

public class GoodsListResult extends Callback{
	public int pageSize;
	public ArrayList<GoodsInfo> prolist;
}
