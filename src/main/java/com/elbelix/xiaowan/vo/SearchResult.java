/*
 * Server response extending Callback, carrying a Prolist of GoodsInfo and an int pageSize.
 */
package com.elbelix.xiaowan.vo;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.GoodsInfo;

import java.util.ArrayList;

public class SearchResult  extends Callback{
   public int pageSize;
   public ArrayList<GoodsInfo> Prolist;
}
