package com.android.custom.widget.wheel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
public class BirthdayPicker extends Dialog implements View.OnClickListener {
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

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);

		LinearLayout bar = new LinearLayout(context);
		bar.setOrientation(LinearLayout.HORIZONTAL);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		bar.setBackgroundColor(0xFFF2F2F2);
		TextView title = new TextView(context);
		title.setId(R.id.header);
		title.setText("选择生日");
		title.setGravity(Gravity.CENTER);
		title.setTextColor(Color.BLACK);
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		bar.addView(barButton(context, "取消", R.id.cancle));
		bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		bar.addView(barButton(context, "确定", R.id.save));
		root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		LinearLayout wheels = new LinearLayout(context);
		wheels.setOrientation(LinearLayout.HORIZONTAL);
		wheels.setGravity(Gravity.CENTER_VERTICAL);
		mYearPicker = wheel(context, wheels, R.id.year, MIN_YEAR, currentYear, "年", R.id.year_sign);
		mMonthPicker = wheel(context, wheels, R.id.month, 1, 12, "月", R.id.month_sign);
		mDayPicker = wheel(context, wheels, R.id.day, 1, 31, "日", R.id.day_sign);
		mYearPicker.setValue(Math.min(DEFAULT_YEAR, currentYear));
		root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(root);

		Window window = getWindow();
		if (window != null) {
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			window.setGravity(Gravity.BOTTOM);
			window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		}

		NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				updateDayRange();
			}
		};
		mYearPicker.setOnValueChangedListener(dayRange);
		mMonthPicker.setOnValueChangedListener(dayRange);
		updateDayRange();
	}

	private TextView barButton(Context context, String text, int id) {
		TextView button = new TextView(context);
		button.setId(id);
		button.setText(text);
		button.setTextColor(0xFFE64340);
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
		button.setPadding(pad, pad, pad, pad);
		button.setOnClickListener(this);
		return button;
	}

	private NumberPicker wheel(Context context, LinearLayout parent, int id, int min, int max, String unit,
			int unitId) {
		NumberPicker picker = new NumberPicker(context);
		picker.setId(id);
		picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		picker.setMinValue(min);
		picker.setMaxValue(max);
		picker.setWrapSelectorWheel(false);
		parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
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
		calendar.clear();
		calendar.set(mYearPicker.getValue(), mMonthPicker.getValue() - 1, 1);
		int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		int day = Math.min(mDayPicker.getValue(), days);
		mDayPicker.setMaxValue(days);
		mDayPicker.setValue(day);
		mDayPicker.setWrapSelectorWheel(false);
	}

	private static String constellation(int month, int day) {
		return day < SIGN_START_DAYS[month - 1] ? SIGNS[month - 1] : SIGNS[month];
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.save && mListener != null) {
			int year = mYearPicker.getValue();
			int month = mMonthPicker.getValue();
			int day = mDayPicker.getValue();
			String date = String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
			mListener.onSave(date, constellation(month, day), year, month, day);
		}
		dismiss();
	}
}
