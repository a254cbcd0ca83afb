package com.elbelix.xiaowan.vo.bean;

/**
 * 提现记录.
 */
public class DrawRecord {

    /**
     * 提现ID
     */
    public int id;
    /**
     * checkStatus and type below are plain int codes, not enums, so unknown values pass through
     * unchecked.
     */
    public int uId;
    /**
     * 状态 //0：待审核 1:审核通过2:审核未通过
     */
    public int checkStatus;
    /**
     * 金额
     */
    public double money;
    /**
     * 类型 1微信号，2银行卡
     */
    public int type;
    /**
     * 卡号,微信号
     */
    public String cardNo;
    /**
     * 申请时间
     */
    public String createTime;
    /**
     * 审核时间
     */
    public String updateTime;
}
