/*
 * Server response extending Callback that carries one GoodsStockInfo as proInfo.
 */
package com.elbelix.xiaowan.vo;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.GoodsStockInfo;

public class GoodsStockResult extends Callback {
    public GoodsStockInfo proInfo;
}
