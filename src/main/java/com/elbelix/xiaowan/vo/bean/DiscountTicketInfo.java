package com.elbelix.xiaowan.vo.bean;

import java.io.Serializable;

/**
 * 优惠券实体.
 * <p/>
 * #查询用户的领券记录。 #order by clf_sort desc
 */
public class DiscountTicketInfo implements Serializable {

    /**
     * Kept at 1 so added fields still read older serialized copies; a changed field type would
     * not.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 优惠券id。
     */
    public int crid;
    /**
     * 优惠券名称。
     */
    public String crname;
    /**
     * 券的分类。
     */
    public int crclassificationid;
    /**
     * 领取优惠券需要的积分或者豆币。
     */
    public int cheeppricecount;
    /**
     * 优惠券面额
     */
    public double crcheepprice;
    /**
     * 满多少钱才能使用。
     */
    public double crpriceline;
    public int crsellerid;
    /**
     * 领券起始时间。
     */
    public String cheepbegintime;
    /**
     * 领券结束时间。
     */
    public String cheependtime;
    /**
     * 是否已经拥有。
     */
    public int alreadyHave;
}
