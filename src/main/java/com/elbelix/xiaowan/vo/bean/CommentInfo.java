/*
 * One comment entry: video and user ids, avatar, nickname, text and time string.
 */
package com.elbelix.xiaowan.vo.bean;

/**
 * Description：评论列表项
 * <p/>
 * <style>属性名字是json字段</style>
 */
public class CommentInfo {

	public int videoId;
	public int userid;
	public int id;
	public String uheaderurl;
	public String unickname;
	public String commentext;
	public String dateTime;

}
