/*
 * Daily recommendation item with type 3 that gathers GoodsInfo entries one by one.
 */
package com.elbelix.xiaowan.vo.home;

import com.elbelix.xiaowan.vo.base.ItemTypeBase;
import com.elbelix.xiaowan.vo.bean.GoodsInfo;

import java.util.ArrayList;

/**
 * 每日推荐
 */
public class DailyRecItemInfo extends ItemTypeBase {

    /**
     * Starts empty, so putInfo can append immediately.
     */
    public ArrayList<GoodsInfo> doubleInfos = new ArrayList<>();

    public DailyRecItemInfo(){
        type = 3;
    }
    public void putInfo(GoodsInfo data){
        doubleInfos.add(data);
    }
}
