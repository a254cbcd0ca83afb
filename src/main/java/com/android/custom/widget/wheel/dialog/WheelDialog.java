/*
 * Gives the wheel dialogs a shared layout and window setup. In its onCreate, a subclass calls
 * frame() once to set the content and get the empty wheel row. It then calls wheel() once per
 * column, in left-to-right order. Both bar buttons send their clicks to the subclass's onClick,
 * which tells them apart by id. The window is made transparent, stretched to full width and pinned
 * to the bottom of the screen.
 */
package com.android.custom.widget.wheel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

/**
 * The frame the wheel dialogs share: a bar with cancel (R.id.cancle), a title and save (R.id.save) over a
 * row of wheels, shown across the bottom of the screen. Both buttons go to onClick.
 */
abstract class WheelDialog extends Dialog implements View.OnClickListener {

	WheelDialog(Context context) {
		super(context);
	}

	/** Sets the frame as the content and returns the row the wheels go into. */
	protected LinearLayout frame(String titleText, int titleId) {
		Context context = getContext();
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);

		LinearLayout bar = new LinearLayout(context);
		bar.setOrientation(LinearLayout.HORIZONTAL);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		bar.setBackgroundColor(0xFFF2F2F2);
		TextView title = new TextView(context);
		title.setId(titleId);
		title.setText(titleText);
		title.setGravity(Gravity.CENTER);
		title.setTextColor(Color.BLACK);
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		bar.addView(barButton("取消", R.id.cancle));
		// Zero width with weight 1 lets the title take all the space left between the two buttons,
		// so its centred text sits between them.
		bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		bar.addView(barButton("确定", R.id.save));
		root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		LinearLayout wheels = new LinearLayout(context);
		wheels.setOrientation(LinearLayout.HORIZONTAL);
		wheels.setGravity(Gravity.CENTER_VERTICAL);
		root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(root);

		// The window is set up after the content, which makes the dialog full width and as tall as
		// its content.
		Window window = getWindow();
		if (window != null) {
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			window.setGravity(Gravity.BOTTOM);
			window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		}
		return wheels;
	}

	/** A wheel sharing the row's width with the others. */
	protected NumberPicker wheel(LinearLayout parent, int id) {
		NumberPicker picker = new NumberPicker(getContext());
		picker.setId(id);
		// Blocks focus on the picker's inner text field, so the value can only be changed by
		// scrolling, not by typing.
		picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		return picker;
	}

	private TextView barButton(String text, int id) {
		TextView button = new TextView(getContext());
		button.setId(id);
		button.setText(text);
		button.setTextColor(0xFFE64340);
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		// 14dp turned into pixels. At density 2.0 this is 28 px on each side.
		int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
		button.setPadding(pad, pad, pad, pad);
		button.setOnClickListener(this);
		return button;
	}
}
