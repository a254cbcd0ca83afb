/*
 * Server response extending Callback that carries a keyWordslist of HotWordsInfo entries.
 */
package com.elbelix.xiaowan.vo;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.HotWordsInfo;

import java.util.ArrayList;

public class HotWordResult extends Callback{
	 public ArrayList<HotWordsInfo> keyWordslist;
}
