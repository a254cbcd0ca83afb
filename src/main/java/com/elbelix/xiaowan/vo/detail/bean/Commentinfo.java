package com.elbelix.xiaowan.vo.detail.bean;

public class Commentinfo {
	public int coid;//评论ID
	public int couserid;//		用户ID
	public int coproductid;//	商品ID
	public String cocommentext;//	评论内容
	/**
	 * Defaults to null, so check it before reading its length.
	 */
	public String[] coimglist;//		图片列表
	public String cocreatedate;//	创建日期
	public int copraisecount;//	点赞总数
	public int showOrder;
	public String copraiseuid;//	点赞用户ID
	public int cocommentlevel;//	评论等级
	public String uheaderurl;//		头像
	public String unickname;//		昵称
}
