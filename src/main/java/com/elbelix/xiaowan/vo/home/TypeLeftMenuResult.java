/*
 * Extends Callback with claslist, the TypeInfo entries for the left category menu.
 */
package com.elbelix.xiaowan.vo.home;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.home.bean.TypeInfo;

import java.util.ArrayList;

/**
 * 分类的左侧列表展示
 */
public class TypeLeftMenuResult extends Callback{
    public ArrayList<TypeInfo> claslist;
}
