/*
 * Server response extending Callback, carrying a list of VideoInfo and totalPage.
 */
package com.elbelix.xiaowan.vo;

import com.elbelix.xiaowan.vo.base.Callback;

import java.util.ArrayList;

public class VideoResutl extends Callback{
	public int totalPage;
	public ArrayList<VideoInfo > list;
}
