/*
 * Has the same advert fields and item type 1 as HomeAdInfo, plus a list of nested HomeAdInfo2
 * entries, so one advert can group further adverts beneath it.
 */
package com.elbelix.xiaowan.vo.home.bean;

import com.elbelix.xiaowan.vo.base.ItemTypeBase;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeAdInfo2 extends ItemTypeBase implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Starts as an empty list for each new instance.
	 */
	public ArrayList<HomeAdInfo2> ls_homeGoodsInfo = new ArrayList<HomeAdInfo2>();
	
	public int advid;
	public int distributing;
	public String href;
	public String imgurl;
	public int location;

	public String advreserve;
	public int advseconds;
	public int advusage;
	public int sort;

	public HomeAdInfo2() {
		this.type = 1;
	}
    
	public static void copy(HomeAdInfo2 copyFrom, HomeAdInfo2 copyTo) {
		// Only the list reference is copied, so afterwards both objects share the same children,
		// and adding to one shows up in the other.
		copyTo.ls_homeGoodsInfo = copyFrom.ls_homeGoodsInfo;
        copyTo.advid = copyFrom.advid;
        copyTo.distributing = copyFrom.distributing;
        copyTo.href = copyFrom.href;
        copyTo.imgurl = copyFrom.imgurl;
        copyTo.location = copyFrom.location;
        copyTo.advreserve = copyFrom.advreserve;
        copyTo.advseconds = copyFrom.advseconds;
        copyTo.advusage = copyFrom.advusage;
        copyTo.sort = copyFrom.sort;
    }
}
