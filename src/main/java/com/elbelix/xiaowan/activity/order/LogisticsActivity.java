/*
 * Shows shipping details for one shipment, identified by the expid and expno intent extras.
 * onCreate builds the views and a list with a header row above a LogisticsAdapter. onStart then
 * calls ServerApi.getLogisticsInfo, and the response fills in the carrier name, logo, state text,
 * tracking number and trace list. Since the request runs in onStart, the data is fetched again
 * each time the screen becomes visible.
 */
package com.elbelix.xiaowan.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.ImageUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.elbelix.xiaowan.vo.bean.LogisticsInfo;

public class LogisticsActivity extends BaseTitleActivity {

    public static final String EXTRA_EXPID = "extra_expid";
    public static final String EXTRA_EXPNO = "order_expno";
    private ImageView mLogisticsLogo;
    private TextView mLogisticsState;
    private TextView mLogisticsName;
    private TextView mLogisticsNo;
    private ListView mLogisticTraces;
    private String orexpid, orexpno;
    /**
     * The response State is used directly as an index, so State 3 shows 已签收; only values 0 to 4
     * map to a label.
     */
    private String[] stateText = {"在途中", "已发货", "疑难件", "已签收", "已退货"};
    private LogisticsAdapter adapter;
    private LogisticsInfo logisticsInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTop(R.layout.activity_logistics);
        setTitleText("物流详情");
        setLeftImgEnable(View.VISIBLE);

        mLogisticTraces = (ListView) findViewById(R.id.logistics_traces);
        mLogisticsLogo = (ImageView) findViewById(R.id.logistics_logo);
        mLogisticsState = (TextView) findViewById(R.id.logistics_state);
        mLogisticsName = (TextView) findViewById(R.id.logistics_name);
        mLogisticsNo = (TextView) findViewById(R.id.logistics_orderno);
        orexpid = getIntent().getStringExtra(EXTRA_EXPID);
        orexpno = getIntent().getStringExtra(EXTRA_EXPNO);
        adapter = new LogisticsAdapter(this);
        View header = View.inflate(this, R.layout.logistics_list_haeader, null);
        // The header is added before setAdapter, which older ListView versions require.
        mLogisticTraces.addHeaderView(header);
        mLogisticTraces.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so returning to the screen refreshes it.
        getData();
    }

    void getData() {
        ServerApi.getLogisticsInfo(orexpid, orexpno, 2,
                new HttpResponseHander<LogisticsInfo>(this, LogisticsInfo.class) {
                    @Override
                    public void onSuccess(com.elbelix.xiaowan.vo.base.Callback result) {
                        logisticsInfo = (LogisticsInfo) result;

                        // A non-null Reason is shown as a toast and the trace list keeps its
                        // previous data, while the header fields below are still filled from the
                        // response.
                        if (logisticsInfo.Reason == null)
                            adapter.setData(logisticsInfo.Traces);
                        else new ToastUtils().show(LogisticsActivity.this, logisticsInfo.Reason);

                        mLogisticsName.setText(logisticsInfo.ShipperCode);
                        ImageUtils.displayImage(mLogisticsLogo, logisticsInfo.ShipperLogo);
                        mLogisticsState.setText(stateText[logisticsInfo.State]);
                        mLogisticsNo.setText(logisticsInfo.LogisticCode);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                    }
                });
    }
}
