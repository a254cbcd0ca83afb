/*
 * Base for home-page item panels: each subclass inflates its own view, returns it from
 * getHolderView, fills it from an ItemTypeBase in bindView, and also serves as a click listener.
 */
package com.elbelix.xiaowan.fragment.home.holder;

import android.content.Context;
import android.view.View;

import com.elbelix.xiaowan.vo.base.ItemTypeBase;

/**
 * 所有item面板都得继承该类， 并且定义相应的数据结构进行填充
 * 
 */
public abstract class BaseHolder implements View.OnClickListener {

	protected Context mContext;

	public BaseHolder(Context context) {
		this.mContext = context;
	}

	/**
	 * 返回每个item面板的view视图
	 * 
	 * @return
	 */
	public abstract View getHolderView();

	/**
	 * 填充数据
	 * 
	 * @param itemTypeBase
	 */
	public abstract void bindView(ItemTypeBase itemTypeBase);
}
