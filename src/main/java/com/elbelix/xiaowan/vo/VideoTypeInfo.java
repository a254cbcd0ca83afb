/*
 * Video category holding boxed id, sort and type, names, and its videoList.
 */
package com.elbelix.xiaowan.vo;

import java.util.ArrayList;

public class VideoTypeInfo {
	 public Integer id;
	 public Integer sort;
	 public Integer type;
	 public String names;
	 public ArrayList<VideoInfo> videoList;
}
