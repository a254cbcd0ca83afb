/*
 * Abstract serializable reply base that adds a type field for subclasses.
 */
package com.elbelix.xiaowan.vo.base;

import java.io.Serializable;

public abstract class ItemTypeBase extends Callback implements Serializable {
	public int type; // 第几个
}
