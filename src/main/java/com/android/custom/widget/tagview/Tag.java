/*
 * Holds the values of one tag and is serializable. TagListView reads the title, uses
 * backgroundResId as the unchecked background when it is not 0, and reads checked only when it
 * builds the view, so later changes do not reach an existing view.
 */
package com.android.custom.widget.tagview;

import java.io.Serializable;

/**
 * One entry of a TagListView: an id, the shown title, the background for its unchecked state
 * and whether it starts checked.
 */
public class Tag implements Serializable {
	private static final long serialVersionUID = 1L;

	private int id;
	private String title;
	private int backgroundResId;
	private boolean checked;

	public Tag() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getBackgroundResId() {
		return backgroundResId;
	}

	public void setBackgroundResId(int backgroundResId) {
		this.backgroundResId = backgroundResId;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
