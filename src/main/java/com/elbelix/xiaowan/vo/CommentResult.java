/*
 * Server response extending Callback, carrying a list of CommentInfo plus int totalPage and count.
 */
package com.elbelix.xiaowan.vo;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.CommentInfo;

import java.util.ArrayList;

public class CommentResult extends  Callback{
   public int totalPage;
   public int count;
   public ArrayList<CommentInfo> list;
}
