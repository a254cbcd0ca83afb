/*
 * Item whose constructor sets type 2, the same value that GroupInfo and PlateList use.
 */
package com.elbelix.xiaowan.vo.detail.bean;

import com.elbelix.xiaowan.vo.base.ItemTypeBase;

/**
 * 人气推荐
 */
public class PopularGoods extends ItemTypeBase {

    public PopularGoods(){
        type = 2;
    }
}
