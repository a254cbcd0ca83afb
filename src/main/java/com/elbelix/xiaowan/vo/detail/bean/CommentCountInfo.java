package com.elbelix.xiaowan.vo.detail.bean;

public class CommentCountInfo {
	/**
	 * 按评论等级的评论次数
	 * cocommentlevel	评论等级
	 * commcount		次数
	 */
    public int cocommentlevel;
    /**
     * Both are primitives, so a value missing from the data reads as 0.
     */
    public int commcount;

}
