/*
 * One shown comment: author name and avatar, comment id, text, images, date, praise data, product
 * id and level, plus good, middle and bad comment counts and a ZanUserInfo list.
 */
package com.elbelix.xiaowan.vo.detail.bean;

import com.elbelix.xiaowan.vo.bean.ZanUserInfo;

import java.util.ArrayList;

public class ShowOrderInfo {
    public int goodCommentCount;
    public int badCommentCount;
    public int middleCommentCount;
    public ArrayList<ZanUserInfo> lulist;
    public int couserid;	//	用户ID
    public String unickname;//	昵称
    public String uheaderurl;//头像
    public int coid;//		评论ID
    public String[] coimglist;			//图片列表
    public String cocommentext;//		评论内容
    public String cocreatedate;//	创建日期
    public int copraisecount;//		点赞总数
    public int commcount;//		点赞次数
    public String copraiseuid;//	点赞用户ID

    public int coproductid;
    public int cocommentlevel;
    public int showOrder;
}
