/*
 * Server response extending Callback, carrying an lsc list of SubjectInfo and totalPage.
 */
package com.elbelix.xiaowan.vo;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.SubjectInfo;

import java.util.ArrayList;

public class SubjectResult extends Callback{
	public int totalPage;
	public ArrayList<SubjectInfo> lsc;
}
