/*
 * Holds one home-page advert as public fields. The constructor tags it as item type 1 through the
 * inherited ItemTypeBase type field, so list code can tell it apart from other item kinds.
 */
package com.elbelix.xiaowan.vo.home.bean;

import com.elbelix.xiaowan.vo.base.ItemTypeBase;

import java.io.Serializable;

public class HomeAdInfo extends ItemTypeBase implements Serializable {
	private static final long serialVersionUID = 1L;

	public int advid;
	public int distributing;
	public String href;
	public String imgurl;
	public int location;

	public String advreserve;
	public int advseconds;
	public int advusage;
	public int sort;

	public HomeAdInfo() {
		// Type 1 marks an advert row, while HomeShort uses 0.
		this.type = 1;
	}

    /**
     * Copies every advert field but not the inherited type field, and the String fields share
     * their references.
     */
    public static void copy(HomeAdInfo copyFrom, HomeAdInfo copyTo) {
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
