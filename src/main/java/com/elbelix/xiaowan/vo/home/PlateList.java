/*
 * Plate item typed 2 with id, title, description and PlateInfo entries; it mirrors GroupInfo but
 * has no copy method.
 */
package com.elbelix.xiaowan.vo.home;

import com.elbelix.xiaowan.vo.base.ItemTypeBase;
import com.elbelix.xiaowan.vo.home.bean.PlateInfo;

import java.util.ArrayList;

public class PlateList extends ItemTypeBase {
	
	public int plaid;//板块ID
	public String pladescription;//板块说明
	public String platitle;//板块标题
	public ArrayList<PlateInfo> li;

	public PlateList(){
		type = 2;
	}
}
