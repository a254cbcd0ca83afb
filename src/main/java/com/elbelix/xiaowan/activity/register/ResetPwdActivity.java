/*
 * Lets a user set a new password for a phone number and verification code passed in by the
 * previous screen. onCreate reads both from the saved state or the launching intent, and
 * onSaveInstanceState writes them back so they survive recreation. Tapping done runs flag() to
 * validate the input, hashes the first password with getMD5 and sends number, code and hash
 * through ServerApi.requestResetPwd. On success the hash is stored locally and the screen closes.
 * The underlined view dials a fixed number and asks for the call permission first on Android 6.0
 * and later.
 */
package com.elbelix.xiaowan.activity.register;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.net.CallbackHandler;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.elbelix.xiaowan.utils.Utils;
import com.elbelix.xiaowan.vo.base.Callback;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ResetPwdActivity extends BaseTitleActivity {

    public static final String TAG = "SetPwdActivity";

    public static final String EXTRA_CODE = "extra_code";

    public static final String EXTRA_NUMBER = "phone_number";

    private ToastUtils toastUtils = new ToastUtils();

    /**
     * The code and number are never typed on this screen. They come from the intent or saved state
     * and are sent unchanged.
     */
    private String codeStr;

    private String phoneStr;

    private EditText pwd1, pwd2;

    private TextView tv_call;

    private View finish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentViewWithTop(R.layout.activity_reset_pwd);

        setLeftImgEnable(View.VISIBLE);

        setLeftImgRes(R.drawable.left_back);

        setTitleText("重设密码");

        // A non-null bundle means the activity is being recreated, so the values written by
        // onSaveInstanceState are used instead of the intent extras.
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
        tv_call.getPaint().setFakeBoldText(true);
        tv_call.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        finish = findViewById(R.id.done);

        tv_call.setOnClickListener(this);
        finish.setOnClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_CODE, codeStr);
        outState.putString(EXTRA_NUMBER, phoneStr);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.done:
                // When flag() fails it has already shown its own toast, so nothing more is done on
                // false.
                if (flag()) {
                    // getMD5 returns an empty string only when hashing threw, so no request is
                    // sent without a hash.
                    if (getMD5(pwd1.getText().toString()).equals("")) {
                        toastUtils.show(this, "请重新输入密码");
                        return;
                    }
                    // The server receives only the hex hash, not the typed text.
                    requestRegister(getMD5(pwd1.getText().toString()));
                }
                break;
            case R.id.tv_call:
                onCall();
                break;
        }
    }

    public void onCall() {
        String inputStr = "0123-45678900";
        if (inputStr.trim().length() != 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // If the permission is missing, a request with code 1 is made and this tap places
                // no call.
                if (checkCallingOrSelfPermission(Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    Intent phoneIntent = new Intent("android.intent.action.CALL",
                            Uri.parse("tel:" + inputStr));
                    startActivity(phoneIntent);
                }
            } else {

                // Before Android 6.0 permissions are granted at install time, so the call starts
                // directly.
                Intent phoneIntent = new Intent("android.intent.action.CALL",
                        Uri.parse("tel:" + inputStr));
                startActivity(phoneIntent);

            }
        }
    }
    /**
     * Hashes the UTF-8 bytes of the input and renders the 16 digest bytes as 32 lowercase hex
     * characters. Either checked exception is printed and leaves the empty string as the result.
     */
    private String getMD5(String info){
        String encyString = "";
        try{
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(info.getBytes("UTF-8"));
            byte[] encryption = md5.digest();

            StringBuffer strBuf = new StringBuffer();
            for (int i = 0; i < encryption.length; i++) {
                // Masking with 0xff maps the signed byte to 0..255. For example, byte 0x0a gives a
                // single digit and is written as 0a, while byte -1 becomes 255 and is written as
                // ff.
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
     * Stops at the first failed check and shows one toast. The order is: both fields non-blank,
     * equal, 6 to 16 characters, then the carried number present and accepted by Utils.isTelNum,
     * then the code present. For example, 12345 typed twice passes equality and fails on length.
     */
    private boolean flag() {

        String pwdStr1 = pwd1.getText().toString();
        String pwdStr2 = pwd2.getText().toString();

        // Removing spaces makes a field of only spaces count as empty.
        if (TextUtils.isEmpty(pwdStr1) || pwdStr1.replaceAll(" ", "").equals("")) {
            toastUtils.show(this, "请输入密码");
            return false;
        } else if (TextUtils.isEmpty(pwdStr2) || pwdStr2.replaceAll(" ", "").equals("")) {
            toastUtils.show(this, "请再次输入密码");
            return false;
        } else if (!pwdStr1.equals(pwdStr2)) {
            toastUtils.show(this, "两次输入密码不一致");
            return false;
        } else if (pwdStr1.length() < 6 || pwdStr1.length() > 16) {
            toastUtils.show(this, "密码长度必须为6~16位");
            return false;
        } else if (pwdStr2.length() < 6 || pwdStr2.length() > 16) {
            toastUtils.show(this, "密码长度必须为6~16位");
            return false;
        } else if (TextUtils.isEmpty(phoneStr) || phoneStr.replaceAll(" ", "").equals("")) {
            toastUtils.show(this, "请输入手机号码");
            return false;
        } else if (!Utils.isTelNum(phoneStr)) {
            toastUtils.show(this, "请入合法手机号码");
            return false;
        } else if (TextUtils.isEmpty(codeStr) || codeStr.replaceAll(" ", "").equals("")) {
            toastUtils.show(this, "请输入验证码");
            return false;
        }

        return true;
    }

    /**
     * Failure only hides the loading indicator, so the typed passwords stay in place for another
     * try.
     */
    private void requestRegister(final String md5) {
        showLoading();
        ServerApi.requestResetPwd(phoneStr, codeStr, md5, new CallbackHandler(this, Callback.class) {
            @Override
            public void onFailure(int errorCode) {
                dismissLoading();
            }

            @Override
            public void onSuccess(Callback result) {
                toastUtils.show(ResetPwdActivity.this, "重设密码成功！");
                // The new hash is saved locally only after the server accepts it.
                PreferUtils.savePwd(md5, ResetPwdActivity.this);
                dismissLoading();
                finish();
            }
        });
    }
}
