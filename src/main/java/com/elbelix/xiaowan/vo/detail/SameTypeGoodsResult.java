/*
 * Extends Callback with proList, the list of SameTypeGoodsInfo entries describing goods of the
 * same style.
 */
package com.elbelix.xiaowan.vo.detail;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.detail.bean.SameTypeGoodsInfo;

import java.util.ArrayList;

/**
 * 同款商品列表
 */
public class SameTypeGoodsResult extends Callback {

    public ArrayList<SameTypeGoodsInfo> proList;
   
}
