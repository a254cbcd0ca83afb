/*
 * Product detail reply that extends Callback with a single GoodsMapInfo held in proMap.
 */
package com.elbelix.xiaowan.vo.detail;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.GoodsMapInfo;

public class GoodsDetailResult extends Callback {

	public GoodsMapInfo proMap;

}
