/*
 * Base class that gives list items a selection flag, which starts false.
 */
package com.elbelix.xiaowan.vo.base;

public class SelectableItem {
	public boolean isSelected = false;
}
