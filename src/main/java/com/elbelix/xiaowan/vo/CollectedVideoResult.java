/*
 * Server response extending Callback, carrying a vList of VideoInfo and totalPage.
 */
package com.elbelix.xiaowan.vo;

import com.elbelix.xiaowan.vo.base.Callback;

import java.util.ArrayList;

public class CollectedVideoResult extends Callback{
	public ArrayList<VideoInfo > vList;
	public int totalPage;

}
