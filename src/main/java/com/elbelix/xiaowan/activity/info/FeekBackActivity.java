/*
 * Form for sending either user feedback or a complaint; the type comes from the launching Intent.
 * The type sets the title and is sent with the submission. On submit the content is required,
 * while email and phone are optional but must pass the Utils checks when filled in; QQ is sent
 * unchecked. Success shows a toast and closes the screen; failure only hides the loading dialog.
 */
package com.elbelix.xiaowan.activity.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.elbelix.xiaowan.utils.Utils;

/**
 * 
 * @description: 反馈或投诉
 * 
 */
public class FeekBackActivity extends BaseTitleActivity {

    /**
     * Intent extra key for the form type. It is read in onCreate with TYPE_FEEKBACK as the
     * default.
     */
    public static final String EXTRA_TYPE = "extra_type";
    /**
     * Feedback type value. It is also the default when the extra is missing.
     */
    public static final int TYPE_FEEKBACK = 1;
    public static final int TYPE_COMPLAINT = 2;

    private int type;
    private EditText editor, email, qq, phone;
    private View submit;
    private ToastUtils toastUtils = new ToastUtils();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any value other than 1 shows the complaint title, but the raw value is still sent to the
        // server as given.
        type = getIntent().getIntExtra(EXTRA_TYPE, 1);
        setLeftImgEnable(View.VISIBLE);
        setTitleText(type == TYPE_FEEKBACK ? "用户反馈" : "投诉");
        setContentViewWithTop(R.layout.activity_feekback);

        editor = (EditText) findViewById(R.id.content_editor);
        email = (EditText) findViewById(R.id.email);
        qq = (EditText) findViewById(R.id.qq);
        phone = (EditText) findViewById(R.id.phone);
        submit = findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                requestSunmitInfo();
            }
        });
    }

    private void requestSunmitInfo() {
        String conent = editor.getText().toString();
        String emailStr = email.getText().toString();
        String qqStr = qq.getText().toString();
        String phoneStr = phone.getText().toString();

        // Feedback content is the only required field; whitespace-only text counts as non-empty.
        if (TextUtils.isEmpty(conent) || "".equals(conent)) {
            toastUtils.show(this, "请输入反馈内容");
            return;
        }
        // Email and phone are checked only when filled in, so leaving them blank passes. Each
        // failed check stops submission with its own toast.
        if (!TextUtils.isEmpty(emailStr) && !Utils.isEmail(emailStr)) {
            toastUtils.show(this, "请输入合法邮箱");
            return;
        }
        if (!TextUtils.isEmpty(phoneStr) && !Utils.isTelNum(phoneStr)) {
            toastUtils.show(this, "请输入合法手机号");
            return;
        }

        showLoading();
        // The user id comes from preferences under "userId" and falls back to an empty string. All
        // four text values are sent as typed, including empty optional fields.
        ServerApi.submitFeekback(XiaoWanApp.pf.getString("userId", ""), type, conent, qqStr, emailStr, phoneStr, new HttpResponseHander<com.elbelix.xiaowan.vo.base.Callback>(this, com.elbelix.xiaowan.vo.base.Callback.class) {

            @Override
            public void onSuccess(com.elbelix.xiaowan.vo.base.Callback result) {
                dismissLoading();
                toastUtils.show(FeekBackActivity.this, "提交成功！");
                finish();
            }

            @Override
            public void onFailure(int errorCode) {
                // On failure this code shows no message and keeps the input, so the user can
                // submit again.
                dismissLoading();
            }
        });
    }

    /**
     * Only the base class handling runs here, because the submit button has its own listener set
     * in onCreate.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
