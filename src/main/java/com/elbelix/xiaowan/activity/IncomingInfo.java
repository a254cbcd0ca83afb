/*
 * A plain data holder with public fields and no logic, filled elsewhere and read by
 * IncomingAdapter for each row.
 */
package com.elbelix.xiaowan.activity;

/**
 * One income or payment record of the wallet: who (nickname, avatar), when, how much (negative
 * for spending), a remark, and for trades the order state (index into the screen's state texts).
 */
public class IncomingInfo {
    public String name;
    public String uHeaderurl;
    public String remark;
    public String updateTime;
    public double amount;
    public int orStatus;
}
