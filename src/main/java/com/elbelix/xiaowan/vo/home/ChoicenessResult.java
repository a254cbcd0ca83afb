/*
 * Home page item combining ads, a GroupInfo, plates, activity goods, raffles and an
 * ActivityResult; copy moves four list fields between instances.
 */
package com.elbelix.xiaowan.vo.home;

import com.elbelix.xiaowan.vo.base.ItemTypeBase;
import com.elbelix.xiaowan.vo.bean.GoodsInfo;
import com.elbelix.xiaowan.vo.home.bean.ChouJiangInfo;
import com.elbelix.xiaowan.vo.home.bean.HomeAdInfo;
import com.elbelix.xiaowan.vo.home.bean.ModelInfo;

import java.util.ArrayList;

public class ChoicenessResult extends ItemTypeBase {
	
	public ArrayList<HomeAdInfo> Advlist; //首页广告 跟随顶部滑动
	
	public GroupInfo li;//抢购信息  下面第一个模块
	
	public ArrayList<ModelInfo> Plateinfo;//板块信息  商品信息
	
	public ArrayList<GoodsInfo> Prolist; //活动商品列表
	public ArrayList<ChouJiangInfo> Rafflelist;//抽奖活动信息
    public ActivityResult activityResult;


    /**
     * Copies references only, so both objects share the same lists; li, activityResult and type
     * keep whatever values dst already had.
     */
    public static void copy(ChoicenessResult src, ChoicenessResult dst){
		dst.Prolist = src.Prolist;
		dst.Advlist = src.Advlist;
		dst.Rafflelist = src.Rafflelist;
		dst.Plateinfo = src.Plateinfo;
	}
}
