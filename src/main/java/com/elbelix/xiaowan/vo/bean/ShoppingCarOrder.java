/*
 * Selectable, serializable cart history entry. Its prices and its user and record ids arrive as
 * strings, while hsproid is an int.
 */
package com.elbelix.xiaowan.vo.bean;

import com.elbelix.xiaowan.vo.base.SelectableItem;

import java.io.Serializable;

public class ShoppingCarOrder extends SelectableItem implements Serializable {
	public String proTitle;
	public String createTime;
	public String proPrice;
	public String proOriginalprice;
	public String proImgurl;
	public int hsproid;
	public String hsuid;
	public String hsid;


}
