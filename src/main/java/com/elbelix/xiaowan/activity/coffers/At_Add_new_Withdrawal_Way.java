/*
 * Activity screen that registers a bank card as a withdrawal method from three fields: holder
 * name, card number and bank name. A card lookup runs when the number reaches 19 characters, or
 * when the bank field gains focus while a number is present. A successful lookup overwrites the
 * bank field with "bankname-cardtype". Submitting checks the fields in order, then posts them with
 * the stored user id; on success, and also on the title-bar back button, it sets result code 1 and
 * finishes.
 */
package com.elbelix.xiaowan.activity.coffers;

import com.elbelix.xiaowan.Constant;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class At_Add_new_Withdrawal_Way extends BaseTitleActivity {

    private EditText et_bank_name, et_uNickName, et_account;
    private TextView submit_btn;
    /**
     * The same empty Intent goes back with result code 1 on both back and successful add, so the
     * caller cannot tell the two apart by result alone.
     */
    private Intent intent;
    private String bank_logo = null;
    private ToastUtils toastUtils = new ToastUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLeftImgEnable(View.VISIBLE);
        setTitleTextEnable(View.VISIBLE);
        setRelTitleBarBg(R.color.white);
        setTitleText("添加提现方式");
        setContentViewWithTop(R.layout.activity_add_new_withdrawal_way);

        intent = new Intent();
        et_uNickName = (EditText) findViewById(R.id.et_uNickName);
        et_account = (EditText) findViewById(R.id.et_account);
        et_bank_name = (EditText) findViewById(R.id.et_bank_name);
        submit_btn = (TextView) findViewById(R.id.submit_btn);


        // One of two lookup triggers; the focus listener below covers numbers that never reach
        // exactly 19 characters.
        et_account.addTextChangedListener(watcher);
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag()) {
                    addBankCard();
                }
            }
        });
        setLeftImgClickListener(mClickListener);
        et_bank_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only runs on gaining focus with a non-empty number, so leaving the bank field
                // does not send a request.
                if (hasFocus && !et_account.getText().toString().equals("")) {
                    checkBankCardInfo(et_account.getText().toString());
                }
            }
        });
    }

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setResult(1, intent);
            finish();
        }
    };


    //银行卡校检
    private void checkBankCardInfo(final String account) {
        // Each call builds a new HttpUtils and sends its own request, with nothing to skip
        // repeats, so the watcher and focus listener can both fire lookups for the same number.
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("cardNo", account);

        http.send(HttpRequest.HttpMethod.POST, Constant.SERVER_ADDRESS + "/bankCard/checkBankCardInfo.do",
                params,
                new RequestCallBack<String>() {
                    @Override
                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
                    public void onFailure(HttpException exception, String info) {

                        // isDestroyed needs API 17, which is why the callbacks carry TargetApi;
                        // the guard keeps the callback away from views of a closing activity.
                        if (mContext.isFinishing() || mContext.isDestroyed())
                            return;

                        dismissLoading();
                        myTool.judgeConnect(mContext, info);
                    }

                    @Override
                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (mContext.isFinishing() || mContext.isDestroyed())
                            return;

                        // An empty body is ignored without any message to the user.
                        if (!responseInfo.result.equals("")) {
                            try {
                                JSONObject obj = new JSONObject(responseInfo.result);
                                // Status 1 is success; any other status hands errorCode to
                                // myTool.error. A missing key, including errorCode itself, throws
                                // JSONException and lands in the parse-error branch.
                                if (obj.getInt("status") == 1) {
                                    JSONObject dobj = obj.getJSONObject("data");
                                    // For bankname "A" and cardtype "B" the field becomes "A-B",
                                    // replacing whatever the user typed there.
                                    et_bank_name.setText(dobj.getString("bankname") + "-" + dobj.getString("cardtype"));
                                } else {
                                    myTool.error(mContext, obj.getInt("errorCode"), null, 0);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                myTool.jieXiError(mContext);
                            }
                        }
                    }
                });
    }


    private void addBankCard() {
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        // The user id comes from shared preferences and falls back to an empty string when absent;
        // type is always sent as "1".
        params.addBodyParameter("uId", XiaoWanApp.pf.getString("userId", ""));
        params.addBodyParameter("type", "1");
        params.addBodyParameter("userName", et_uNickName.getText().toString());
        params.addBodyParameter("cardNo", et_account.getText().toString());
        // The bank field's text is sent as-is, so after a lookup this is the combined
        // "bankname-cardtype" string.
        params.addBodyParameter("bankAccountname", et_bank_name.getText().toString());

        http.send(HttpRequest.HttpMethod.POST, Constant.SERVER_ADDRESS + "/bankCard/addBankCard.do",
                params,
                new RequestCallBack<String>() {
                    @Override
                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
                    public void onFailure(HttpException exception, String info) {

                        // Unlike the lookup failure path, no loading dialog is dismissed here.
                        if (mContext.isFinishing() || mContext.isDestroyed())
                            return;

                        myTool.judgeConnect(mContext, info);
                    }

                    @Override
                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (mContext.isFinishing() || mContext.isDestroyed())
                            return;

                        if (!responseInfo.result.equals("")) {
                            try {
                                JSONObject obj = new JSONObject(responseInfo.result);
                                if (obj.getInt("status") == 1) {
                                    // A duration of 1 matches Toast.LENGTH_LONG.
                                    Toast.makeText(mContext, "添加成功", 1).show();
                                    setResult(1, intent);
                                    finish();
                                } else {
                                    myTool.error(mContext, obj.getInt("errorCode"), null, 0);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                myTool.jieXiError(mContext);
                            }
                        }
                    }
                });
    }

    /**
     * Returns true only when all three fields are non-empty. The checks run in order, so only the
     * first empty field gets a toast. Text made only of spaces counts as filled.
     */
    private boolean flag() {
        if (et_uNickName.getText().toString().equals("")) {
            toastUtils.show(mContext, "请输入您的户名");
        } else if (et_account.getText().toString().equals("")) {
            toastUtils.show(mContext, "请输入您的卡号");
        } else if (et_bank_name.getText().toString().equals("")) {
            toastUtils.show(mContext, "请输入您的开户行");
        } else {
            return true;
        }

        return false;
    }

    private TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // This fires on any edit that leaves the text at 19 characters, such as replacing one
            // digit, so each such edit sends a new lookup. A paste that jumps past 19 never
            // triggers it.
            if (et_account.getText().toString().length() == 19) {
                checkBankCardInfo(et_account.getText().toString());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
}
