/*
 * A Tag subclass for one property value, adding its id and an int isselected marker.
 */
package com.elbelix.xiaowan.vo.detail.bean;

import com.android.custom.widget.tagview.Tag;

public class GoodsPropertyInfo extends Tag{

	/**
	 * 属性信息对象
	 */
	private static final long serialVersionUID = 1L;
	public int pataid;//	Int	属性值ID

    public int isselected;

}
