/*
 * Detail-page item whose constructor sets the ItemTypeBase type to 0.
 */
package com.elbelix.xiaowan.vo.detail.bean;

import com.elbelix.xiaowan.vo.base.ItemTypeBase;

/**
 * 商品详情 简单图文信息
 */
public class GoodsSimpleInfo extends ItemTypeBase {
    public GoodsSimpleInfo(){
        type = 0;
    }
}
