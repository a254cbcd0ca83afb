/*
 * Extends Callback with platelist, a list of PlateList items.
 */
package com.elbelix.xiaowan.vo.home;

import com.elbelix.xiaowan.vo.base.Callback;

import java.util.ArrayList;

public class PlateResult  extends Callback {
	
	public ArrayList<PlateList> platelist;

}
