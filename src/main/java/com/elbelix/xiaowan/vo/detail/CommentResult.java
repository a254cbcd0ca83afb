/*
 * One page of comments: extends Callback with a page size and the list of Commentinfo entries on
 * that page.
 */
package com.elbelix.xiaowan.vo.detail;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.detail.bean.Commentinfo;

import java.util.ArrayList;

public class CommentResult extends Callback {
	/**
	 * pageSize		每一页显示评论次数
	 * commentlist	评论列表
	 */
    public int pageSize;
	public ArrayList<Commentinfo> commentlist;

}
