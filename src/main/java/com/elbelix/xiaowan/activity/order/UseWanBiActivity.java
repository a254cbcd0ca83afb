/*
 * Lets the user enter how many points to apply to an order, capped at a maximum sent by the
 * caller, and returns RESULT_OK with the accepted number held in the static str_editText.
 * ConfirmOrderActivity.str_changeMoney picks the mode: when it is empty, nothing is applied yet;
 * otherwise the hint shows that value and a left "取消" action offers to clear it. The right "确定"
 * text validates the entry in onClick, and alert_dialog confirms clearing the value.
 */
package com.elbelix.xiaowan.activity.order;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigInteger;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.utils.ToastUtils;

public class UseWanBiActivity extends BaseTitleActivity {
	public static final String TAG = "UserWanBiActivity";

	public static final String EXTRA_WANIBI = "extra_wanbi";// 最多能用多少万币

	private EditText mEditText;
	private Intent intent;
	private ToastUtils toastUtils = new ToastUtils();
	/**
	 * Static, so it outlives this activity. It is reset to "" in onCreate and set again only when
	 * an entry is accepted or cleared through the dialog, so a screen closed any other way leaves
	 * it empty.
	 */
	public static String str_editText;

	int maxUserCount;
	public static final String EXTRA_TIMES_VALUE = "extra_times_values";

	/**
	 * Money value of one point, which the hint multiplies by a point count. For example, 500
	 * points at 0.01 gives 500 * 0.01 = 5.0, passed as "5.0" to myTool.score.
	 */
	double timesValue;

	@SuppressLint("ResourceAsColor")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_use_wanbi);
		setTitleText("使用积分");
		setRightTextEnable(View.VISIBLE);
		setRightText("确定");
		setRightTextColor(R.color.week_black3);
		intent = getIntent();
		maxUserCount = intent.getIntExtra(EXTRA_WANIBI, 0);
		timesValue = intent.getDoubleExtra(EXTRA_TIMES_VALUE, 0);
		Log.wtf("timesValue",
				String.valueOf(intent.getDoubleExtra(EXTRA_TIMES_VALUE, 0)));
		str_editText = "";
		mEditText = (EditText) findViewById(R.id.wanbi_count_editor);
		findViewById(R.id.right_text).setOnClickListener(this);
		// Only the empty case shows the maximum. In the else branch str_changeMoney is parsed as a
		// double, so it must hold a number there.
		if (ConfirmOrderActivity.str_changeMoney.equals("")) {
			setLeftImgEnable(View.VISIBLE);
			setLeftTextEnable(View.GONE);
			mEditText.setHint("本单最多可用"
					+ maxUserCount
					+ "积分抵"
					+ "¥"
					+ myTool.score((String.valueOf(maxUserCount
							* timesValue))));
		} else {
			mEditText
					.setHint("已使用"
							+ ConfirmOrderActivity.str_changeMoney
							+ "积分抵"
							+ "¥"
							+ myTool.score(String.valueOf(Double
									.parseDouble(ConfirmOrderActivity.str_changeMoney)
									* timesValue)));
			setLeftImgEnable(View.GONE);
			setLeftTextEnable(View.VISIBLE);
			setLeftText("取消");
			setLeftTextClick(mClick);
		}
	}

	private View.OnClickListener mClick = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			alert_dialog("2");
		}
	};

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.right_text:
			if (ConfirmOrderActivity.str_changeMoney.equals("")) {
				if (mEditText.getText().toString().equals("")) {
					alert_dialog("1");
				} else {
					// BigInteger keeps the comparison free of int overflow for long digit strings.
					// With a maximum of 500, "600" is refused with a toast while "500" is
					// accepted.
					if (new BigInteger(mEditText.getText().toString()).compareTo(BigInteger.valueOf(maxUserCount)) > 0) {
						toastUtils.show(UseWanBiActivity.this, "您本次最多可以使用"
								+ maxUserCount + "积分");
					} else {
						str_editText = mEditText.getText().toString();
						Log.wtf("mEditText", mEditText.getText().toString());
						Log.wtf("dsf", str_editText);
						// The incoming intent is handed back unchanged, and the chosen count
						// travels only through str_editText.
						setResult(RESULT_OK, intent);
						finish();
					}

				}
			} else {
				if (mEditText.getText().toString().equals("")) {
					// With a value already applied, an empty box closes without setResult, so the
					// caller gets the default RESULT_CANCELED.
					finish();
				} else {
					if (new BigInteger(mEditText.getText().toString()).compareTo(BigInteger.valueOf(maxUserCount)) > 0) {
						toastUtils.show(UseWanBiActivity.this, "您本次最多可以使用"
								+ maxUserCount + "积分");
					} else {
						str_editText = mEditText.getText().toString();
						Log.wtf("mEditText", mEditText.getText().toString());
						Log.wtf("dsf", str_editText);
						setResult(RESULT_OK, intent);
						finish();
					}
				}
			}

			break;

		default:
			break;
		}
	}

	/**
	 * 弹出对话框
	 *
	 */
	private void alert_dialog(String type) {
		// Builds a non-cancelable two-button dialog that shows only the lin_wanbi section. Type
		// "1" asks about leaving the box empty; any other value asks about cancelling the
		// deduction.
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View dl_view = LayoutInflater.from(this).inflate(R.layout.dl_view,
				null);
		dialog.setContentView(dl_view);
		dialog.setCancelable(false);
		LinearLayout lin_wanbi = (LinearLayout) dl_view
				.findViewById(R.id.lin_wanbi);
		LinearLayout lin_newVersion = (LinearLayout) dl_view
				.findViewById(R.id.lin_newVersion);
		TextView title = (TextView) dl_view.findViewById(R.id.title);
		TextView msg = (TextView) dl_view.findViewById(R.id.msg);
		TextView cancle = (TextView) dl_view.findViewById(R.id.cancle);
		TextView ok = (TextView) dl_view.findViewById(R.id.ok);
		lin_wanbi.setVisibility(View.VISIBLE);
		lin_newVersion.setVisibility(View.GONE);
		title.setText("温馨提示");
		if (type.equals("1")) {
			msg.setText("您没有填写积分，确定不使用积分抵扣吗？");
		} else {
			msg.setText("您确定取消积分抵扣吗？");
		}
		cancle.setText("取消");
		ok.setText("确定");
		cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();
				// Confirming means no points: str_editText becomes "" and RESULT_OK is still
				// returned, so the caller sees an empty count.
				str_editText = "";
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		// The dialog width is 85% of the display width; for example, 1080 px gives 918 px.
		params.width = (int) (display.getWidth() * 0.85);
		dialog.getWindow().setAttributes(params);
		dialog.show();
	}

}
