/*
 * Server response extending Callback that carries a wlist of DrawRecord entries.
 */
package com.elbelix.xiaowan.vo;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.DrawRecord;

import java.util.ArrayList;

public class DrawRecordResult extends Callback{
	public ArrayList<DrawRecord> wlist;
}
