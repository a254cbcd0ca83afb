/*
 * List item whose constructor sets the ItemTypeBase type to 1.
 */
package com.elbelix.xiaowan.vo.detail.bean;

import com.elbelix.xiaowan.vo.base.ItemTypeBase;

public class GoodsCommentInfo extends ItemTypeBase {
	public GoodsCommentInfo(){
		type = 1;
	}

}
