/*
 * Coupon group for the home page: category id, name, seller, logo, sort and parent ids, an owned
 * flag, sort and page values, and its DiscountTicketInfo list.
 */
package com.elbelix.xiaowan.vo.bean;

import java.util.ArrayList;

/**
 * 主页优惠券分组之后的数据。
 */
public class ReceiveDiscountTicketInfo {

    public int clfid;

    public String clfname;

    public int clfsellerid;

    public String clflogo;

    public int clfsort;
    public int clffatherid;
    // 0 该分组的优惠券下有未领取的优惠券 1：该分组的优惠券已全部领取
    public int owndefault;
    public int sortWords;
    public int updown;
    public int pagebegin;
    public int pageend;
    public ArrayList<DiscountTicketInfo> lcp;

}
