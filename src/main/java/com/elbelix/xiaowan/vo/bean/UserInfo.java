/*
 * Serializable user profile reply that extends Callback, so it also carries status and errorCode.
 * It holds account, nickname, birthday, seller, level, agent and supplier flags, wallet, score and
 * count values, avatar, collection state, the community switch and an invite code.
 */
package com.elbelix.xiaowan.vo.bean;

import com.elbelix.xiaowan.vo.base.Callback;

import java.io.Serializable;

/**
 * 用户实体。跟服务器上对应那个一样。
 */
public class UserInfo extends Callback implements Serializable {
    public String accountno;
    public String birthday;
    public String nickName;

    public int usersisseller;
    public int userslevel;
    public int agentType;
    /**
     * 用户级别
     */
    public int utype;
    public int sex;
    /**
     * uwalletmoney is an int here, while CofferCount keeps wallet amounts as Double.
     */
    public int uwalletmoney;
    public int uscore;
    public int cheepcount;
    public int probackcount;
    public String headerurl;
    /**
     * 0 不是供应商，1 是供应商
     */
    public int isSupplier;

    /**
     * 当前用户收藏情况。
     */
    public int userscollection;

    public int history;

    /**
     * 是否开启社区 1开启，0 不开启
     */
    public int havaCommunity;

    public String inviteCode;

}
