/*
 * Fetches and shows the seller rule text. On creation it sets up the titled screen and posts an
 * empty request to the seller-rule endpoint. A status of 1 puts the sellerRule field into the
 * agreement text view. Other statuses pass the parsed errorCode to myTool.error, malformed JSON
 * goes to jieXiError2, and network failures go to judgeConnect.
 */
package com.elbelix.xiaowan.activity;

import com.elbelix.xiaowan.Constant;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;
import android.view.View;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyAgentAgreenActivity extends BaseTitleActivity {
	private TextView agreenment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_apply_agent_agreen);
		setTitleText("亲友申请规则");
        setLeftImgEnable(View.VISIBLE);
        agreenment = (TextView) findViewById(R.id.agent_agreenment);
		getData();
	}
	
	private void getData() {
		HttpUtils utils = new HttpUtils();
		// No parameters are added, so the request body is empty.
		RequestParams params = new RequestParams();
		utils.send(HttpRequest.HttpMethod.POST, Constant.SERVER_ADDRESS + "/config/getApplySellerRule.do", params, new RequestCallBack<String>() {
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
			@Override
			public void onFailure(HttpException arg0, String msg) {
				dismissLoading();
				myTool.judgeConnect(mContext, msg);
			}
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				dismissLoading();
				try {
					JSONObject objs = new JSONObject(arg0.result);
					int status = objs.getInt("status");
					if (status == 1) {
						String content = objs.getString("sellerRule");
						// The text is shown as received, with no line-break replacement.
						agreenment.setText(content);
					} else {
						myTool.error(
								mContext,
								Integer.parseInt(objs.getString("errorCode")),
								null, 0);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					myTool.jieXiError2(mContext, e.toString());
				}
			}

		});
	}
}
