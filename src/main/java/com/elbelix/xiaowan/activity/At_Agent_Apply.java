/*
 * Collects an agent application in one of two forms, chosen by the "type" intent extra ("service"
 * or "area"), checks it and posts it to the agent/add.do endpoint. onCreate relabels the form for
 * the type. When the "obj" extra holds JSON of an earlier application, it also fills the fields
 * from that JSON and keeps its status. Three location pickers write space-separated place names
 * into text views, and add() later splits them back into request parameters. A submit click runs
 * flag() first and calls add() only if every check passes; on success a dialog that cannot be
 * cancelled is shown, and its button closes the activity.
 */
package com.elbelix.xiaowan.activity;

import com.elbelix.xiaowan.Constant;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.tools.MyTool;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.elbelix.xiaowan.utils.Utils;
import com.android.custom.widget.wheel.dialog.LocationPickerDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class At_Agent_Apply extends BaseTitleActivity {
	private EditText name_edit, phone_edit, wx_edit, companyName ,area,ed_server_province, edit_address;
	private TextView province_city, tv_province, tv_server_province,tv_company, tv_agment , submit_btn, tv_countries;
	private LocationPickerDialog mPickerDialog1 , mPickerDialog2,mPickerDialog3;
	private ImageView apply_check_icon,img_down;
	/**
	 * Shows every validation message that flag() produces.
	 */
	private ToastUtils toastUtils = new ToastUtils();
	/**
	 * Non-zero only when the prefilled application carried a non-zero status; add() then sends
	 * that status back, and a successful submit resets it to 0.
	 */
	private int status = 0;
	private LinearLayout lin_province , lin_server;
	private String type;
	/**
	 * Parsed "obj" extra; read again in add() only when status is non-zero, so it is never touched
	 * on a fresh application.
	 */
	private JSONObject agentInfo;

	/**
	 * Assigned to the title bar's left image in onCreate, so tapping it closes the activity.
	 */
	View.OnClickListener myClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLeftImgEnable(View.VISIBLE);
		setTitleTextcolor(R.color.week_black);
		setLeftImgClickListener(myClick);
        // The layout must be set before init(), because init() looks up every view by id.
        setContentViewWithTop(R.layout.at_agent_apply);
		init();
        type = getIntent().getStringExtra("type");
		// Only "service" and "area" change the form; any other value leaves the labels and both
		// sections as the layout defines them.
		if(type.equals("service")){
			setTitleText("社区服务点申请");
			tv_company.setText("店铺名称");
			companyName.setHint("请填写店铺名称");
			lin_server.setVisibility(View.VISIBLE);
			lin_province.setVisibility(View.GONE);
		}else if(type.equals("area")){
			setTitleText("区域代理申请");
			tv_company.setText("公司名称");
			companyName.setHint("请填写公司全称");
			lin_province.setVisibility(View.VISIBLE);
			lin_server.setVisibility(View.GONE);
		}

		// An empty "obj" string means a new application, and no fields are prefilled.
		if (!getIntent().getStringExtra("obj").equals("")){
			try {
				// Any missing key throws JSONException, which is only printed, so fields set
				// before the failing key keep their values and later ones stay blank.
				agentInfo = new JSONObject(getIntent().getStringExtra("obj"));
				status = agentInfo.getInt("status");
				name_edit.setText(agentInfo.getString("realName"));
				phone_edit.setText(agentInfo.getString("phone"));
				wx_edit.setText(agentInfo.getString("wechartNo"));
				companyName.setText(agentInfo.getString("companyName"));
				if(type.equals("service")){
					tv_server_province.setText(agentInfo.getString("province").toString() + " " + agentInfo.getString("city").toString() + " " + agentInfo.getString("area").toString());
					ed_server_province.setText(agentInfo.getString("street").toString());
				}else if(type.equals("area")){
					province_city.setText(agentInfo.getString("province").toString() + " " + agentInfo.getString("city").toString());
					// A blank stored area leaves the field empty and shows a hint instead, because
					// add() sends "area" only when the field is non-empty.
					if (!agentInfo.getString("area").toString().trim().equals("")){
						area.setText(agentInfo.getString("area").toString());
					}else{
						area.setHint("区/县（可不填）");
					}
				}
				if (agentInfo.getString("homeAddress").toString().trim().contains("-")){
					// The limit of 4 keeps any hyphens in the detailed address intact. For
					// example, "P-C-D-Room 3-2" gives P, C, D and "Room 3-2". This reverses the
					// join done in add().
					String[] strs = agentInfo.getString("homeAddress").toString().trim().split("-", 4);
					tv_province.setText(strs[0] + " " + strs[1] + " " + strs[2]);
					edit_address.setText(strs[3]);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

	private void init() {
		ed_server_province = (EditText) findViewById(R.id.ed_server_province);
		name_edit = (EditText) findViewById(R.id.name_edit);
		phone_edit = (EditText) findViewById(R.id.phone_edit);
		wx_edit = (EditText) findViewById(R.id.wx_edit);
		companyName = (EditText) findViewById(R.id.companyName);
		area = (EditText) findViewById(R.id.area);
		edit_address = (EditText) findViewById(R.id.edit_address1);

		tv_company = (TextView) findViewById(R.id.tv_company);
		province_city = (TextView) findViewById(R.id.province_city);
		tv_server_province = (TextView) findViewById(R.id.tv_server_province);
		tv_province = (TextView) findViewById(R.id.tv_province);
		tv_agment = (TextView) findViewById(R.id.tv_agment);
		submit_btn = (TextView) findViewById(R.id.submit_btn);

		lin_province = (LinearLayout) findViewById(R.id.lin_province);
		lin_server = (LinearLayout) findViewById(R.id.lin_server);

		apply_check_icon = (ImageView) findViewById(R.id.apply_check_icon);

		img_down = (ImageView) findViewById(R.id.img_down);
		// The tag holds the agreement checkbox state as a Boolean; flag() and the click handler
		// both cast it, so it must be set here before any click.
		apply_check_icon.setTag(false);

		// Every listener here is the activity itself, so these clicks all go to onClick below.
		province_city.setOnClickListener(this);
		tv_province.setOnClickListener(this);
		tv_server_province.setOnClickListener(this);
		tv_agment.setOnClickListener(this);
		submit_btn.setOnClickListener(this);
		apply_check_icon.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Each picker is created on first use and reused afterwards, so it reopens with its
			// earlier state.
			case R.id.tv_province:
				if (mPickerDialog1 == null) {
					mPickerDialog1 = new LocationPickerDialog(this,"");
					mPickerDialog1.setOnConfirmListener(mLocationListener);
				}
				mPickerDialog1.show();
				break;
			case R.id.province_city:
				if (mPickerDialog2 == null) {
					// The "flag" variant reports only province and city, through the second
					// listener interface, matching the area form's two-part field.
					mPickerDialog2 = new LocationPickerDialog(this,"flag");
					mPickerDialog2.setOnConfirmListener2(mLocationListener2);
				}
				mPickerDialog2.show();
				break;
			case R.id.tv_server_province:
				if (mPickerDialog3 == null) {
					mPickerDialog3 = new LocationPickerDialog(this,"");
					mPickerDialog3.setOnConfirmListener(mLocationListener3);
				}
				mPickerDialog3.show();
				break;
			case R.id.submit_btn:
				// showLoading runs only after validation passes, and add() runs only after
				// showLoading; the request callbacks dismiss the loading view.
				if (flag()){
					try {
						showLoading();
						add();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				break;
			case R.id.tv_agment:
				getProtocol();
				break;
			case R.id.apply_check_icon:
				// The image is chosen from the old value: false shows the selected icon, and then
				// the tag flips to true.
				boolean isCheck = (boolean) apply_check_icon.getTag();
				apply_check_icon.setImageResource(!isCheck ? R.drawable.check_selected_icon:R.drawable.check_normal_icon);
				isCheck = !isCheck;
				apply_check_icon.setTag(isCheck);
				break;
			default:
				break;
		}
	}
	/**
	 * Fetches the agreement page URL and opens it in WebActivity under a fixed title.
	 */
	private void getProtocol() {
		HttpUtils utils = new HttpUtils();
		utils.send(HttpRequest.HttpMethod.POST, Constant.SERVER_ADDRESS + "/agent/getProtocol.do", new RequestCallBack<String>() {
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
			@Override
			public void onFailure(HttpException error, String msg) {
				dismissLoading();
				myTool.judgeConnect(mContext,msg);
			}

			@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Log.wtf("result", responseInfo.result.toString());
				dismissLoading();
				try {
					JSONObject objs = new JSONObject(responseInfo.result);
					// Status 1 carries "htmlUrl"; any other status is reported through
					// myTool.error with the parsed errorCode.
					if(objs.getInt("status") == 1){
						onMyH5Click("区域代理申请协议",objs.getString("htmlUrl"));
					}else{
						myTool.error(mContext, Integer.parseInt(objs.getString("errorCode")), null, 0);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					myTool.jieXiError2(mContext, e.toString());
				}
			}
		});
	}
	/**
	 * WebActivity receives the URL, the title and an empty activityId.
	 */
	private void onMyH5Click(String title,String url) {
		Intent intent = new Intent(mContext, WebActivity.class);
		intent.putExtra("url",url);
		intent.putExtra("title",title);
		intent.putExtra("activityId","");
		startActivity(intent);
	}
	private LocationPickerDialog.OnConfirmLocationListener2 mLocationListener2 =
			new LocationPickerDialog.OnConfirmLocationListener2() {

				@Override
				public void onConfirm2(String proviceName, String cityName) {
					province_city.setText(proviceName+" "+cityName);
				}
			};
	private LocationPickerDialog.OnConfirmLocationListener mLocationListener =
			new LocationPickerDialog.OnConfirmLocationListener() {

				@Override
				public void onConfirm(String proviceName, String cityName, String district) {
					// The trailing space is dropped by trim() in add() before splitting. For
					// example, "P C D " becomes P, C and D.
					tv_province.setText(proviceName+" "+cityName+" "+district+" ");
				}
			};
	private LocationPickerDialog.OnConfirmLocationListener mLocationListener3 =
			new LocationPickerDialog.OnConfirmLocationListener() {

				@Override
				public void onConfirm(String proviceName, String cityName, String district) {
					tv_server_province.setText(proviceName+" "+cityName+" "+district+" ");
				}
			};
	/**
	 * Checks fields in a fixed order and stops at the first failure, showing one message for it.
	 * It returns true only if every check passes and the agreement box is ticked.
	 */
	private boolean flag() {
		boolean result ;
		String phone = phone_edit.getText().toString();
		String wechatno = wx_edit.getText().toString();
		String truename = name_edit.getText().toString();
		// A value made only of spaces counts as empty in every check here.
		if (TextUtils.isEmpty(truename)||(truename.trim().equals(""))) {
			toastUtils.show(this, "请输入真实姓名");
			result = false;
		} else if (TextUtils.isEmpty(phone) ||( phone.trim().equals(""))){
            toastUtils.show(this, "请输入手机号码");
			result = false;
		}else if (!Utils.isTelNum(phone)) {
            toastUtils.show(this, "请入合法手机号码");
			result = false;
        }  else if(TextUtils.isEmpty(wechatno) || wechatno.trim().equals("")){
            toastUtils.show(this, "请输入微信账号");
            result =false;
		}else {
			// The type-specific checks run before the shared home-address checks, so a missing
			// shop or company field is reported first.
			if(type.equals("service")){
				if (TextUtils.isEmpty(companyName.getText().toString()) || companyName.getText().toString().trim().equals("")) {
					toastUtils.show(this, "请输入店铺名称");
					return false;
				}else if (TextUtils.isEmpty(tv_server_province.getText().toString()) || tv_server_province.getText().toString().trim().equals("")) {
					toastUtils.show(this, "请选择社区城市");
					return false;
				}else if (TextUtils.isEmpty(ed_server_province.getText().toString()) || ed_server_province.getText().toString().trim().equals("")) {
					toastUtils.show(this, "请填写社区名称");
					return false;
				}
			}else if(type.equals("area")){
				if (TextUtils.isEmpty(companyName.getText().toString()) || companyName.getText().toString().trim().equals("")) {
					toastUtils.show(this, "请输入公司名称");
					return false;
				}else if (TextUtils.isEmpty(province_city.getText().toString()) || province_city.getText().toString().trim().equals("")) {
					toastUtils.show(this, "请选择代理省市");
					return false;
				}
			}
			if (TextUtils.isEmpty(tv_province.getText().toString()) || tv_province.getText().toString().trim().equals("")) {
				toastUtils.show(this, "请选择城市");
				return false;
			}else if(TextUtils.isEmpty(edit_address.getText().toString()) || edit_address.getText().toString().trim().equals("")){
				Log.wtf("dd", edit_address.getText().toString());
				toastUtils.show(this, "请填写详细地址");
				return false;
			}else {
				// The last gate is the agreement checkbox tag set by the apply_check_icon click
				// handler.
				if ( !((boolean)apply_check_icon.getTag())) {
					toastUtils.show(this, "请确认阅读代理申请协议!");
					result = false;
				}else {
					result = true;
				}
			}
		}
		return result;
	}

	private void add() throws JSONException {
		HttpUtils utils = new HttpUtils();
		RequestParams params = new RequestParams();
		// The status taken from the prefilled JSON is sent only when it is non-zero; a fresh
		// application omits the parameter.
		if (status != 0){
			params.addBodyParameter("status", agentInfo.getInt("status") + "");
		}
		// usId is read from the "userId" entry, with an empty string as the default.
		params.addBodyParameter("usId", XiaoWanApp.pf.getString("userId", ""));
		Log.wtf("usId", XiaoWanApp.pf.getString("userId", ""));
		params.addBodyParameter("realName", name_edit.getText().toString());
		Log.wtf("realName", name_edit.getText().toString());
		params.addBodyParameter("phone", phone_edit.getText().toString());
		Log.wtf("phone", phone_edit.getText().toString());
		params.addBodyParameter("wechartNo", wx_edit.getText().toString());
		Log.wtf("wechartNo", wx_edit.getText().toString());
		params.addBodyParameter("companyName", companyName.getText().toString());
		Log.wtf("companyName", companyName.getText().toString());
		if(type.equals("area")) {
			// Text from mLocationListener2 looks like "P C". Splitting on a space gives province =
			// P and city = Q when the text is "P Q".
			if (province_city.getText().toString().trim().contains(" ")){
				String[] strs = province_city.getText().toString().trim().split(" ");
				params.addBodyParameter("province", strs[0]);
				params.addBodyParameter("city", strs[1]);
			}
			// The area is optional for area agents and is sent only when the field is non-empty.
			if(!area.getText().toString().equals("")){
				params.addBodyParameter("area", area.getText().toString());
			}
			// The "type" parameter is "1" for the area form and "2" for the service form.
			params.addBodyParameter("type", "1");
		}else if(type.equals("service")){
			// Text from mLocationListener3 is "P C D " before trim, which gives province, city and
			// area.
			if (tv_server_province.getText().toString().trim().contains(" ")){
				String[] strs = tv_server_province.getText().toString().trim().split(" ");
				params.addBodyParameter("province", strs[0]);
				params.addBodyParameter("city", strs[1]);
				params.addBodyParameter("area", strs[2]);
			}
			params.addBodyParameter("street", ed_server_province.getText().toString());
			params.addBodyParameter("type", "2");
		}
		// The home address is sent as one hyphen-joined string, province-city-district-detail.
		// onCreate splits it with a limit of 4 to fill the fields again.
		if (tv_province.getText().toString().trim().contains(" ")){
			String[] strs = tv_province.getText().toString().trim().split(" ");
			params.addBodyParameter("homeAddress", strs[0] + "-" + strs[1] + "-" + strs[2] + "-" + edit_address.getText().toString());
		}
		utils.send(HttpRequest.HttpMethod.POST, Constant.SERVER_ADDRESS + "/agent/add.do", params, new RequestCallBack<String>() {
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
			@Override
			public void onFailure(HttpException error, String msg) {
				// On failure the loading view is dismissed and connection handling runs only while
				// the activity is still alive.
				if (!mContext.isFinishing()&&!mContext.isDestroyed()) {
					dismissLoading();
					new MyTool().judgeConnect(mContext,msg);
				}
			}

			@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// On success the loading view is dismissed first; the response is handled only if
				// the activity is still alive, and an empty body is ignored.
				dismissLoading();
				if (!mContext.isFinishing()&&!mContext.isDestroyed()) {
					if (!responseInfo.result.equals("")) {
						try {
							JSONObject obj = new JSONObject(responseInfo.result);
							if(obj.getInt("status") == 1){
								// Resetting status means a later submit from this screen no longer
								// sends the old status.
								status = 0;
								final ProgressDialog dialog = new ProgressDialog(activity);
								View view = LayoutInflater.from(activity).inflate(R.layout.activity_apply_agent_done, null);
								TextView go_to_my_bank = (TextView) view.findViewById(R.id.go_to_my_bank);
								// The dialog is shown before its content is set, and its width is
								// adjusted afterwards through its window attributes.
								dialog.show();
								dialog.setContentView(view);
								// The dialog cannot be cancelled, so its button is the only way to
								// leave; that button dismisses it and finishes the activity.
								dialog.setCancelable(false);
								go_to_my_bank.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										dialog.dismiss();
										finish();
									}
								});
								WindowManager windowManager = activity.getWindowManager();
								Display display = windowManager.getDefaultDisplay();
								WindowManager.LayoutParams lParams = dialog.getWindow().getAttributes();
								lParams.width = (int) (display.getWidth() * 0.85); // 宽度为屏幕宽度0.85
								dialog.getWindow().setAttributes(lParams);
							}else {
							// Any status other than 1 is passed to myTool.error with the errorCode
							// from the response.
							myTool.error(mContext,obj.getInt("errorCode"),null,0);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							// A malformed response body leads to jieXiError on a new MyTool.
							new MyTool().jieXiError(mContext);
						}
					}
				}
			}
		});
	}
}
