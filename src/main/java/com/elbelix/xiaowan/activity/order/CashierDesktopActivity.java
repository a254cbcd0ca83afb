/*
 * Presents the cashier screen for one order. It reads the order number and price from the
 * launching intent, shows the price, and lets the user pay by Alipay or WeChat or open the order
 * list. For Alipay, the order number is posted to the server's alipay.do endpoint; on status 1 the
 * returned payText goes to the inherited pay(), and success comes back through onAliPalyDone. For
 * WeChat, the installed client's API level is checked first, then ServerApi.getPrepay supplies the
 * prepay fields, which are copied into the shared PayReq and sent through the IWXAPI created in
 * onCreate.
 */
package com.elbelix.xiaowan.activity.order;

import com.elbelix.xiaowan.Constant;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.base.BaseAliPayActivity;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.elbelix.xiaowan.vo.bean.PrePayInfo;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierDesktopActivity extends BaseAliPayActivity {

    private TextView moneyView;
    private View alipayBtn;
    public static final String TAG = "CashierDesktopActivity";
    public static final String EXTRA_ORDER_NO = "extra_order_no";
    public static final String EXTRA_ORDER_PRICE = "extra_order_price";
    public static final String EXTRA_GOODS_DESCRIBE = "ex_goods_describe";
    /**
     * Static, so it holds the order number from the most recently created instance; both payment
     * paths read this field, not the intent.
     */
    public static String orderNo;
    double money;
    private IWXAPI api;
    StringBuilder sb = new StringBuilder();
    Map<String, String> resultunifiedorder;
    PayReq req = new PayReq();

    @Override
    @SuppressLint("ResourceAsColor")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentViewWithTop(R.layout.activity_cashier_desktop);
        setLeftImgEnable(View.VISIBLE);
        setTitleText("收银台");
        setRightTextEnable(View.VISIBLE);
        setRightText("查看订单");
        setRightTextColor(R.color.week_black3);
        orderNo = getIntent().getStringExtra(EXTRA_ORDER_NO);
        // Falls back to 0 when the extra is absent, so the screen then shows a zero price.
        money = getIntent().getDoubleExtra(EXTRA_ORDER_PRICE, 0);
        moneyView = (TextView) findViewById(R.id.price);
        alipayBtn = findViewById(R.id.alipay_btn);
        // The double is passed in string form, so 12.5 reaches myTool.score as "12.5".
        moneyView.setText(myTool.score("" + money));
        findViewById(R.id.right_text).setOnClickListener(this);
        findViewById(R.id.lay_weixin).setOnClickListener(this);
        alipayBtn.setOnClickListener(this);
        check();
        // Creates api before any click can be delivered; the WeChat branch of onClick passes api
        // to checkisPaySupported and getPrepayId uses it.
        registWeixinApi();
    }

    private void registWeixinApi() {
        // No app id is given here; the id arrives with the prepay data and is registered in
        // getPrepayId just before sending.
        api = WXAPIFactory.createWXAPI(getApplicationContext(), null);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.right_text:
                Intent Myorder = new Intent(this, MyOrderActivity.class);
                startActivity(Myorder);
                break;
            case R.id.alipay_btn:
                alipay();
                break;
            case R.id.lay_weixin:
                // Prepay data is requested only when the installed client is new enough; otherwise
                // a toast asks the user to upgrade WeChat.
                boolean isPaySupported = checkisPaySupported(api);
                if (isPaySupported) {
                    getPrepayId(orderNo);
                } else {
                    new ToastUtils().show(this, "该版本不支持微信支付，请升级微信");
                }

                break;
        }
    }

    /**
     * 支付宝支付
     */
    private void alipay() {
        HttpUtils utils = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("orderno", orderNo);
        // The returned handle is stored in the inherited cancleHttp field.
        cancleHttp = utils.send(HttpRequest.HttpMethod.POST,
                Constant.SERVER_ADDRESS + "/aliajax/alipay.do", params, new RequestCallBack<String>() {
                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onFailure(HttpException arg0, String message) {
                        // Callbacks can arrive after the screen has closed. isDestroyed exists
                        // only from API 17, so older devices check isFinishing alone.
                        if (!mContext.isFinishing() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !mContext.isDestroyed()))
                            myTool.judgeConnect(mContext, message);
                    }

                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {

                        if (!mContext.isFinishing() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !mContext.isDestroyed())) {
                            // An empty body is dropped with no message shown to the user.
                            if (!arg0.result.equals("")) {
                                JSONObject obj = null;
                                try {
                                    obj = new JSONObject(arg0.result);
                                    // Status 1 carries payText for the inherited pay(); any other
                                    // status is reported through its errorCode.
                                    if (obj.getInt("status") == 1) {
                                        pay(obj.getString("payText"));
                                    } else {
                                        myTool.error(mContext, obj.getInt("errorCode"), null, 0);
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Reached when the body is not valid JSON or a required key is
                                    // missing.
                                    myTool.jieXiError(mContext);
                                }
                            }

                        }
                    }
                });
    }


    /**
     * 检测微信版本
     */
    private boolean checkisPaySupported(IWXAPI api) {
        int wxSdkVersion = api.getWXAppSupportAPI();
        // Compares the API level reported by the installed client with a fixed minimum; any lower
        // value makes the WeChat path show the upgrade toast.
        return wxSdkVersion >= 0x22000001;
    }

    @Override
    public void onAliPalyDone() {
        Intent intent = new Intent(this, TransactionDoneActivity.class);
        startActivity(intent);
        // Finishing here means Back from the done screen does not return to the cashier.
        finish();
    }

    /**
     * Left empty, so on failure the user stays on this screen and can try again.
     */
    @Override
    public void onAliPayFailed() {
    }

    /**
     * 调起微信支付的方法
     */
    public void getPrepayId(String orderNo) {
        ServerApi.getPrepay(orderNo,
                new HttpResponseHander<PrePayInfo>(null, PrePayInfo.class) {
                    @Override
                    public void onSuccess(com.elbelix.xiaowan.vo.base.Callback result) {
                        PrePayInfo prePayInfo = (PrePayInfo) result;
                        req.appId = prePayInfo.appid;
                        req.partnerId = prePayInfo.partnerid;
                        req.prepayId = prePayInfo.prepayid;
                        // A fixed value that the WeChat SDK expects for app payments.
                        req.packageValue = "Sign=WXPay";
                        req.nonceStr = prePayInfo.noncestr;
                        req.timeStamp = prePayInfo.timestamp;
                        req.signType = prePayInfo.signType;
                        // req is one field reused across clicks; each success overwrites every
                        // field before sending.
                        req.sign = prePayInfo.paySign;
                        // 在支付之前，如果应用没有注册到微信，应该先调用IWXAPI.registerApp将应用注册到微信
                        api.registerApp(req.appId);
                        // Hands the request to the WeChat client; this activity does not handle
                        // the payment result.
                        api.sendReq(req);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        myTool.gosonConnect(mContext, errorCode);
                    }
                });
    }


}
