/*
 * Form for adding a new shipping address or editing an existing one; the mode and the address to
 * edit come from the saved state or the launching intent. The right-hand title text saves and the
 * left-hand text closes. The area is chosen in a location picker, and the other fields are typed.
 * Both save paths check the fields in the same order and stop at the first problem. A new address
 * saved during checkout goes back to order confirmation with the order data it was given;
 * otherwise the caller gets RESULT_OK.
 */
package com.elbelix.xiaowan.activity.info;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.activity.order.ConfirmOrderActivity;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.elbelix.xiaowan.utils.Utils;
import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.AddressInfo;
import com.elbelix.xiaowan.vo.bean.ShoppingCarOrderInfo2;
import com.android.custom.widget.wheel.dialog.LocationPickerDialog;
import com.android.custom.widget.wheel.dialog.LocationPickerDialog.OnConfirmLocationListener;

import java.util.ArrayList;

public class AddAddressActivity extends BaseTitleActivity {

	public static final String TAG = "AddAddressActivity";

	/**
	 * These two keys serve both as intent extras and as saved-state keys.
	 */
	public static final String EXTRA_MODE = "extra_mode";
	public static final String EXTRA_ADDRESS_INFO = "extra_address_info";

	public static final int MODE_ADD = 1;
	public static final int MODE_EDIT = 2;
	
	public static final int REQUEST_CODE = 111;

	private int mode;

	private View backBtn;
	private View addBtn;
	private TextView location;
	private TextView loactionDetail, phoneNumber, customerName;
	private String uId;
	/**
	 * checkOrder, goodsCount and totalPrice are filled only when the "pay" extra is present, and
	 * are then passed unchanged to ConfirmOrderActivity.
	 */
	private ArrayList<ShoppingCarOrderInfo2>checkOrder;
	private int goodsCount;
	private double  totalPrice;//订单明细

	private AddressInfo mAddressInfo;
	private ToastUtils toastUtils=new ToastUtils();
	/**
	 * An empty value means the screen was not opened from checkout; any "pay" extra, even an empty
	 * one, replaces it.
	 */
	private String payFlag="";

	@SuppressLint("ResourceAsColor")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// On recreation, the saved mode and address are used instead of the intent, so edits in
		// MODE_EDIT still target the same address.
		if (savedInstanceState != null) {
			mode = savedInstanceState.getInt(EXTRA_MODE);
			mAddressInfo = (AddressInfo) savedInstanceState
					.getSerializable(EXTRA_ADDRESS_INFO);
		} else {
			// With no mode extra, the screen adds a new address.
			mode = getIntent().getIntExtra(EXTRA_MODE, MODE_ADD);
			mAddressInfo = (AddressInfo) getIntent().getSerializableExtra(
					EXTRA_ADDRESS_INFO);
		}
		if (getIntent().getStringExtra("pay") != null) {
			payFlag=getIntent().getStringExtra("pay");
			checkOrder = (ArrayList<ShoppingCarOrderInfo2>) getIntent().getSerializableExtra("checkOrder");
			totalPrice = getIntent().getDoubleExtra("totalPrice",0);
			goodsCount = getIntent().getIntExtra("goodsCount", 0);
		}
		setContentViewWithTop(R.layout.activity_add_addresss);
		setLeftImgEnable(android.view.View.VISIBLE);
		setTitleText("收货地址");

		setLeftTextEnable(View.VISIBLE);
		setRightTextEnable(View.VISIBLE);
		// Overrides the VISIBLE call above, so the title bar shows the left text instead of the
		// back image.
		setLeftImgEnable(View.GONE);
		setRightText("保存");
		setRightTextColor(R.color.week_black3);

		// These are the title bar's text views; clicks on them arrive in onClick as R.id.left_text
		// and R.id.right_text.
		backBtn = findViewById(R.id.left_text);
		addBtn = findViewById(R.id.right_text);

		location = (TextView) findViewById(R.id.location);
		loactionDetail = (TextView) findViewById(R.id.location_detail);
		phoneNumber = (TextView) findViewById(R.id.phone_number);
		customerName = (TextView) findViewById(R.id.custom_name);
		
		uId = PreferUtils.getUid(this);

		backBtn.setOnClickListener(this);
		addBtn.setOnClickListener(this);
		location.setOnClickListener(this);

		initial();
		
	}

	/**
	 * MODE_EDIT needs an AddressInfo, whose area, detail, phone and name prefill the four fields;
	 * in MODE_ADD the fields stay empty.
	 */
	private void initial() {
		if (mode == MODE_EDIT) {
			location.setText(mAddressInfo.rearea);
			loactionDetail.setText(mAddressInfo.readdress);
			phoneNumber.setText(mAddressInfo.rephoneno);
			customerName.setText(mAddressInfo.rename);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only the mode and address are saved; the checkout extras are read again from the intent
		// when the activity is recreated.
		outState.putInt(EXTRA_MODE, mode);
		outState.putSerializable(EXTRA_ADDRESS_INFO, mAddressInfo);
	}

	/**
	 * Created on the first area tap and reused afterwards, so its confirm listener is attached
	 * only once.
	 */
	private LocationPickerDialog mPickerDialog;

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Hides the soft keyboard before any click is handled.
		Utils.collapseSoftInputMethod(this);
		switch (v.getId()) {
		case R.id.location: {
			if (mPickerDialog == null) {
				mPickerDialog = new LocationPickerDialog(this, "");
				mPickerDialog.setOnConfirmListener(mLocationListener);
			}
			mPickerDialog.show();
		}
			break;
		case R.id.right_text: {
			if (mode == MODE_ADD) {
				addNewAddress();
			} else {
				modifyAddress();
			}
		}
			break;
		case R.id.left_text: {
			finish();
		}
			break;
		default:
			break;
		}

	}

	/**
	 * Updates the address identified by mAddressInfo.reid with the form values. The checks run in
	 * order: name, phone, area, detail.
	 */
	private void modifyAddress() {
		String name = customerName.getText().toString();
		String loactionDetailStr = loactionDetail.getText().toString();
		String phoneNumberStr = phoneNumber.getText().toString();
		String locationStr = location.getText().toString();

		// The trim check also rejects input made only of spaces, such as "  ".
		if (TextUtils.isEmpty(name) || name.trim().equals("")) {
			toastUtils.show(this, "请输入收货人姓名");
			return;
		}

		if (!Utils.isTelNum(phoneNumberStr)) {
			toastUtils.show(this, "请输入合法手机号码");
			return;
		}

		if (TextUtils.isEmpty(locationStr) || locationStr.trim().equals("")) {
			toastUtils.show(this, "请选择所在地区");
			return;
		}

		if (TextUtils.isEmpty(loactionDetailStr)
				|| loactionDetailStr.trim().equals("")) {
			toastUtils.show(this, "请输入详细地址");
			return;
		}

		showLoading();
		ServerApi.modifyUserAddress(mAddressInfo.reid, uId, name, locationStr,
				loactionDetailStr, phoneNumberStr,
				new HttpResponseHander<Callback>(this, Callback.class) {

					@Override
					public void onSuccess(Callback data) {
						dismissLoading();
						// Tells the caller the address changed; on failure the loading indicator
						// goes and the form stays open for another try.
						setResult(RESULT_OK);
						finish();
					}

					@Override
					public void onFailure(int statusCode) {
						dismissLoading();
					}
				});
	}

	/**
	 * Uses the same checks and order as modifyAddress, then creates a new address for uId.
	 */
	private void addNewAddress() {
		String name = customerName.getText().toString();
		String loactionDetailStr = loactionDetail.getText().toString();
		String phoneNumberStr = phoneNumber.getText().toString();
		String locationStr = location.getText().toString();

		if (TextUtils.isEmpty(name) || name.trim().equals("")) {
			toastUtils.show(this, "请输入收货人姓名");
			return;
		}

		if (!Utils.isTelNum(phoneNumberStr)) {
			toastUtils.show(this, "请入合法手机号码");
			return;
		}

		if (TextUtils.isEmpty(locationStr) || locationStr.trim().equals("")) {
			toastUtils.show(this, "请选择所在地区");
			return;
		}

		if (TextUtils.isEmpty(loactionDetailStr)
				|| loactionDetailStr.trim().equals("")) {
			toastUtils.show(this, "请输入详细地址");
			return;
		}

		showLoading();
		ServerApi.addUserAddress(uId, name, locationStr, loactionDetailStr,
				phoneNumberStr, new HttpResponseHander<Callback>(this,
						Callback.class) {

					@Override
					public void onSuccess(Callback data) {
						dismissLoading();
						// From checkout, returns to ConfirmOrderActivity with the original order
						// list, count and price. Otherwise it reports RESULT_OK. It finishes in
						// both cases.
						if(!payFlag.equals("")){
							Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
							intent.putExtra("extra_orders", checkOrder);
							intent.putExtra("extra_count", goodsCount);
							intent.putExtra("extra_price", totalPrice);
							// CLEAR_TOP clears any activities above an existing
							// ConfirmOrderActivity in the task and brings that one to the front.
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(intent);
						}else{
						setResult(RESULT_OK);
						}
						finish();
					}

					@Override
					public void onFailure(int statusCode) {
						// A failed save only hides the indicator; the form keeps its input.
						dismissLoading();
					}
				});
	}

	private OnConfirmLocationListener mLocationListener = new OnConfirmLocationListener() {

		@Override
		public void onConfirm(String proviceName, String cityName, String district) {
			// Joins the three parts with single spaces, for example province "A", city "B" and
			// district "C" become "A B C". This string is sent as the area.
			location.setText(proviceName+" "+cityName+" "+district);
		}
	};
}
