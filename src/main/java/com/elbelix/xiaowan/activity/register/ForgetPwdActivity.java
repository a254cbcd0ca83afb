/*
 * Runs the first step of password recovery. requestCode validates the phone number, starts the
 * GetCodeVeiw countdown and asks the server for a code, stopping the countdown if that fails.
 * nextStep validates both the phone and the code and has the server check the pair. On success it
 * passes both values to ResetPwdActivity as "phone_number" and "extra_code" and finishes. A
 * loading indicator covers each request and is dismissed in both callbacks.
 */
package com.elbelix.xiaowan.activity.register;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.net.CallbackHandler;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.elbelix.xiaowan.utils.Utils;
import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.widget.GetCodeVeiw;

public class ForgetPwdActivity extends BaseTitleActivity {
	
	private EditText phoneEditor;
	private EditText codeEditor;
	private GetCodeVeiw mCodeVeiw;
	private View nextStep;
	private TextView tv_call;
	private ToastUtils toastUtils = new ToastUtils();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_forget_pwd);
		setLeftImgEnable(View.VISIBLE);
		setLeftImgRes(R.drawable.left_back);
		setTitleText("忘记密码");
		phoneEditor = (EditText) findViewById(R.id.phone_editor);
		codeEditor = (EditText) findViewById(R.id.vcode_editot);
		mCodeVeiw = (GetCodeVeiw) findViewById(R.id.get_code_view);
		nextStep = findViewById(R.id.next_step);
		tv_call = (TextView) findViewById(R.id.tv_call);
		tv_call.getPaint().setFakeBoldText(true);
		tv_call.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		nextStep.setOnClickListener(this);
		mCodeVeiw.setOnClickListener(this);
		tv_call.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.next_step:
			nextStep();
			break;
		case R.id.get_code_view:
			requestCode();
			break;
		case R.id.tv_call:// 联系客服
			myTool.onCall(mContext, "0755-00000000");
			break;
			default:
				break;
		}
	}

	private void nextStep() {
		final String codeStr = codeEditor.getText().toString();
		final String phoneStr = phoneEditor.getText().toString();
		if (TextUtils.isEmpty(phoneStr)
				&& phoneStr.replaceAll(" ", "").equals("")) {
			toastUtils.show(this, "请输入手机号码");
			return;
		} 
		else if (!Utils.isTelNum(phoneStr)) {
			toastUtils.show(this, "请入合法手机号码");
			return;
		} else if (TextUtils.isEmpty(codeStr) || codeStr.trim().equals("")) {
			toastUtils.show(this, "请输入验证码");
			return;
		}
		
		showLoading();
		// Only a successful check moves on. onFailure just hides the loading indicator and leaves
		// the entered values in place for another try.
		ServerApi.checkCodeAvailable(phoneStr, codeStr, new CallbackHandler(this, Callback.class) {
			
			@Override
			public void onSuccess(Callback result) {
				dismissLoading();
				Intent intent = new Intent(ForgetPwdActivity.this,
						ResetPwdActivity.class);
				intent.putExtra("phone_number", phoneStr);
				intent.putExtra("extra_code", codeStr);
				startActivity(intent);
				// Calling finish() removes this screen, so Back from ResetPwdActivity does not
				// return to the code step.
				finish();
			}
			
			@Override
			public void onFailure(int errorCode) {
				dismissLoading();
			}
		});
	}

	// 请求验证码
	private void requestCode() {
		String phoneStr = phoneEditor.getText().toString();
		if (TextUtils.isEmpty(phoneStr)
				&& phoneStr.replaceAll(" ", "").equals("")) {
			toastUtils.show(this, "请输入手机号码");
			return;
		} 
		else if (!Utils.isTelNum(phoneStr)) {
			toastUtils.show(this, "请入合法手机号码");
			return;
		} 
		
		showLoading();
		// The countdown starts before the response arrives, and onFailure stops it again so a
		// failed request does not leave it running.
		mCodeVeiw.startCount();

		ServerApi.getForgetPwdCode(phoneStr, new CallbackHandler(this,
				Callback.class) {
			@Override
			public void onSuccess(Callback result) {
				dismissLoading();
				toastUtils.show(ForgetPwdActivity.this, "验证码已发，请等待查收！");
			}

			@Override
			public void onFailure(int errorCode) {
				mCodeVeiw.stopCount();
				dismissLoading();
			}
		});

	}
}
