/*
 * Registers a new account for a phone number and verification code handed over by the previous
 * step, then logs it in at once. It shares the layout, state saving, hashing and dial button with
 * the reset screen. It also requests the phone-state permission at start, because the
 * TelephonyManager device id is sent with both the register and the login calls. After
 * registration succeeds, the returned HtmlUrl is stored and a login with the same number and hash
 * follows. A successful login saves the user's profile fields and opens At_resight_alert. Either
 * login outcome ends this screen.
 */
package com.elbelix.xiaowan.activity.register;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.At_resight_alert;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.net.CallbackHandler;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.login.LoginCallback;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SetPwdActivity extends BaseTitleActivity {

    public static final String TAG = "SetPwdActivity";

    public static final String EXTRA_CODE = "extra_code";

    public static final String EXTRA_NUMBER = "phone_number";
    public static final String EXTRA_CHEEPNO = "cheep_no";

    private ToastUtils toastUtils = new ToastUtils();

    private String codeStr;

    private String phoneStr;

    private EditText pwd1, pwd2;

    private TextView tv_call;

    private View finish;
    /**
     * Obtained in onCreate on every API level, even while the permission request is pending.
     * getDeviceId is read only when each request is sent.
     */
    private TelephonyManager userIMEI;

    private String cheepno = "10000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentViewWithTop(R.layout.activity_reset_pwd);

        setLeftImgEnable(View.VISIBLE);
        setTigerEnable(View.VISIBLE);

        setLeftImgRes(R.drawable.left_back);

        setTitleText(" 小万商城");

        // The permission request with code 111 is asynchronous, so onCreate continues without
        // waiting for the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断是否有权限—未授权
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) !=
                    PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 111);
            }
            userIMEI = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        } else {
            userIMEI = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        }

        // A non-null bundle means recreation, so the values saved in onSaveInstanceState replace
        // the intent extras.
        if (savedInstanceState != null) {
            codeStr = savedInstanceState.getString(EXTRA_CODE);
            phoneStr = savedInstanceState.getString(EXTRA_NUMBER);
        } else {
            codeStr = getIntent().getStringExtra(EXTRA_CODE);
            phoneStr = getIntent().getStringExtra(EXTRA_NUMBER);
        }

        pwd1 = (EditText) findViewById(R.id.pwd1);
        pwd2 = (EditText) findViewById(R.id.pwd2);
        tv_call = (TextView) findViewById(R.id.tv_call);
        TextPaint op = tv_call.getPaint();

        op.setFakeBoldText(true);
        tv_call.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        finish = findViewById(R.id.done);
        finish.setOnClickListener(this);

        tv_call.setOnClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_CODE, codeStr);
        outState.putString(EXTRA_NUMBER, phoneStr);
    }
    /**
     * 拨打客服电话
     */
    public void onCall() {
        String inputStr = "0123-45678900";
        if (inputStr.trim().length() != 0) {
                    // The dial intent only opens the dialer with the number filled in. Even so,
                    // the CALL_PHONE permission is checked first on Android 6.0 and later; when it
                    // is missing, request code 1 is sent and this tap opens nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkCallingOrSelfPermission(Manifest.permission.CALL_PHONE)
                                != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
                        } else {
                            Intent intent = new Intent("android.intent.action.DIAL", Uri
                                    .parse("tel:" + inputStr));
                            // FLAG_ACTIVITY_NEW_TASK lets startActivity work whatever kind of
                            // context mContext is.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);

                        }
                    } else {
                        Intent intent = new Intent("android.intent.action.DIAL", Uri
                                .parse("tel:" + inputStr));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.done:
                if (flag()) {
                    // An empty hash means hashing threw, so the user is asked to re-enter instead
                    // of sending a request.
                    if (getMD5(pwd1.getText().toString()).equals("")) {
                        toastUtils.show(this, "请重新输入密码");
                        return;
                    }
                    requestRegister(getMD5(pwd1.getText().toString()));
                }
                break;
            case R.id.tv_call:
                onCall();
                break;
        }
    }

    /**
     * Produces the MD5 digest of the UTF-8 bytes as 32 lowercase hex characters, or the empty
     * string if an exception was caught.
     */
    private String getMD5(String info){
        String encyString = "";
        try{
            MessageDigest md5 = MessageDigest.getInstance("MD5");

            md5.update(info.getBytes("UTF-8"));
            byte[] encryption = md5.digest();

            StringBuffer strBuf = new StringBuffer();
            for (int i = 0; i < encryption.length; i++) {
                // Bytes below 16 give one hex digit, so a zero is prepended. For example, 0x05
                // becomes 05, and byte -16 becomes 240, written as f0.
                if (Integer.toHexString(0xff & encryption[i]).length() == 1) {
                    strBuf.append("0").append(Integer.toHexString(0xff & encryption[i]));
                } else {
                    strBuf.append(Integer.toHexString(0xff & encryption[i]));
                }
            }
            encyString = strBuf.toString();
        }
        catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return  encyString;
    }

    /**
     * Checks only the password fields and stops at the first failure with a toast. The order is:
     * first not empty, first 6 to 16 characters, second not empty, both equal, second 6 to 16
     * characters. For example, abcdef and abcdeg fail with the mismatch toast. The carried number
     * and code are not validated here.
     */
    private boolean flag() {

        boolean flag = false;
        String pwdStr1 = pwd1.getText().toString();
        String pwdStr2 = pwd2.getText().toString();

        if (pwd1.getText().toString().equals(""))
            toastUtils.show(this, "请输入密码");
        else if (pwd1.getText().toString().length() < 6 || pwd1.getText().toString().length() > 16)
            toastUtils.show(this, "密码长度必须为6~16位");
        else if (pwd2.getText().toString().equals(""))
            toastUtils.show(this, "请再次输入密码");
        else if (!pwd2.getText().toString().equals(pwd1.getText().toString()))
            toastUtils.show(this, "两次输入密码不一致");
        else if (pwd2.getText().toString().length() < 6 || pwd2.getText().toString().length() > 16)
            toastUtils.show(this, "密码长度必须为6~16位");
        else
            flag = true;

        return flag;
    }

    private void requestRegister(final String md5) {
        showLoading();
        // Sends number, code, password hash and the device id read at this moment.
        ServerApi.requestRegister(phoneStr, codeStr, md5, userIMEI.getDeviceId(), new CallbackHandler(this, Callback.class) {
            @Override
            public void onFailure(int errorCode) {
                dismissLoading();
            }

            @Override
            public void onSuccess(final Callback result) {
                toastUtils.show(SetPwdActivity.this, "注册成功");
                // commit writes HtmlUrl synchronously before the login request starts.
                XiaoWanApp.pf.edit().putString("HtmlUrl", result.HtmlUrl).commit();
                Log.wtf("result.HtmlUrl",result.HtmlUrl);

                // The keyboard is hidden using the second password field's window token before the
                // login indicator replaces the first one.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(SetPwdActivity.this.pwd2.getWindowToken(), 0);

                showLoading("正在登录");
                //注册成功之后直接登陆
                ServerApi.requestLogin(phoneStr, md5, userIMEI.getDeviceId(), new HttpResponseHander<LoginCallback>(SetPwdActivity.this, LoginCallback.class) {
                    @Override
                    public void onFailure(int errorCode) {
                        // Registration has already succeeded here. The failed login is reported
                        // through myTool.gosonConnect with errorCode, and the screen still closes.
                        dismissLoading();
                        myTool.gosonConnect(mContext, errorCode);
                        finish();
                    }

                    @Override
                    public void onSuccess(Callback result) {
                        dismissLoading();
                        // The handler was created with LoginCallback.class, and the result is cast
                        // to that type.
                        LoginCallback loginCallback = (LoginCallback) result;
                        PreferUtils.saveBoolean(SetPwdActivity.this, "need_update_agent_relationship", false);
                        // savePatchy receives the id, nickname, phone, hash and true. The
                        // following lines also copy the id, nickname, avatar url, imei and
                        // getwanleast into XiaoWanApp.pf, one commit each, storing getwanleast as
                        // a string.
                        PreferUtils.savePatchy(loginCallback.uId, loginCallback.unickname, phoneStr, md5, true, SetPwdActivity.this);
                        XiaoWanApp.pf.edit().putString("nickname", loginCallback.unickname).commit();
                        XiaoWanApp.pf.edit().putString("userId", String.valueOf(loginCallback.uId)).commit();
                        XiaoWanApp.pf.edit().putString("nickname",String.valueOf(loginCallback.unickname)).commit();
                        XiaoWanApp.pf.edit().putString("headurl",loginCallback.headerurl).commit();
                        XiaoWanApp.pf.edit().putString("imei",loginCallback.imei).commit();
                        XiaoWanApp.pf.edit().putString("getwanleast",loginCallback.getwanleast+"").commit();

                        // The next screen is started first, then finish removes this one from the
                        // back stack.
                        Intent intent = new Intent(activity, At_resight_alert.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });
    }
}
