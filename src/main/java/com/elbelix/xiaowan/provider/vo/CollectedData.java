/*
 * Serializable date/value record that DDMIntentService receives in a list as an intent extra, plus
 * a reader that turns such a list into provider rows.
 */
package com.elbelix.xiaowan.provider.vo;

import android.content.ContentValues;

import java.io.Serializable;
import java.util.ArrayList;

public class CollectedData implements Cloneable, Serializable {


	private static final long serialVersionUID = 1L;
	private String Date;
	private String value;

	public String getDate() {
		return Date;
	}

	public void setDate(String date) {
		Date = date;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public static class ValueReader {

		/**
		 * Kept as the given list, not copied, so later changes to it show up in readCollectedData.
		 */
		private ArrayList<CollectedData> mCollectedDatas;

		public ValueReader(ArrayList<CollectedData> mClonedDatas) {
			mCollectedDatas = mClonedDatas;
		}

		/**
		 * Builds a new list with one ContentValues per record, keyed "date" and "value"; an empty
		 * input yields an empty list.
		 */
		public ArrayList<ContentValues> readCollectedData() {

			ArrayList<ContentValues> values = new ArrayList<ContentValues>();
			for (int i = 0; i < mCollectedDatas.size(); i++) {

				CollectedData mCollectedData = mCollectedDatas.get(i);
				ContentValues cv = new ContentValues();
				cv.put("date",
						mCollectedData.getDate());
				cv.put("value",
						mCollectedData.getValue());
				values.add(cv);
			}

			return values;
		}

	}

}
