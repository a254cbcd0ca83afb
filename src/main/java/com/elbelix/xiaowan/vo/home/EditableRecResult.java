package com.elbelix.xiaowan.vo.home;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.RecommendInfo;

import java.util.ArrayList;

/**
 * 可编辑推荐商品模块
 */
public class EditableRecResult extends Callback {
    /**
     * Same element type as RecResult.rlist, held here under PRecommendlist.
     */
    public ArrayList<RecommendInfo> PRecommendlist;
}
