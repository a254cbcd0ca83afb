/*
 * Server response extending Callback, carrying a list of VideoTypeInfo and totalPage.
 */
package com.elbelix.xiaowan.vo;

import com.elbelix.xiaowan.vo.base.Callback;

import java.util.ArrayList;

public class VideoTypeResult extends Callback{
	public int totalPage;
	public ArrayList<VideoTypeInfo > list;
}
