/*
 * Runs the supplier application form: the user fills in text fields, picks six document photos and
 * a brand nature, then posts everything as one multipart request. When the launching intent
 * carries a non-empty "obj" JSON string, the form is prefilled from it and the server-side status
 * is kept so the resubmission can echo it back. Photo taps record a slot in clickPos and open the
 * inherited picker; onPickPhotoResult later stores the chosen path for that slot. Submission runs
 * flag() first, and only a true result shows the loading view and sends the request.
 */
package com.elbelix.xiaowan.activity;

import com.elbelix.xiaowan.Constant;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.base.PhotoPickerActivity;
import com.elbelix.xiaowan.dialog.ChoiceServiceDialog;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.elbelix.xiaowan.utils.Utils;
import com.bumptech.glide.Glide;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplySellerActivity extends PhotoPickerActivity {
	/**
	 * View fields are bound once in init(); onCreate calls init() before touching any of them, so
	 * the prefill code and the listeners rely on that order.
	 */
	private ImageView check_icon,license_img1,license_img2,license_img3,license_img4,license_img5,license_img6;
	private TextView nature,textView4,submit,upload_pic1,upload_pic2,upload_pic3,upload_pic4,upload_pic5,upload_pic6;
	private RelativeLayout rel_1,rel_2,rel_3,rel_4,rel_5,rel_6;
	private LinearLayout lin_1,lin_2,lin_3,lin_4,lin_5,lin_6;
	private EditText goods_name_editor,blank_name,blank_register_no,introduce_editor,contact_name,email,contact_phone,weichat_account,QQ,goods_provider_address,phone;
	/**
	 * Holds -1 for a fresh application, or the status read from the prefill JSON, which
	 * insertSupplierApply then sends back.
	 */
	private int status;
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentViewWithTop(R.layout.activity_apply_seller);
		setLeftImgEnable(View.VISIBLE);
		// -1 marks "no prior record", so insertSupplierApply leaves out the status parameter
		// unless the prefill block overwrites it.
		status =-1;
		// -1 means no photo slot is waiting for a picker result; onPickPhotoResult ignores results
		// while it holds this value.
		clickPos = -1;
		setTitleText("供货商申请");
		toastUtils = new ToastUtils();
		mServiceDialog = new ChoiceServiceDialog(this, "flag");
		init();
		// Prefill branch: for an existing application, slots 1, 2, 3 and 6 swap their upload
		// prompt for the image view because these images always come with the record.
		if (!getIntent().getStringExtra("obj").equals("")) {
			upload_pic1.setVisibility(View.GONE);
			license_img1.setVisibility(View.VISIBLE);
			upload_pic2.setVisibility(View.GONE);
			license_img2.setVisibility(View.VISIBLE);
			upload_pic3.setVisibility(View.GONE);
			license_img3.setVisibility(View.VISIBLE);
			upload_pic6.setVisibility(View.GONE);
			license_img6.setVisibility(View.VISIBLE);
			try {
				// Each getString here throws JSONException when its key is absent, which skips
				// every later field; the catch only logs, so the form stays partly filled.
				JSONObject obj = new JSONObject(getIntent().getStringExtra("obj"));
				status = obj.getInt("status");
				goods_name_editor.setText(obj.getString("names"));
				blank_name.setText(obj.getString("brandName"));
				blank_register_no.setText(obj.getString("markRegister"));
				introduce_editor.setText(obj.getString("introduction"));
				contact_name.setText(obj.getString("contacts"));
				email.setText(obj.getString("email"));
				contact_phone.setText(obj.getString("phone"));
				goods_provider_address.setText(obj.getString("address"));
				// The stored value is whatever string the server gave, such as a remote image
				// address, and Glide loads it directly; flag() then treats the slot as filled
				// without a new pick.
				str_business_license = obj.getString("licenseImage");
				Glide.with(mContext).load(str_business_license).into(license_img1);
				str_registration_certificate = obj.getString("taxCertificate");
				Glide.with(mContext).load(str_registration_certificate).into(license_img2);
				str_organization_code_certificate = obj.getString("organization");
				Glide.with(mContext).load(str_organization_code_certificate).into(license_img3);
				str_product_qualification = obj.getString("productQuality");
				Glide.with(mContext).load(str_product_qualification).into(license_img6);
				// brandType 1 shows the brand-holder logo slot (lin_4 / slot 4); any other value
				// shows the agent authorisation slot (lin_5 / slot 5), and the logo string goes
				// into the matching field.
				if (obj.getInt("brandType") == 1) {
					nature.setText("品牌持有者");
					lin_4.setVisibility(View.VISIBLE);
					lin_5.setVisibility(View.GONE);
					upload_pic4.setVisibility(View.GONE);
					license_img4.setVisibility(View.VISIBLE);
					lin_5.setVisibility(View.GONE);
					lin_4.setVisibility(View.VISIBLE);
					str_nature4 = obj.getString("brandLogo").toString();
					Glide.with(mContext).load(str_nature4).into(license_img4);
				}else{
					lin_4.setVisibility(View.GONE);
					lin_5.setVisibility(View.VISIBLE);
					upload_pic5.setVisibility(View.GONE);
					license_img5.setVisibility(View.VISIBLE);
					nature.setText("品牌代理商");
					lin_5.setVisibility(View.VISIBLE);
					lin_4.setVisibility(View.GONE);
					str_nature5 = obj.getString("brandLogo").toString();
					Glide.with(mContext).load(str_nature5).into(license_img5);
				}
				Log.wtf("telephone",obj.optString("telphone"));
				// telphone, weChat and qq are optional in the record, so they are read only when
				// present and not JSON null, unlike the required keys above.
				if (!obj.isNull("telphone")) {
					phone.setText(obj.getString("telphone"));
					Log.wtf("telephone",obj.getString("telphone"));
				}
				if (!obj.isNull("weChat")) {
					weichat_account.setText(obj.getString("weChat"));
				}
				if (!obj.isNull("qq")) {
					QQ.setText(obj.getString("qq"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Log.wtf("str_business_license_eeeeeeeeee",str_business_license);
			}
		}
		// Choosing a nature in the dialog writes it into the nature text, and that same text later
		// decides both the logo slot that flag() checks and the brandType that is sent.
		mServiceDialog.setServiceListner(new ChoiceServiceDialog.OnChoiceServiceListner() {

			@Override
			public void onChoiceService(String serName, int ser_pos) {
				nature.setText(serName);
				// Only these two exact labels switch the layout; any other label leaves both logo
				// sections as they were.
				if (nature.getText().toString().equals("品牌持有者")) {
					lin_5.setVisibility(View.GONE);
					lin_4.setVisibility(View.VISIBLE);
				}else if (nature.getText().toString().equals("品牌代理商")) {
					lin_5.setVisibility(View.VISIBLE);
					lin_4.setVisibility(View.GONE);
				}
				mServiceDialog.dismiss();
			}
		});

		// The activity itself handles every click, and super.onClick in onClick runs first so that
		// shared views in the base class still react.
		check_icon.setOnClickListener(this);
		nature.setOnClickListener(this);
		submit.setOnClickListener(this);
		textView4.setOnClickListener(this);
		rel_1.setOnClickListener(this);
		rel_2.setOnClickListener(this);
		rel_3.setOnClickListener(this);
		rel_4.setOnClickListener(this);
		rel_5.setOnClickListener(this);
		rel_6.setOnClickListener(this);
	}
	/**
	 * 页面上组件的初始化
	 */
	private void init() {
		check_icon = (ImageView) findViewById(R.id.check_icon);
		// The tag stores the agreement checkbox state as a Boolean; the cast in onClick and flag()
		// depends on it always being set here before any click.
		check_icon.setTag(false); // 默认为false
		nature = (TextView) findViewById(R.id.nature);
		textView4 = (TextView) findViewById(R.id.textView4);
		submit = (TextView) findViewById(R.id.submit);
		goods_name_editor = (EditText) findViewById(R.id.goods_name_editor);
		blank_name = (EditText) findViewById(R.id.blank_name);
		blank_register_no = (EditText) findViewById(R.id.blank_register_no);
		introduce_editor = (EditText) findViewById(R.id.introduce_editor);
		contact_name = (EditText) findViewById(R.id.contact_name);
		email = (EditText) findViewById(R.id.email);
		contact_phone = (EditText) findViewById(R.id.contact_phone);
		phone = (EditText) findViewById(R.id.telphone);
		weichat_account = (EditText) findViewById(R.id.weichat_account);
		QQ = (EditText) findViewById(R.id.QQ_account);
		goods_provider_address = (EditText) findViewById(R.id.goods_provider_address);
		lin_1 = (LinearLayout) findViewById(R.id.lin_1);
		lin_2 = (LinearLayout) findViewById(R.id.lin_2);
		lin_3 = (LinearLayout) findViewById(R.id.lin_3);
		lin_4 = (LinearLayout) findViewById(R.id.lin_4);
		lin_5 = (LinearLayout) findViewById(R.id.lin_5);
		lin_6 = (LinearLayout) findViewById(R.id.lin_6);
		rel_1 = (RelativeLayout) findViewById(R.id.rel_1);
		rel_2 = (RelativeLayout) findViewById(R.id.rel_2);
		rel_3 = (RelativeLayout) findViewById(R.id.rel_3);
		rel_4 = (RelativeLayout) findViewById(R.id.rel_4);
		rel_5 = (RelativeLayout) findViewById(R.id.rel_5);
		rel_6 = (RelativeLayout) findViewById(R.id.rel_6);
		upload_pic1 = (TextView) findViewById(R.id.upload_pic1);
		upload_pic2 = (TextView) findViewById(R.id.upload_pic2);
		upload_pic3 = (TextView) findViewById(R.id.upload_pic3);
		upload_pic4 = (TextView) findViewById(R.id.upload_pic4);
		upload_pic5 = (TextView) findViewById(R.id.upload_pic5);
		upload_pic6 = (TextView) findViewById(R.id.upload_pic6);
		license_img1 = (ImageView) findViewById(R.id.license_img1);
		license_img2 = (ImageView) findViewById(R.id.license_img2);
		license_img3 = (ImageView) findViewById(R.id.license_img3);
		license_img4 = (ImageView) findViewById(R.id.license_img4);
		license_img5 = (ImageView) findViewById(R.id.license_img5);
		license_img6 = (ImageView) findViewById(R.id.license_img6);
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.submit:
			// Validation shows its own toast on failure, so the loading view appears only once a
			// request will really be sent.
			if(flag())
			{
				showLoading();
				insertSupplierApply();
			}
			break;
		case R.id.textView4:
			// The loading view is dismissed in both callbacks of getProtocol.
			showLoading();
			getProtocol();
			break;
		case R.id.nature:
			mServiceDialog.show();
			break;
		case R.id.check_icon:
			// The tag holds the old state and the icon shows the new one: with isCheck true, the
			// tag becomes false and the normal (unchecked) icon is shown.
			boolean isCheck = (boolean) check_icon.getTag();
			check_icon.setTag(!isCheck);
			check_icon.setImageResource(isCheck ? R.drawable.check_normal_icon
					: R.drawable.check_selected_icon);
			break;
		case R.id.rel_1:
			// The slot number must be set before the picker opens because onPickPhotoResult reads
			// it to decide which field and image the picked path belongs to.
			clickPos = 1;
			updataPhoto();
			break;
		case R.id.rel_2:
			clickPos = 2;
			updataPhoto();
			break;
		case R.id.rel_3:
			clickPos = 3;
			updataPhoto();
			break;
		case R.id.rel_4:
			clickPos = 4;
			updataPhoto();
			break;
		case R.id.rel_5:
			clickPos = 5;
			updataPhoto();
			break;
		case R.id.rel_6:
			clickPos = 6;
			updataPhoto();
			break;
		default:
			break;
		}
	}
	/**
	 * Fetches the agreement page address and opens it in WebActivity when the response status is
	 * 1; any other status goes to the shared error handler with the parsed errorCode.
	 */
	private void getProtocol() {
		HttpUtils utils = new HttpUtils();
		utils.send(HttpRequest.HttpMethod.POST, Constant.SERVER_ADDRESS + "/agent/getProtocol.do", // 获取注册协议
				new RequestCallBack<String>() {

					@TargetApi(17)
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						dismissLoading();
						myTool.judgeConnect(mContext, arg1);
					}

					@TargetApi(17)
					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						Log.wtf("result",arg0.result.toString());
						dismissLoading();
						try {
							JSONObject objs = new JSONObject(arg0.result);
							if (objs.getInt("status")==1) {
								onMyH5Click("服务店申请协议", objs.getString("htmlUrl"));
							} else {
								// errorCode is read as a string and parsed, so a non-numeric code
								// throws NumberFormatException, which the JSONException catch does
								// not handle.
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
	 * WebActivity gets the address under "url", the page title, and an empty "activityId".
	 */
	private void onMyH5Click(String title, String content) {
		Intent intent = new Intent(mContext, WebActivity.class);
		intent.putExtra("url", content);
		intent.putExtra("title", title);
		intent.putExtra("activityId", "");
		startActivity(intent);
	}
	/**
	 * 判断文件是否存在
	 * @param strFile 文件路径
	 * @return false 文件不存在
	 */
	public Boolean fileIsExists(String strFile) {
		// Any exception from building or checking the File counts as "not present". A server
		// address string names no local file, so prefilled images that were never replaced are
		// left out of the upload.
		try {
			File f = new File(strFile);
			if (!f.exists()) {
				return false;
			}

		} catch (Exception e) {
			return false;
		}
		return true;
	}
	/**
	 * Builds the multipart body: files go in only when their stored path is an existing local
	 * file, text fields are always sent, and telphone, wechat and qq only when not empty.
	 */
	private void insertSupplierApply() {
		RequestParams params = new RequestParams(); // 设置请求参数的对象
		// status is added only when the form was prefilled from an existing record, so the server
		// receives it on resubmission and not on a first application.
		if (status != -1 ) {
			params.addBodyParameter("status", status+"");
		}
		if (fileIsExists(str_business_license)) {
			params.addBodyParameter("licenseImage", new File(str_business_license));// 营业执照图片路径
			Log.wtf("licenseImage", "" + new File(str_business_license));
		}
		if (fileIsExists(str_registration_certificate)) {
			params.addBodyParameter("taxCertificate", new File(str_registration_certificate));// 税务登记证
			Log.wtf("taxCertificate", "" + new File(str_registration_certificate));
		}
		if (fileIsExists(str_organization_code_certificate)) {
			params.addBodyParameter("organization",new File(str_organization_code_certificate));// 组织结构证
			Log.wtf("organization", "" + new File(str_organization_code_certificate));
		}
		// The nature label chooses the brandType and the logo slot: "品牌持有者" sends "1" with slot 4;
		// every other label, including one that was never chosen, sends "2" with slot 5.
		if (nature.getText().toString().equals("品牌持有者")) {
			params.addBodyParameter("brandType", "1");
			Log.wtf("brandType","1");
			if (fileIsExists(str_nature4)) {
				params.addBodyParameter("brandLogo",new File(str_nature4));// 品牌商标图片路径
				Log.wtf("brandLogo", "" + new File(str_nature4));
			}
		}else{
			params.addBodyParameter("brandType", "2");
			Log.wtf("brandType","2");
			if (fileIsExists(str_nature5)) {
				params.addBodyParameter("brandLogo",new File(str_nature5));// 商标图片路径
				Log.wtf("brandLogo", "" + new File(str_nature5));
			}
		}
		if (fileIsExists(str_product_qualification)) {
			params.addBodyParameter("productQuality",new File(str_product_qualification));// str_product_qualification 产品质量
			Log.wtf("productQuality", "" + new File(str_product_qualification));

		}
         // userId comes from the app-wide preferences with an empty default, so a missing login
         // still sends the field as an empty string.
         params.addBodyParameter("userId", XiaoWanApp.pf.getString("userId", ""));
         Log.wtf("userId", XiaoWanApp.pf.getString("userId", ""));
		params.addBodyParameter("names", goods_name_editor.getText().toString()); // 供货商名称
		Log.wtf("names", goods_name_editor.getText().toString());
		params.addBodyParameter("brandName", blank_name.getText().toString());// 商品品牌
		Log.wtf("brandName", blank_name.getText().toString());

		params.addBodyParameter("markRegister", blank_register_no.getText().toString()); // 商标注册号
		Log.wtf("markRegister", blank_register_no.getText().toString());

		params.addBodyParameter("introduction",introduce_editor.getText().toString());// 商品介绍
		Log.wtf("introduction", introduce_editor.getText().toString());

		params.addBodyParameter("contacts", contact_name.getText().toString()); // 联系人contacts
		Log.wtf("contacts", contact_name.getText().toString());

		params.addBodyParameter("email", email.getText().toString());// 电子邮箱
		Log.wtf("email", email.getText().toString());

		params.addBodyParameter("phone", contact_phone.getText().toString()); // 手机号码
		Log.wtf("phone", contact_phone.getText().toString());

		// Optional contact fields are left out when empty, so the server never gets blank values
		// for them.
		if (!phone.getText().toString().equals("") ) {
			params.addBodyParameter("telphone", phone.getText().toString()); // 电话号码
			Log.wtf("telphone", phone.getText().toString());
		}
		if (!weichat_account.getText().toString().equals("")) {
			params.addBodyParameter("wechat", weichat_account.getText().toString()); // 微信号
			Log.wtf("wechat", weichat_account.getText().toString());
		}
		if (!QQ.getText().toString().equals("")) {
			params.addBodyParameter("qq", QQ.getText().toString()); // QQ号
			Log.wtf("qq", QQ.getText().toString());
		}
		params.addBodyParameter("address",goods_provider_address.getText().toString());// 供货地址
		Log.wtf("address", goods_provider_address.getText().toString());
		HttpUtils utils=new HttpUtils();
		utils.send(HttpRequest.HttpMethod.POST, Constant.SERVER_ADDRESS + "/supplierApply/insertSupplierApply.do",
				params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				// The response can arrive after the page has closed; returning early avoids
				// dismissing a loading view or showing a dialog on a finished activity.
				if (mContext.isFinishing() || mContext.isDestroyed()) { // 目前页面已被关闭
					return;
				}
				dismissLoading();
				Log.wtf("onFailure", "onFailure");
				myTool.judgeConnect(mContext, arg1);
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				if (mContext.isFinishing() || mContext.isDestroyed()) { // 目前页面已被关闭
					return;
				}
				Log.wtf("onSuccess", "onSuccess");
				dismissLoading();
				// An empty response body does nothing more after the loading view is dismissed: no
				// toast and no dialog.
				if (!arg0.result.equals("")) {
					try {
						JSONObject obj = new JSONObject(arg0.result);
						if (obj.getInt("status") == 1) {
							Log.wtf("status", "status");
							// The done dialog's button finishes the activity; the dialog cannot be
							// cancelled, so that button is the only way out of it.
							mFiles.clear();
							// show() is called before setContentView because the inflated view has
							// to replace the content of a dialog window that already exists.
							final ProgressDialog dialog = new ProgressDialog(activity);
					        LayoutInflater inflater = LayoutInflater.from(activity);
					        View view = inflater.inflate(R.layout.activity_apply_agent_done, null);
							TextView go_to_my_bank = (TextView) view.findViewById(R.id.go_to_my_bank);
							dialog.show();
					        dialog.setContentView(view);
					        dialog.setCancelable(false);
					        go_to_my_bank.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									dialog.dismiss();
									finish();

								}
							});


							/*
							 * 将对话框的大小按屏幕大小的百分比设置
							 */
							WindowManager windowManager = activity.getWindowManager();
							Display display = windowManager.getDefaultDisplay();
							WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
							// The width is a fixed share of the screen: a 1080-pixel-wide display
							// gives int(1080 × 0.85) = 918 pixels.
							lp.width = (int)(display.getWidth() * 0.85); //设置宽度
							dialog.getWindow().setAttributes(lp);
						} else {
							Log.wtf("errorCode",obj.getInt("errorCode")+"");
							myTool.error(mContext, obj.getInt("errorCode"), null, 0);
						}

					} catch (JSONException e) {
						e.printStackTrace();
						Log.wtf("JSONException", "JSONException");
						myTool.jieXiError(mContext);
					}
				}

			}
		});
	}
	/**
	 * Checks the fields in a fixed order and stops at the first problem with a toast, so the user
	 * sees one message at a time; true is returned only when every check passes and the agreement
	 * box is ticked.
	 */
	private boolean flag() {
		if (goods_name_editor.getText().toString().equals("")) {
			toastUtils.show(mContext, "请填写供货商名称");
			return false;
		}else if (blank_name.getText().toString().equals("")) {
			toastUtils.show(mContext, "请填写商品品牌");
			return false;
		}else if (nature.getText().toString().equals("")) {
			toastUtils.show(mContext, "请选择供货商性质");
			return false;
		}else if (blank_register_no.getText().toString().equals("")) {
			toastUtils.show(mContext, "请填写商标注册号");
			return false;
		}else if (introduce_editor.getText().toString().equals("")) {
			toastUtils.show(mContext, "请填写商品介绍");
			return false;
		}
		else if (introduce_editor.getText().toString().length()<30) {
			toastUtils.show(mContext, "商品介绍30-500个字");
			return false;
		}else if (contact_name.getText().toString().equals("")) {
			toastUtils.show(mContext, "请填写联系人");
			return false;
		}else if (email.getText().toString().equals("")) {
			toastUtils.show(mContext, "请填写邮箱");
			return false;
		}else if (!TextUtils.isEmpty(contact_phone.getText().toString()) && !contact_phone.getText().toString().trim().equals("")) {
			if (!Utils.isTelNum(contact_phone.getText().toString())) {
				toastUtils.show(ApplySellerActivity.this, "请填写合法手机号");
				return false;
			}
			else if (weichat_account.getText().toString().equals("")) {
				toastUtils.show(mContext, "请填写微信号");
				return false;
			}else if (QQ.getText().toString().equals("")) {
				toastUtils.show(mContext, "请填写QQ号");
				return false;
			}else if (goods_provider_address.getText().toString().equals("")) {
				toastUtils.show(mContext, "请填写供货地址");
				return false;
			}else if (TextUtils.isEmpty(str_business_license.toString()) || str_business_license.toString().trim().equals("")) {
				toastUtils.show(ApplySellerActivity.this, "请上传营业执照");
				return false;
			} else if (TextUtils.isEmpty(str_registration_certificate.toString()) || str_registration_certificate.toString().trim().equals("")) {
				toastUtils.show(ApplySellerActivity.this, "请上传税务登记证");
				return false;
			} else if (TextUtils.isEmpty(str_organization_code_certificate.toString()) || str_organization_code_certificate.toString().trim().equals("")) {
				toastUtils.show(ApplySellerActivity.this, "请上传组织机构代码证");
				return false;
			} else {
				// The same nature label used for submission picks which logo slot is required:
				// slot 4 for "品牌持有者", slot 5 for anything else.
				if (nature.getText().toString().equals("品牌持有者")) {
					if (TextUtils.isEmpty(str_nature4.toString()) || str_nature4.toString().trim().equals("")) {
						toastUtils.show(mContext, "请上传品牌证书");
						return false;
					}
				}else {
					if (TextUtils.isEmpty(str_nature5.toString()) || str_nature5.toString().trim().equals("")) {
						toastUtils.show(mContext, "请上传品牌授权书");
						return false;
					}
				}
				if (TextUtils.isEmpty(str_product_qualification.toString()) || str_product_qualification.toString().trim().equals("")) {
					toastUtils.show(ApplySellerActivity.this, "请上传产品资质");
					return false;
				} else {
					// The checkbox tag is the last gate, so every other error is reported before
					// the user is asked to accept the agreement.
					if (!(Boolean) check_icon.getTag()) { // 如果是未选中
						toastUtils.show(ApplySellerActivity.this,"请确认阅读供货商申请协议!");
						return false;
					} else {
						return true;
					}
				}
			}
		}else {
			toastUtils.show(ApplySellerActivity.this, "请填写手机号");
			return false;
		}
	}
	@Override
	protected void onPickPhotoResult(String mCurrentPhotoPath, String pathName) {
		// A result with no pending slot is ignored. Otherwise the path goes into the field for
		// that slot, the upload prompt is hidden and the image is loaded; for example clickPos 2
		// fills str_registration_certificate and license_img2.
		if (clickPos != -1) { // 对于可以点击上传照片的地方进行判断
			if (clickPos == 1) {
				str_business_license = pathName;
				upload_pic1.setVisibility(View.GONE);
				Glide.with(mContext).load(pathName).into(license_img1);
			}else if (clickPos == 2) {
				str_registration_certificate = pathName;
				upload_pic2.setVisibility(View.GONE);
				Glide.with(mContext).load(pathName).into(license_img2);
			}else if (clickPos == 3) {
				str_organization_code_certificate = pathName;
				upload_pic3.setVisibility(View.GONE);
				Glide.with(mContext).load(pathName).into(license_img3);
			}else if (clickPos == 4) {
				str_nature4 = pathName;
				upload_pic4.setVisibility(View.GONE);
				Glide.with(mContext).load(pathName).into(license_img4);
			}else if (clickPos == 5) {
				str_nature5 = pathName;
				upload_pic5.setVisibility(View.GONE);
				Glide.with(mContext).load(pathName).into(license_img5);
			}else if (clickPos == 6) {
				str_product_qualification = pathName;
				upload_pic6.setVisibility(View.GONE);
				Glide.with(mContext).load(pathName).into(license_img6);
			}
			// Resetting here ties each picker result to exactly one tap, so a later result without
			// a new tap cannot overwrite a slot.
			clickPos = -1;
		}
	}

	/**
	 * The picker and its callback into onPickPhotoResult come from PhotoPickerActivity; this
	 * activity passes its own name and true.
	 */
	private void updataPhoto() {
		showPickerDialog("ApplySellerActivity", true);
	}


	/**
	 * 选择服务类别
	 */
	private ChoiceServiceDialog mServiceDialog;

	/**
	 * Within this class, the list is only cleared after a successful submission.
	 */
	private ArrayList<File> mFiles = new ArrayList<>();
	private  int clickPos; // 记录点击的上传图片位置
	private ToastUtils toastUtils;
	/**
	 * The six photo paths start empty so that flag() can call toString() on them and see blanks as
	 * "not uploaded"; each holds either a server image address from the prefill or a local path
	 * from the picker.
	 */
	private String str_business_license = "";
	private String str_registration_certificate = "";
	private String str_organization_code_certificate = "";
	private String str_nature4 = "";
	private String str_nature5 = "";
	private String str_product_qualification = "";
}
