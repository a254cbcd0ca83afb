/*
 * Lets the user rate and review one purchased order item, attach photos, and then mark the order
 * finished. onCreate reads the order item, order id and order number from the launching Intent.
 * Each photo pick is added both to the thumbnail grid and to the mFiles upload list. Tapping the
 * right title text checks the text and rating, then posts everything as one multipart request.
 * Only a status-1 reply leads to updateState, which sets the order status to 5 and hands the
 * updated item back to the caller with RESULT_OK.
 */
package com.elbelix.xiaowan.activity;

import com.elbelix.xiaowan.Constant;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.base.PhotoPickerActivity;
import com.elbelix.xiaowan.adapter.CommentImgAdpter;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.elbelix.xiaowan.utils.Utils;
import com.elbelix.xiaowan.vo.bean.OrderGoodsInfo;
import com.elbelix.xiaowan.widget.RatingBar;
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

public class CommentActivity extends PhotoPickerActivity {

    public static final String EXTRA_ORDERINFO = "extra_order_info";
    public static final String EXTRA_ORDER_NO = "extra_order_no";
    public static final String EXTRA_ORID = "extra_orid";
    /**
     * Order id from EXTRA_ORID; it is 0 when the extra is absent, and it is sent as orderId.
     */
    public int orid;
    private String orderno;
    private GridView mGridVieww;
    private CommentImgAdpter adpter;
    private RatingBar mRatingBar;
    private ImageView goodsImg;
    private EditText editor;
    private boolean isCommitTaskRunning = false;
    private View addImg;

    /**
     * The item being reviewed. onCreate dereferences it at once, so EXTRA_ORDERINFO must be
     * supplied. Its fields fill most upload parameters, and it is returned, modified, as the
     * result.
     */
    private OrderGoodsInfo mOrderInfo;
    private ToastUtils toastUtils = new ToastUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLeftImgEnable(View.VISIBLE);
        setTitleText("发表评价");
        setRightText("提交");
        setRightTextEnable(View.VISIBLE);
        setRightTextClickListener(this);
        setContentViewWithTop(R.layout.activity_public_comment);
        mOrderInfo = (OrderGoodsInfo) getIntent().getSerializableExtra(EXTRA_ORDERINFO);
        orid = getIntent().getIntExtra(EXTRA_ORID, 0);
        orderno = getIntent().getStringExtra(EXTRA_ORDER_NO);
        adpter = new CommentImgAdpter(this);
        mGridVieww = (GridView) findViewById(R.id.imgs);
        addImg = findViewById(R.id.add_img_btn);
        editor = (EditText) findViewById(R.id.editor);
        mRatingBar = (RatingBar) findViewById(R.id.ratingBar);
        goodsImg = (ImageView) findViewById(R.id.shopping_car_goods_img);
        Glide.with(mContext).load(mOrderInfo.opproimg).into(goodsImg);

        mGridVieww.setAdapter(adpter);

        // The activity handles both the add-photo button and the title's right text in onClick.
        addImg.setOnClickListener(this);
    }


    @Override
    protected void onPickPhotoResult(String flag, String path) {

        // The path goes to the grid and to mFiles together, so the shown thumbnails and the upload
        // list grow in step.
        adpter.addData(path);
        Log.wtf("path", path);
        mFiles.add(new File(path));
    }

    /**
     * Photos to upload, in pick order; this class only appends to it.
     */
    private ArrayList<File> mFiles = new ArrayList<>();


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.right_text:
                // The keyboard is closed whether or not validation passes.
                Utils.collapseSoftInputMethod(this);
                // Loading is shown only after validation passes; commitComment's callbacks and
                // updateState are what dismiss it.
                if (flag()) {
                    showLoading();
                    commitComment();
                }
                break;
            case R.id.add_img_btn:
                // An empty flag is passed; onPickPhotoResult ignores the flag.
                showPickerDialogWtihHeader("", true);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when the text is non-empty and the rating level is nonzero. It stops at
     * the first failed check with one toast, so empty text with level 0 shows only the text
     * prompt. Whitespace-only text passes.
     */
    private boolean flag() {
        boolean result = false;
        String commentmessage = editor.getText().toString();
        if (TextUtils.isEmpty(commentmessage) || "".equals(commentmessage)) {

            toastUtils.show(this, "请输入评论内容！");
        } else if (mRatingBar.getLevel() == 0) {

            toastUtils.show(this, "请选择评价等级！");
        } else {
            result = true;
        }
        return result;
    }


    private void commitComment() {
        HttpUtils utils = new HttpUtils();
        RequestParams params = new RequestParams();
        // The user id is read from shared preferences, with "" when none is stored.
        params.addBodyParameter("uId", XiaoWanApp.pf.getString("userId", ""));
        params.addBodyParameter("proid", mOrderInfo.opproid + "");
        params.addBodyParameter("orderNo", orderno);
        params.addBodyParameter("commentmessage", editor.getText().toString());
        params.addBodyParameter("proattr", mOrderInfo.opproattrval);
        params.addBodyParameter("prono", mOrderInfo.opprono);
        params.addBodyParameter("proattrid", mOrderInfo.opproattr);
        // The level is sent as decimal text; for example, level 4 becomes "4".
        params.addBodyParameter("commentlevel", mRatingBar.getLevel() + "");
        params.addBodyParameter("opid", mOrderInfo.opid + "");
        params.addBodyParameter("orderId", orid + "");

        // Each photo becomes its own part named file0, file1 and so on. A file that cannot be
        // added is logged and skipped, and the numbering keeps its gap. For example, with three
        // photos where the second fails, only file0 and file2 are sent.
        for (int i = 0; i < mFiles.size(); i++) {
            try {
                params.addBodyParameter("file" + i, mFiles.get(i));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        RequestCallBack<String> callback;

        callback = new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                // Both callbacks skip all UI work once the activity is finishing or destroyed.
                if (!mContext.isFinishing() && !mContext.isDestroyed()) {
                    dismissLoading();
                    myTool.judgeConnect(mContext, msg);
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                if (!mContext.isFinishing() && !mContext.isDestroyed()) {
                    // A non-empty body is parsed as JSON. With status 1, loading stays visible
                    // until updateState's reply dismisses it.
                    if (!arg0.result.equals("")) {
                        try {
                            JSONObject obj = new JSONObject(arg0.result);
                            if (obj.getInt("status") == 1) {
                                //更新服务器订单状态
                                //本地更新商品状态
                                updateState();
                            } else {
                                dismissLoading();
                                // Any other status is reported through myTool with the server's
                                // errorCode. A missing errorCode throws JSONException and lands in
                                // the catch below.
                                myTool.error(mContext, obj.getInt("errorCode"), null, 0);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            myTool.jieXiError(mContext);
                        }
                    }
                }

            }
        };
        // The returned handle is kept in the inherited cancleHttp field.
        cancleHttp = utils.send(HttpRequest.HttpMethod.POST,
                Constant.SERVER_ADDRESS + "/comment/uploadUserComment.do", params, callback);
    }

    /**
     * Second step after a successful upload. It takes the order number from the item's oporderno,
     * not from the orderno extra.
     */
    private void updateState() {
        // 5: order completed
        ServerApi.updateOrderStatus(XiaoWanApp.pf.getString("userId", ""), mOrderInfo.oporderno,
                5,
                new HttpResponseHander<com.elbelix.xiaowan.vo.base.Callback>(this,
                        com.elbelix.xiaowan.vo.base.Callback.class) {
                    @Override
                    public void onSuccess(com.elbelix.xiaowan.vo.base.Callback result) {
                        dismissLoading();
                        // Only status 1 closes the screen; any other status just dismisses loading
                        // and leaves the user on the form.
                        if (result.status == 1) {
                            toastUtils.show(CommentActivity.this, "评论成功！");
                            Intent intent = new Intent();
                            // The local item is updated to match the server: the comment flag is
                            // set to 1 and the ship status to the same 5 sent above. This lets the
                            // caller refresh its row from the result alone.
                            mOrderInfo.opcommentstatus = 1;
                            mOrderInfo.opshipstatus = 5;
                            intent.putExtra(EXTRA_ORDERINFO, mOrderInfo);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        dismissLoading();
                        myTool.gosonConnect(mContext, errorCode);
                    }
                });
    }


}
