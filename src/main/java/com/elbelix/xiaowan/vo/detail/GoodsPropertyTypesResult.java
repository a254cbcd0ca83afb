/*
 * Property groups reply: extends Callback with a list of GoodsPropertTypeInfo entries held in
 * proList.
 */
package com.elbelix.xiaowan.vo.detail;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.detail.bean.GoodsPropertTypeInfo;

import java.util.ArrayList;

public class GoodsPropertyTypesResult extends Callback {

    public ArrayList<GoodsPropertTypeInfo> proList;
    
}
