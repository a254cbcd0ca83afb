/*
 * Serializable video record that extends SelectableItem. id, praisecount, playcount, status and
 * classify are boxed Integers and can be null. By contrast, collect is a primitive int that
 * defaults to 0, and playtime and commentid are strings.
 */
package com.elbelix.xiaowan.vo;

import com.elbelix.xiaowan.vo.base.SelectableItem;

import java.io.Serializable;

public class VideoInfo extends SelectableItem implements Serializable{
	 public String title;
	 public String img;
	 public String url;
	 public String content;
	 public String dateTime;
	 public Integer id;
 	 public Integer praisecount;//赞
     public Integer playcount;
	 public Integer status;//状态
	 public Integer classify;//分类
	 public int collect;
	 public String playtime;
	 public String commentid;
}
