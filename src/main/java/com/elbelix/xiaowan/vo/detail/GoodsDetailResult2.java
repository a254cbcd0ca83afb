/*
 * Detail reply that extends Callback with two lists: goods of the same kind as GoodsInfo, and
 * comments as Commentinfo.
 */
package com.elbelix.xiaowan.vo.detail;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.GoodsInfo;
import com.elbelix.xiaowan.vo.detail.bean.Commentinfo;

import java.util.ArrayList;

public class GoodsDetailResult2 extends Callback {
	/**
	 * productList		同类其他商品
	 * commentlist		评论
	 */
    public ArrayList<GoodsInfo> productList;
    public ArrayList<Commentinfo> commentlist;

}
