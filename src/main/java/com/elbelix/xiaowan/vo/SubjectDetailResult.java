/*
 * Server response extending Callback, carrying an lsc list of SubjectDetailInfo entries and an int
 * totalPage.
 */
package com.elbelix.xiaowan.vo;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.SubjectDetailInfo;

import java.util.ArrayList;

public class SubjectDetailResult extends Callback{
   public int totalPage;
   public ArrayList<SubjectDetailInfo> lsc;
}
