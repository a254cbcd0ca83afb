/*
 * Extends Callback with commentList, a list of CommentData from the push utilities package.
 */
package com.elbelix.xiaowan.vo.home;

import com.elbelix.xiaowan.utils.push.CommentData;
import com.elbelix.xiaowan.vo.base.Callback;

import java.util.ArrayList;

public class CommentResult extends Callback {
    public ArrayList<CommentData> commentList;
}
