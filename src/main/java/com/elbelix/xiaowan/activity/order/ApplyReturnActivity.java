/*
 * Collects and submits a refund, return or exchange request for one order line item. onCreate
 * reads the line item and prices from the launching intent and builds the form. It then starts two
 * server calls: getPrice fetches the refundable amount, and getProduct fetches the product data
 * that the exchange picker needs. The service and reason dialogs write serviceType and reasonType
 * back into this activity. On submit, flag() validates the form and requestSubmit posts it with
 * the picked images; a successful post notifies MyOrderDetailActivity and opens
 * ReturnGoodsActivity. The boolean field flag gates submission so only one request is in flight at
 * a time.
 */
package com.elbelix.xiaowan.activity.order;

import com.elbelix.xiaowan.Constant;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.base.PhotoPickerActivity;
import com.elbelix.xiaowan.adapter.ReturnImgAdpter;
import com.elbelix.xiaowan.dialog.ChoiceReasonDialog2;
import com.elbelix.xiaowan.dialog.ChoiceServiceDialog;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.elbelix.xiaowan.utils.Utils;
import com.elbelix.xiaowan.vo.bean.GoodsMapInfo;
import com.elbelix.xiaowan.vo.bean.OrderGoodsInfo;
import com.elbelix.xiaowan.vo.bean.ReturnMoney;
import com.elbelix.xiaowan.vo.detail.GoodsDetailResult;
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

/**
 * 申请退换;退货
 */
public class ApplyReturnActivity extends PhotoPickerActivity {
    /**
     * 属性选择器
     */
    private ReturnGoodsPicker mPropertyPicker;
    private GridView mGridView;
    private ReturnImgAdpter mImgAdpter;
    /**
     * Holds the last successful getPrice result. It is null until that response arrives and is
     * reset to null on failure, and flag() refuses a refund while it is null.
     */
    private ReturnMoney returnInfo;
    private MyOrderDetailActivity myOrderDetailActivity;
    /**
     * Filled by getProduct. The exchange picker receives whatever value this field holds when the
     * picker is first created, and it is never rebuilt afterwards.
     */
    private GoodsMapInfo mGooodsMapInfo;
    //服务选择
    private ChoiceServiceDialog mServiceDialog;
    //退款理由
    private ChoiceReasonDialog2 mReasonDialog;

    private TextView returnReasonLabel;
    public TextView returnMoneyLabel;

    /**
     * Intent extra keys read in onCreate. EXTRA_ORREALPRICE fills totalprice, not orrealprice.
     */
    public static final String EXTRA_ORREALPRICE = "extra_orrealprice";
    public static final String EXTRA_MailPRICE = "extra_mailprice";
    public static final String EXTRA_ORDERINFO = "extra_orderinfo";
    public static final String EXTRA_GOODS_COUNT = "EXTRA_GOODS_COUNT";
    public static final String TAG = "ApplyReturnActivity";

    /**
     * 服务类型
     */
    public static final String EXTRA_SERVICE_TYPE = "extra_service_type";
    //类型
    private int serviceType = -1;
    //原因
    public int reasonType = -1;
    //退款
    private double mBackPrice;
    //服务类型
    private String serviceText;
    //售后单号
    private String opOrderNo;
    //订单条目号
    private int opid;

    /**
     * Unit price of the line item; orrealprice is this value times opprocount.
     */
    private double opbPrice = 0;

    /**
     * True when the screen was opened for a refund; the service row then never opens the service
     * dialog.
     */
    private boolean isOnlyRefund = false;

    //订单条目信息
    private OrderGoodsInfo orderGoodsInfo;
    //退款金额 退货一件显示的是订单条目内的金额，多件退货显示的则是计算的金额
    public double currentReturnMoney;
    /**
     * Comes from EXTRA_GOODS_COUNT, defaulting to 0. Only a value above 1 makes getPrice show
     * orrealprice instead of the server amount.
     */
    private int goodsCount = 1;
    /**
     * Kept in the same order as the images appended to mImgAdpter. The files are uploaded as
     * file0, file1 and so on, and the list is emptied by clear() and after a successful submit.
     */
    private ArrayList<File> mFiles = new ArrayList<File>();
    /**
     * Submit gate: false while a request is in flight. It is set back to true on either response,
     * in onStop, and whenever a service is chosen. The method flag() is a separate validator with
     * the same name.
     */
    private boolean flag = true;

    /**
     * proattr and proattrval are public and are not assigned in this class; requestSubmit sends
     * them only for exchanges.
     */
    public String proattr;

    public String proattrval;

    /**
     * 全部金额
     */
    private double orrealprice;
    private double mailPrice;
    /**
     * The total passed in by the caller, sent unchanged as the totalprice parameter.
     */
    private double totalprice;

    /**
     * 底层有一个布局
     */
    private LinearLayout return_money_tab;
    private TextView service;
    private View LReturnRoney;
    public TextView returnMoney;
    public TextView returnReason;
    private EditText returnIntroduce;
    private View submit;	//提交

    /**
     * 选择照片
     */
    private ReturnImgAdpter.OnAddImgListener mImgListener = new ReturnImgAdpter.OnAddImgListener() {

        @Override
        public void onAddImg() {
            // Below four adapter entries the photo picker is opened with a count of 3; otherwise a
            // toast reports the three-image limit.
            if (mImgAdpter.getCount() < 4)
                showPickerDialogWtihHeader(3, true);
            else {
                //最多可以上传3张
                new ToastUtils().show(ApplyReturnActivity.this, "最多可以上传3张图片!");
            }

        }
    };

    /***
     * 设置提交类型
     */
    public interface ServiceType {

        //退货
        int RETURN_GOODS = 1;
        //换货
        int CHANGE = 2;
        //退款
        int REFUND = 3;
        int countries = 4;
        //申请商户介入
        int apply_seller = 5;
    }



    /***
     * 退货/换货/退款，原因类型
     */
    public interface ReasonType {
        //损坏
        int BROKEN = 1;
        //故障
        int FAULT = 2;
        //质量问题
        int QUALITY_PROBLEM = 3;
        //缺件
        int MISS_GOODS = 4;
        //其他
        int OTHERS = 5;
        //退款
        int ReturnMoney = 6;
        //超时未收到货
        int TIMEOUT = 7;
        //不需要了
        int NOTNEED = 8;
        //拍错
        int WRONG = 9;
        //不好
        int NOTGOOD = 10;
        //包装破损
        int BREAKDOWN = 11;
        //不符
        int discrepancy = 12;
    }

    /**
     * The intent must carry a serializable OrderGoodsInfo, because its fields are read right away.
     * For example, opproprice 12.5 and opprocount 2 give orrealprice 25.0.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRightTextEnable(View.VISIBLE);
        setLeftImgEnable(View.VISIBLE);
        setRightText("清空");
        setRightTextClickListener(this);
        setRightTextColor(R.color.week_black3);
        myOrderDetailActivity = new MyOrderDetailActivity();

        Intent intent = getIntent();
        // Stays -1 when the extra is absent. Only REFUND (3) produces the 退款 title; every other
        // value shows 换货/退货.
        serviceType = intent.getIntExtra(EXTRA_SERVICE_TYPE, -1);
        //从页面跳转获取的全部金额
        totalprice = intent.getDoubleExtra(EXTRA_ORREALPRICE, 0);
        goodsCount = intent.getIntExtra(EXTRA_GOODS_COUNT, 0);
        serviceText = serviceType == ServiceType.REFUND ? "退款" : "换货/退货";
        setTitleText(serviceText);
        orderGoodsInfo = (OrderGoodsInfo) intent.getSerializableExtra(EXTRA_ORDERINFO);
        opid = orderGoodsInfo.opid;
        opOrderNo = orderGoodsInfo.oporderno;
        opbPrice = orderGoodsInfo.opproprice;
        orrealprice = opbPrice * orderGoodsInfo.opprocount;

        mailPrice = intent.getDoubleExtra(EXTRA_MailPRICE, 0);
        isOnlyRefund = serviceType == ServiceType.REFUND;
        setContentViewWithTop(R.layout.activity_apply_return);
        service = (TextView) findViewById(R.id.service);
        returnReason = (TextView) findViewById(R.id.return_reason);
        LReturnRoney = findViewById(R.id.ll_return_money);
        returnMoney = (TextView) findViewById(R.id.return_money);
        return_money_tab = (LinearLayout) findViewById(R.id.return_money_tab);
        returnMoneyLabel = (TextView) findViewById(R.id.return_money_label);
        returnReasonLabel = (TextView) findViewById(R.id.return_reason_label);
        returnIntroduce = (EditText) findViewById(R.id.return_introduce);



        mGridView = (GridView) findViewById(R.id.imgs);
        submit = findViewById(R.id.submit);
        // Both dialogs are built once. The reason dialog starts with the launch service type and
        // is updated each time the user picks a service.
        mServiceDialog = new ChoiceServiceDialog(this, "");
        mReasonDialog = new ChoiceReasonDialog2(this, serviceType);
        service.setOnClickListener(this);
        returnReason.setOnClickListener(this);
        submit.setOnClickListener(this);
        mImgAdpter = new ReturnImgAdpter(this);
        mImgAdpter.setAddImgListener(mImgListener);
        mGridView.setAdapter(mImgAdpter);

        // Only the refund case relabels the form here; return and exchange labels are set later,
        // when a service is chosen or the price arrives.
        if (serviceText.equals("退款")) {
            service.setText(serviceText);

            returnIntroduce.setHint("退款详细说明最多200字");
            returnReasonLabel.setText("退款原因");
            returnMoneyLabel.setText("退款金额");
        }

        // Choosing a service reopens the submit gate and records the new type. For an exchange,
        // the amount row becomes a trigger for the goods picker and the refund amount is zeroed;
        // for any other type the amount is fetched again.
        mServiceDialog.setServiceListner(new ChoiceServiceDialog.OnChoiceServiceListner() {
            @Override
            public void onChoiceService(String txt, int serviceType) {
                flag = true;
                service.setText(txt);

                ApplyReturnActivity.this.serviceType = serviceType;
                mReasonDialog.setServiceType(ApplyReturnActivity.this.serviceType);
                if (ApplyReturnActivity.this.serviceType == ServiceType.CHANGE) {
                    Log.wtf("serviceType", "" + serviceType);
                    returnReasonLabel.setText("换货原因");
                    returnMoneyLabel.setText("换货商品");

                    returnIntroduce.setHint("换货详细说明最多200字");
                    returnMoney.setOnClickListener(new View.OnClickListener() {
                        @SuppressWarnings("deprecation")
                        @Override
                        public void onClick(View v) {
                            // The picker is created lazily on first tap and reused after that.
                            if (mPropertyPicker == null) {
                                mPropertyPicker = new ReturnGoodsPicker(
                                        ApplyReturnActivity.this,
                                        mGooodsMapInfo
                                );
                            }

                            mPropertyPicker.show();

                        }
                    });
                    mBackPrice = 0;
                    returnMoney.setHintTextColor(getResources().getColor(R.color.dark_red));
                    returnMoney.setHint("选择换货商品");

                } else {
                    getPrice();

                }

                mServiceDialog.dismiss();
            }
        });

        // A refund needs its amount at once. For other types the amount row stays blank until a
        // service is chosen.
        if (serviceType == ServiceType.REFUND) {
            getPrice();
        } else {

            returnMoney.setHint("");
            returnMoneyLabel.setText("退/换货");
        }
        // Product details are loaded for every service type so the exchange picker has data if the
        // user switches to an exchange.
        getProduct(orderGoodsInfo.opproid);

    }

    /**
     * Requests the refundable amount for this order number and line id. The hint shows orrealprice
     * when goodsCount is above 1, for example 3 items at 10.0 give "30.0"; otherwise it shows the
     * server's opbprice. For a return, the amount is also written as text and the row's click
     * listener is removed, so a picker installed for an exchange no longer opens.
     */
    private void getPrice() {

        ServerApi.getReturnMoney(opOrderNo, opid, new HttpResponseHander<ReturnMoney>(this, ReturnMoney.class) {
            @Override
            public void onSuccess(com.elbelix.xiaowan.vo.base.Callback result) {
                returnInfo = (ReturnMoney) result;
                currentReturnMoney = returnInfo.opbprice;
                mBackPrice = returnInfo.opbprice;
                if (goodsCount > 1) {
                    returnMoney.setHint(orrealprice + "");
                } else {
                    returnMoney.setHint(currentReturnMoney + "");
                }

                if (serviceType == ServiceType.RETURN_GOODS) {
                    returnReasonLabel.setText("退货原因");
                    returnMoneyLabel.setText("退货金额");

                    returnIntroduce.setHint("退货详细说明最多200字");

                    if (returnInfo != null) {
                        returnMoney.setText(returnInfo.opbprice + "");
                    }
                    returnMoney.setOnClickListener(null);

                }


            }

            @Override
            public void onFailure(int error) {
                // A failed fetch clears any earlier amount, so flag() will block a refund and
                // retry the fetch.
                returnInfo = null;
            }
        });
    }

    /**
     * 加载有关产品信息
     */
    private void getProduct(int opproid) {

        // The loading indicator is dismissed in both callbacks.
        showLoading();
        // The user id comes from shared preferences and is an empty string when it is not stored.
        ServerApi.getGoodsDetailInfo(XiaoWanApp.pf.getString("userId", ""), opproid, new HttpResponseHander<GoodsDetailResult>(this, GoodsDetailResult.class) {

            @Override
            public void onSuccess(com.elbelix.xiaowan.vo.base.Callback result) {

                dismissLoading();
                GoodsDetailResult goodsDetailResult = (GoodsDetailResult) result;
                mGooodsMapInfo = goodsDetailResult.proMap;

            }

            @Override
            public void onFailure(int error) {
                dismissLoading();

            }
        });


    }

    /**
     * Resets the form behind the 清空 button. reasonType becomes 5 and serviceType becomes 3 rather
     * than -1. Because the service text is emptied, flag() stops at "请选择服务" until a service is
     * picked again.
     */
    private void clear() {
        service.setText("");
        mImgAdpter.clear();
        mFiles.clear();
        returnMoney.setText("");
        returnReason.setText("");
        returnIntroduce.setText("");
        reasonType = 5;
        serviceType = 3;

    }


    @Override
    public void onClick(View v) {
        // right_text is the 清空 text set up in onCreate.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.service:
                if (!isOnlyRefund) //当前方式申请只有退款
                    mServiceDialog.show();
                break;

            case R.id.return_reason:
                mReasonDialog.show();
                break;

            case R.id.right_text:
                clear();
                break;
            case R.id.submit:
                // The field flag blocks repeat taps while a request is pending; flag() then
                // validates before the gate is closed.
                if (flag) {
                    if (flag()) {
                        flag = false;
                        showLoading();
                        requestSubmit();
                    }
                }
                break;
        }
    }

    /**
     * 判断提交参数是否完整
     */
    private boolean flag() {
        boolean flag = false;

        String returnDescribe = returnIntroduce.getText().toString();

        if (service.getText().toString().equals("")) {

            new ToastUtils().show(this, "请选择服务");
        } else {
            if (serviceType == ServiceType.REFUND) {
                // 退款
                if (reasonType == -1) {
                    new ToastUtils().show(this, "请选择退款原因");
                } else if (TextUtils.isEmpty(returnDescribe) || "".equals(returnDescribe)) {
                    new ToastUtils().show(this, "请填写退款详细说明！");
                } else if (returnInfo == null) {
                    new ToastUtils().show(this, "退款金额获取失败，请稍后重试");
                    getPrice();
                } else {
                    flag = true;
                }
            } else if (serviceType == ServiceType.CHANGE) {
                //换货
                if (reasonType == -1) {
                    new ToastUtils().show(this, "请选择换货原因");
                } else if (returnMoney.getText().toString().equals("")) {
                    new ToastUtils().show(this, "请选择换货商品");
                } else if (TextUtils.isEmpty(returnDescribe) || "".equals(returnDescribe)) {
                    new ToastUtils().show(this, "请填写换货详细说明！");
                } else {
                    flag = true;
                }

            } else if (serviceType == ServiceType.RETURN_GOODS) {
                if (reasonType == -1) {
                    new ToastUtils().show(this, "请选择退货原因");
                } else if (TextUtils.isEmpty(returnDescribe) || "".equals(returnDescribe)) {
                    new ToastUtils().show(this, "请填写退货详细说明！");
                } else {
                    flag = true;
                }
            } else {
                flag = true;
            }
        }

        return flag;
    }

    @Override
    protected void onPickPhotoResult(String imgName, String imgPath) {
        // Appending to both the adapter and mFiles keeps their positions aligned.
        mImgAdpter.appendsImgAgainLast(imgPath);
        mFiles.add(new File(imgPath));
    }


    /**
     * Builds a multipart POST. Common fields are sent for every type, and then type-specific
     * fields are added.
     */
    private void requestSubmit() {
        Log.wtf("退换货", "退换货");
        RequestParams params = new RequestParams();

        params.addBodyParameter("uId", XiaoWanApp.pf.getString("userId", ""));

        params.addBodyParameter("opid", opid + "");

        params.addBodyParameter("ororderno", opOrderNo);
        params.addBodyParameter("opbtype", serviceType + "");

        params.addBodyParameter("opbreason", reasonType + "");
        params.addBodyParameter("totalprice", totalprice + "");
        params.addBodyParameter("opbreasondetail", returnIntroduce.getText().toString());

        // An exchange sends the chosen attributes and the full line count. A refund sends
        // mBackPrice. A return adds nothing beyond the common fields.
        switch (serviceType) {
            case ServiceType.CHANGE:

                params.addBodyParameter("proattr", proattr);

                params.addBodyParameter("proattrval", proattrval);
                params.addBodyParameter("procount", orderGoodsInfo.opprocount + "");

                break;
            case ServiceType.REFUND:

                params.addBodyParameter("opbprice", mBackPrice + "");
                break;
            default:
                break;
        }

        // If a file cannot be added, it is logged and skipped, and the remaining files keep their
        // original indices.
        for (int i = 0; i < mFiles.size(); i++) {
            try {
                params.addBodyParameter("file" + i, mFiles.get(i));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        new HttpUtils().send(HttpRequest.HttpMethod.POST,
                Constant.SERVER_ADDRESS + "/order/proOrderBackRequest.do",
                params, new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException arg0, String arg1) {

                        // Responses that arrive after the activity is finishing or destroyed are
                        // ignored, which leaves the loading indicator and the gate untouched.
                        if (mContext.isFinishing() || mContext.isDestroyed()) {
                            return;
                        }

                        dismissLoading();
                        myTool.judgeConnect(mContext, arg1);
                        // Reopens the gate so the user can retry after a network failure.
                        flag = true;
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {

                        if (mContext.isFinishing() || mContext.isDestroyed()) {
                            return;
                        }

                        dismissLoading();
                        flag = true;

                        // An empty body only dismisses loading and reopens the gate, with no
                        // message shown.
                        if (!arg0.result.equals("")) {

                            try {
                                JSONObject jsonObject = new JSONObject(arg0.result);

                                int status = jsonObject.getInt("status");

                                // On status 1, the picked files are dropped and
                                // MyOrderDetailActivity's static handler receives an empty message
                                // 110. The request list then opens and this screen finishes.
                                if (status == 1) {
                                    mFiles.clear();

                                    MyOrderDetailActivity.handler.sendEmptyMessage(110);
                                    new ToastUtils().show(ApplyReturnActivity.this, "您的申请已提交,正在帮您审核！");

                                    Intent returnGood = new Intent(ApplyReturnActivity.this, ReturnGoodsActivity.class);
                                    startActivity(returnGood);
                                    ApplyReturnActivity.this.finish();


                                } else {
                                    // Any other status reads errorCode for myTool.error. A missing
                                    // key or malformed JSON falls through to jieXiError.
                                    int erroCode = jsonObject.getInt("errorCode");
                                    myTool.error(mContext, erroCode, null, 0);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                myTool.jieXiError(mContext);
                            }

                        }
                    }
                });

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN, the keyboard is hidden when Utils.isShouldHideInput reports it for the
        // focused view, and the event then goes through the normal activity dispatch. Other
        // actions go straight to the window and then to onTouchEvent.
        boolean ret = false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (Utils.isShouldHideInput(v, ev)) {
                if (XiaoWanApp.imm != null) {
                    XiaoWanApp.imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            ret = super.dispatchTouchEvent(ev);
            return ret;
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reopens the submit gate when the screen stops, so submitting works again after the user
        // returns, even if an earlier request never answered.
        flag = true;
    }

}
