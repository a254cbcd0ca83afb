/*
 * Extends Callback with platelist, a list of GroupInfo plates.
 */
package com.elbelix.xiaowan.vo.home;

import com.elbelix.xiaowan.vo.base.Callback;

import java.util.ArrayList;

public class GroupResult  extends Callback {
	
	public ArrayList<GroupInfo> platelist;

}
