/*
 * Selectable, serializable cart row in the shape the cart list returns: product, price, stock,
 * count, postage thresholds, entry source, the rule id used to add it, and score earned.
 */
package com.elbelix.xiaowan.vo.bean;

import com.elbelix.xiaowan.vo.base.SelectableItem;

import java.io.Serializable;

/**
 * 直接是网络列表返回字段
 */
public class ShoppingCarOrderInfo2 extends SelectableItem implements Serializable {
    public int canGetScore;
    public String classification;
    public int userid;
    public int proid;
    public String faceimg;
    public String title;
    public String proattr;
    public int prostock;
    /**
     * price and prostock are numbers here, unlike the string prices of ShoppingCarOrder.
     */
    public double price;

    public int procount;

    /**
     * 是否授权。
     */
    public String proshowauthentication;

    public double leastmailprice;
    public double mailprice;
    public double promailprice;

    /**
     * 从那个入口进入。 DocConstant.CAR_FROM_HOME DocConstant.CAR_FROM_LIVE
     */
    public int from;
    /**
     * 加入购物车规则id。
     */
    public String pataValue;

    public String prono;

    /**
     * cpid is a plain int, so it reads 0 when the JSON omits it.
     */
    public int cpid;
}
