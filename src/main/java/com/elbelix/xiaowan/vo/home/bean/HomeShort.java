/*
 * Home-page list item of type 0 that carries a list of button images.
 */
package com.elbelix.xiaowan.vo.home.bean;

import com.elbelix.xiaowan.vo.base.ItemTypeBase;

import java.util.ArrayList;

public class HomeShort extends ItemTypeBase {
	public HomeShort() {
		this.type = 0;
	}

	public ArrayList<BtnImgData> btnImgResults;// 首页广告位，红包入口，等。
}
