/*
 * Serializable Callback holding Advlist; writing it out fails unless each HomeAdInfo is
 * serializable too.
 */
package com.elbelix.xiaowan.vo.home;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.home.bean.HomeAdInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 首页滑动广告
 */
public class HomeAdResult extends Callback implements Serializable {
	public ArrayList<HomeAdInfo> Advlist;
}
