/*
 * Extends WheelDialog with three NumberPicker wheels for a birth date, each followed by a unit
 * label, inside the layout that frame returns. Changes to the year or month call updateDayRange,
 * so the day wheel never offers a day the month lacks. Any click dismisses the dialog; a click on
 * the view with id R.id.save first passes the chosen date and its star sign to the listener.
 */
package com.android.custom.widget.wheel.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.android.custom.widget.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * A bottom dialog with year, month and day wheels. Save calls OnSaveListener.onSave with the date
 * as "yyyy-MM-dd", its star sign (e.g. "白羊座"), and year, month (1-12) and day.
 */
public class BirthdayPicker extends WheelDialog {
	private static final int MIN_YEAR = 1900;
	private static final int DEFAULT_YEAR = 1990;

	/** Star signs in calendar order; each starts on the day in SIGN_START_DAYS of its month. */
	private static final String[] SIGNS = { "摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
			"巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座" };
	private static final int[] SIGN_START_DAYS = { 20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22 };

	public interface OnSaveListener {
		void onSave(String date, String constellation, int year, int month, int day);
	}

	private OnSaveListener mListener;
	private NumberPicker mYearPicker;
	private NumberPicker mMonthPicker;
	private NumberPicker mDayPicker;

	public BirthdayPicker(Context context) {
		super(context);
	}

	public void setOnSaveListener(OnSaveListener listener) {
		mListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		Context context = getContext();
		int currentYear = Calendar.getInstance().get(Calendar.YEAR);

		LinearLayout wheels = frame("选择生日", R.id.header);
		mYearPicker = wheel(context, wheels, R.id.year, MIN_YEAR, currentYear, "年", R.id.year_sign);
		mMonthPicker = wheel(context, wheels, R.id.month, 1, 12, "月", R.id.month_sign);
		mDayPicker = wheel(context, wheels, R.id.day, 1, 31, "日", R.id.day_sign);
		// Starts at 1990, or at the current year if that is earlier, so the value stays within the
		// wheel's range.
		mYearPicker.setValue(Math.min(DEFAULT_YEAR, currentYear));

		NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				updateDayRange();
			}
		};
		mYearPicker.setOnValueChangedListener(dayRange);
		mMonthPicker.setOnValueChangedListener(dayRange);
		// Runs once so the day range fits the starting year and month.
		updateDayRange();
	}

	private NumberPicker wheel(Context context, LinearLayout parent, int id, int min, int max, String unit,
			int unitId) {
		NumberPicker picker = wheel(parent, id);
		picker.setMinValue(min);
		picker.setMaxValue(max);
		// With wrapping off, each wheel stops at its ends.
		picker.setWrapSelectorWheel(false);
		TextView sign = new TextView(context);
		sign.setId(unitId);
		sign.setText(unit);
		sign.setTextColor(Color.BLACK);
		int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
		sign.setPadding(0, 0, pad, 0);
		parent.addView(sign);
		return picker;
	}

	/** Limits the day wheel to the length of the chosen month. */
	private void updateDayRange() {
		Calendar calendar = Calendar.getInstance();
		// clear() drops the current time fields, and Calendar months are 0-based, hence the - 1.
		calendar.clear();
		calendar.set(mYearPicker.getValue(), mMonthPicker.getValue() - 1, 1);
		int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		// Keeps the chosen day where possible: day 31 becomes 29 in February 2000.
		int day = Math.min(mDayPicker.getValue(), days);
		mDayPicker.setMaxValue(days);
		mDayPicker.setValue(day);
		// Re-applied after the range change, which can switch wrapping back on.
		mDayPicker.setWrapSelectorWheel(false);
	}

	private static String constellation(int month, int day) {
		// SIGNS has 13 entries so that index month is valid in December: constellation(12, 25)
		// sees 25 >= SIGN_START_DAYS[11] = 22 and returns SIGNS[12], the same sign as SIGNS[0].
		return day < SIGN_START_DAYS[month - 1] ? SIGNS[month - 1] : SIGNS[month];
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.save && mListener != null) {
			int year = mYearPicker.getValue();
			int month = mMonthPicker.getValue();
			int day = mDayPicker.getValue();
			// Locale.US keeps the digits ASCII; 1990, 3, 5 gives "1990-03-05".
			String date = String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
			mListener.onSave(date, constellation(month, day), year, month, day);
		}
		dismiss();
	}
}
