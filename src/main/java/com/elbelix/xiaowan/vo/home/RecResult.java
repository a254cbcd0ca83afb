/*
 * Serializable recommendation item typed 3, like DailyRecItemInfo; writing it out requires each
 * RecommendInfo in rlist to be serializable too.
 */
package com.elbelix.xiaowan.vo.home;

import com.elbelix.xiaowan.vo.base.ItemTypeBase;
import com.elbelix.xiaowan.vo.bean.RecommendInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 首页的商品推荐内容
 */
public class RecResult extends ItemTypeBase implements Serializable {
	public RecResult(){
		type = 3;
	}
	public ArrayList<RecommendInfo> rlist;
}
