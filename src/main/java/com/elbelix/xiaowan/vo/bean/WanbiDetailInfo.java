/*
 * One coin ledger entry: type, id, text, coin count, time string and user id.
 */
package com.elbelix.xiaowan.vo.bean;

/**
 * Description：豆币详情
 * <p/>
 * <style>属性名字是json字段</style>
 */
public class WanbiDetailInfo {
    public int cdType;
    public int cdId;

    public String cdText;
    public int cdCoincount;
    public String dateTime;
    public int uId;

}
