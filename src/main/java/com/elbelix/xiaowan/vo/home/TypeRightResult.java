/*
 * Extends Callback with claslist, a TypesGoods list, sharing its field name with
 * TypeLeftMenuResult.
 */
package com.elbelix.xiaowan.vo.home;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.home.bean.TypesGoods;

import java.util.ArrayList;

/**
 * 分类右侧商品列表展示
 */
public class TypeRightResult extends Callback {

    public ArrayList<TypesGoods> claslist;

}
