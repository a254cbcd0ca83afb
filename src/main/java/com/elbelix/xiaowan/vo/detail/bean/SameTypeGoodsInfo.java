/*
 * One same-style goods entry linking a parent product id to a similar product id, with title,
 * image, double price and timestamps.
 */
package com.elbelix.xiaowan.vo.detail.bean;

/**
 * 同款商品信息
 */
public class SameTypeGoodsInfo {
    public int proId;			//父商品id
    public int id;
    public int similarProid;			//同款商品id
    public String protitle;			//父商品标题
    public String proimgurl;			//商品图片
    public double proprice;			//商品价格

    public String createTime;
    public String updateTime;
}
