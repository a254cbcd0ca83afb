/*
 * Comment statistics reply: extends Callback with a total count, a count of rating levels, and one
 * CommentCountInfo entry per level.
 */
package com.elbelix.xiaowan.vo.detail;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.detail.bean.CommentCountInfo;

import java.util.ArrayList;

public class CommenCountResult extends Callback {
	/**
	 * 获取评论总次数以及按评论等级次数
	 * allCount     评论总次数
	 * typeCount    评论等级种类数
	 * commentCount 按评论等级的次数
	 */
	public int allCount;
	public int typeCount;
    public ArrayList<CommentCountInfo> commentCount;

}
