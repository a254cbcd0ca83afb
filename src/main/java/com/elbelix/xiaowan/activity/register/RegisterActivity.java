/*
 * Runs the first registration step: checking the phone number, sending a verification code, and
 * confirming that code with the server. When the code is confirmed, the phone and code go to
 * SetPwdActivity and this screen closes. GetCodeVeiw's countdown starts when a code is requested
 * and stops when that request fails or the code is accepted. The agreement checkbox keeps its
 * state as a Boolean tag on checkIcon, and registration is refused while it is unticked. The
 * screen can also open the user agreement, fetched from the server and shown in WebActivity, open
 * the agent rules page, or open the dialer on the service number.
 */
package com.elbelix.xiaowan.activity.register;

import com.elbelix.xiaowan.Constant;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.AgentApplyRulesActivity;
import com.elbelix.xiaowan.activity.WebActivity;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.net.CallbackHandler;
import com.elbelix.xiaowan.net.ResponseHandler;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.elbelix.xiaowan.utils.Utils;
import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.widget.GetCodeVeiw;
import com.android.custom.widget.dialog.LoadingDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseTitleActivity {
	private EditText phoneEditor, codeEditor,inviteCode;
	private GetCodeVeiw mCodeVeiw;

	private ToastUtils toastUtils = new ToastUtils();
	private View nextStep, agentRules;
	private TextView userAgreement,tv_call;
	private LoadingDialog dialog;
	private ImageView checkIcon;
	
	@Override
	protected void onCreate(Bundle arg0) {

		super.onCreate(arg0);
		setContentViewWithTop(R.layout.activity_register);
		setLeftImgEnable(View.VISIBLE);
		setTigerEnable(View.VISIBLE);
		setLeftImgRes(R.drawable.left_back);
		
		setTitleText(" 小万商城");

		phoneEditor = (EditText) findViewById(R.id.phone_editor);
		codeEditor = (EditText) findViewById(R.id.vcode_editot);
		mCodeVeiw = (GetCodeVeiw) findViewById(R.id.get_code_view);

		nextStep = findViewById(R.id.next_step);
		agentRules = findViewById(R.id.agent_rules);
		tv_call = (TextView) findViewById(R.id.tv_call);
		// Styles the call link as bold, underlined text so it reads as something to tap.
		TextPaint op=tv_call.getPaint();
		op.setFakeBoldText(true);
		tv_call.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		checkIcon = (ImageView) findViewById(R.id.check_icon);
		userAgreement = (TextView) findViewById(R.id.user_agreement);
		nextStep.setOnClickListener(this);
		mCodeVeiw.setOnClickListener(this);
		userAgreement.setOnClickListener(this);
		checkIcon.setOnClickListener(this);
		// The tag starts as true, so the agreement box begins ticked; the click handler and
		// nextStep both cast this tag back to Boolean, so it must never be left unset.
		checkIcon.setTag(true);
		tv_call.setOnClickListener(this);
		agentRules.setOnClickListener(this);
		dialog = new LoadingDialog(RegisterActivity.this);
		
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.get_code_view:
			requestCode();
			break;
		case R.id.next_step:
			nextStep();
			break;
		case R.id.tv_call:
			onCall();
			break;
		case R.id.check_icon:
			// Flips the stored Boolean and swaps the icon to match, keeping the tag and the
			// picture in step.
			boolean isCheck = (Boolean) checkIcon.getTag();
			isCheck = !isCheck;
			checkIcon.setTag(isCheck);
			checkIcon.setImageResource(isCheck ? R.drawable.check_selected_icon
					: R.drawable.check_normal_icon);
			break;
		case R.id.user_agreement:
			// The loading indicator is shown here and dismissed inside both of getProtocol's
			// callbacks.
			showLoading();
			getProtocol();
			break;
		case R.id.agent_rules:
			 startActivity(new Intent(this, AgentApplyRulesActivity.class));
			break;

		default:
			break;
		}
	}

	/**
	 * Posts to the about/getProtocol endpoint, expects JSON with "status", and on success opens
	 * the returned "url" in WebActivity under the title "用户协议".
	 */
	private void getProtocol() {
		HttpUtils utils = new HttpUtils();
		utils.send(HttpRequest.HttpMethod.POST, Constant.SERVER_ADDRESS + "/about/getProtocol.do",
				new RequestCallBack<String>() {

					@Override
					@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
					public void onFailure(HttpException arg0, String arg1) {
						dismissLoading();
						myTool.judgeConnect(mContext, arg1);
					}

					@Override
					@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
					public void onSuccess(ResponseInfo<String> arg0) {

						Log.wtf("result", arg0.result.toString());
						dismissLoading();
						try {
							JSONObject objs = new JSONObject(arg0.result);
							if (objs.getInt("status") == 1) {

								onMyH5Click("用户协议", objs.getString("url"));
							} else {
								// A status other than 1 carries its error code as a string, which
								// is parsed to an int before myTool.error reports it; unparsable
								// JSON goes to myTool.jieXiError2.
								myTool.error(mContext, Integer.parseInt(objs
										.getString("errorCode")), null, 0);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							myTool.jieXiError2(mContext, e.toString());
						}

					}
				});
	}

	private void onMyH5Click(String mTitle, String url) {
		Intent it = new Intent(mContext, WebActivity.class);
		it.putExtra("url", url);
		it.putExtra("title", mTitle);
		it.putExtra("activityId", "");
		startActivity(it);
	}

	

	/**
	 * Opens the dialer with the service number filled in; ACTION_DIAL shows the number without
	 * placing the call.
	 */
	public void onCall() {
		 String inputStr="0755-12345678";  
	        if(inputStr.trim().length()!=0){  
	            
	        	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
	    			if (checkCallingOrSelfPermission(Manifest.permission.CALL_PHONE) != 
	    					PackageManager.PERMISSION_GRANTED) {
	    				// On M and later without CALL_PHONE, this only asks for the permission and
	    				// does not dial, so the user has to tap again after granting it.
	    				requestPermissions(
	    						new String[]{Manifest.permission.CALL_PHONE},
	    						1);
	    	             }else {
	    	            	 
			        	 Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+inputStr));  
			                  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
			                  mContext.startActivity(intent);  
	    	            }
	        } else {

            	 Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+inputStr));  
                 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
                 mContext.startActivity(intent);  
        
           
        }
	            }
	}

	private void nextStep() {
		String codeStr = codeEditor.getText().toString();
		final String phoneStr = phoneEditor.getText().toString();
		// Both conditions must hold, so this toast shows only for an empty field; a value made of
		// spaces goes on to Utils.isTelNum.
		if (TextUtils.isEmpty(phoneStr)
				&& phoneStr.replaceAll(" ", "").equals("")) {
			toastUtils.show(this, "请输入手机号码");

		} else if (!Utils.isTelNum(phoneStr)) {
			toastUtils.show(RegisterActivity.this, "请入合法手机号码");
		} else if (TextUtils.isEmpty(codeStr) && codeStr.trim().equals("")) {
			toastUtils.show(RegisterActivity.this, "请输入验证码");
		} else if (!(Boolean) checkIcon.getTag()) {
			toastUtils.show(RegisterActivity.this, "未同意用户使用协议");
		} else {
			showLoading();
			ServerApi.checkCodeAvailable(phoneStr, codeStr,
					new ResponseHandler<Callback>(RegisterActivity.this,
							Callback.class) {

						@Override
						public void onFailure(int errorCode) {
							dismissLoading();
							myTool.gosonConnect(mContext, errorCode);
						}

						@Override
						public void onSuccess(Callback result) {
							// The countdown is stopped once the code is accepted, and both the
							// phone and the code travel to SetPwdActivity for the next step.
							mCodeVeiw.stopCount();
							dismissLoading();
							Intent intent = new Intent(RegisterActivity.this,
									SetPwdActivity.class);
							intent.putExtra("phone_number", phoneStr);
							intent.putExtra("extra_code", codeStr);
							startActivity(intent);
							finish();

						}
					});

		}
	}

	/**
	 * 请求验证码
	 */
	private void requestCode() {

		String phoneStr = phoneEditor.getText().toString();

		if (TextUtils.isEmpty(phoneStr)
				&& phoneStr.replaceAll(" ", "").equals("")) {
			toastUtils.show(this, "请输入手机号码");
		} else if (!Utils.isTelNum(phoneStr)) {
			toastUtils.show(RegisterActivity.this, "请入合法手机号码");
		} else {
			showLoading();
			// The countdown starts before the request is sent so the button cannot be tapped
			// twice; a failure stops it so the user can retry, while success leaves it running.
			mCodeVeiw.startCount();
			ServerApi.getRegisterCode(mContext, phoneStr,
					new CallbackHandler(RegisterActivity.this, Callback.class) {
						@Override
						public void onFailure(int errorCode) {
							mCodeVeiw.stopCount();
							dismissLoading();
						}

						@Override
						public void onSuccess(Callback result) {
							dismissLoading();
							RegisterActivity.this.toastUtils.show(RegisterActivity.this, "验证码已发，请等待查收！");
						}
					});

		}
	}
}
