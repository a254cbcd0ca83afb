/*
 * Server response extending Callback that carries a dlist of CofferDistributeInfo entries, one per
 * item.
 */
package com.elbelix.xiaowan.vo;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.CofferDistributeInfo;

import java.util.ArrayList;

public class CofferDistributeResult extends Callback{
    public ArrayList<CofferDistributeInfo> dlist;
}
