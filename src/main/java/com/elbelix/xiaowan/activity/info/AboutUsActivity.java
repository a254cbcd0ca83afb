/*
 * Loads the about page: it POSTs to the server's about endpoint and, when the reply's status is 1,
 * opens WebActivity on the returned htmlUrl. The three TextViews are looked up in onCreate but are
 * not filled here. Both callbacks first check that the activity is still alive.
 */
package com.elbelix.xiaowan.activity.info;

import com.elbelix.xiaowan.Constant;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.WebActivity;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.tools.MyTool;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutUsActivity extends BaseTitleActivity {
	private TextView content, copyright, name;

	public static final String TAG = "AboutUsActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLeftImgEnable(View.VISIBLE);
		setTitleText("关于我们");
		setContentViewWithTop(R.layout.activity_about_us);
		content = (TextView) findViewById(R.id.content);
		copyright = (TextView) findViewById(R.id.copyright);
		name = (TextView) findViewById(R.id.name);
		getAbout();
	}

	private void getAbout() {
		HttpUtils http = new HttpUtils();
		RequestParams params = new RequestParams();
		// The request carries no parameters; the endpoint path alone selects the data.
		http.send(HttpRequest.HttpMethod.POST, Constant.SERVER_ADDRESS + "/about/getAbout.do",
				params, new RequestCallBack<String>() {

					@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						// The reply can arrive after the user has left; once the activity is
						// finishing or destroyed, the callback does nothing. isDestroyed needs API
						// 17, hence the TargetApi annotation.
						if (!mContext.isFinishing()
								&& !mContext.isDestroyed()) {
							new MyTool().judgeConnect(mContext, arg1);
						}
					}

					@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						if (!mContext.isFinishing()
								&& !mContext.isDestroyed()) {
							// An empty body is ignored without telling the user.
							if (!arg0.result.equals("")) {
								try {
									JSONObject obj = new JSONObject(arg0.result);
									int status = obj.getInt("status");
									// Any status other than 1 leaves the user on this screen with
									// no message.
									if (status == 1) {
										Intent intent = new Intent(mContext,
												WebActivity.class);
										intent.putExtra("url",
												obj.getString("htmlUrl"));
										intent.putExtra("title", "关于我们");
										intent.putExtra("activityId", "");
										startActivity(intent);
									}
								} catch (JSONException e) {
									e.printStackTrace();
									// A body that is not valid JSON, or lacks status or htmlUrl,
									// ends here and shows the parse-error message.
									new MyTool().jieXiError(mContext);
								}
							}
						}
					}
				});
	}
}
