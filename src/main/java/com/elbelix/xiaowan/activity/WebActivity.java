/*
 * Hosts a WebView that shows either a page passed in directly or a page address fetched from the
 * server first. onCreate restores url, title and actId from the saved bundle or the intent. It
 * then calls init, which binds the views and posts to the server only for a non-empty actId; the
 * direct load at the end of onCreate runs only when actId is empty. A WebViewClient intercepts
 * every navigation: product links open GoodsDetailActivity, "mustLogin" links open LoginActivity,
 * and anything else loads in place. The back key walks WebView history before leaving the screen.
 */
package com.elbelix.xiaowan.activity;

import com.elbelix.xiaowan.Constant;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.activity.register.LoginActivity;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class WebActivity extends BaseTitleActivity {

	/**
	 * Keys shared by the intent extras and the saved-state bundle, so callers and
	 * onSaveInstanceState must use the same names.
	 */
	public static final String URL = "url";
	public static final String TITLE = "title";
	public static final String ACTIVITYID = "activityId";
	private WebView webview;

	private String url;
	private String titleName;
	private String actId;

	/**
	 * Address returned by the server in toActivity; it stays null until a successful response, and
	 * onSaveInstanceState prefers it over url.
	 */
	private String htmlurl = null;

	private ProgressBar progressBar;

	/**
	 * Initial zoom percentage, recomputed from the screen width each time a page is configured.
	 */
	private int mScale;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_web);
		// A saved bundle takes precedence over the intent, so a recreated activity reloads the
		// page it was showing.
		if (savedInstanceState != null) {
			url = savedInstanceState.getString(URL);
			titleName = savedInstanceState.getString(TITLE);
			actId = savedInstanceState.getString(ACTIVITYID);

		} else {
			url = getIntent().getStringExtra(URL);
			titleName = getIntent().getStringExtra(TITLE);
			actId = getIntent().getStringExtra(ACTIVITYID);
		}

		setLeftImgEnable(View.VISIBLE);
		setLeftImgClickListener(myClick);
		setTitleText(titleName);

		// init must run before the clients are set, because it assigns webview; it may also start
		// the asynchronous server request, whose callback loads into the same webview.
		init();
		webview.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				// Hides the bar at 100 and otherwise shows it with the current value, so the bar
				// reappears on each new navigation.
				if (newProgress == 100) {
					progressBar.setVisibility(View.GONE);
				} else {
					progressBar.setVisibility(View.VISIBLE);
					progressBar.setProgress(newProgress);
				}
			}
		});

		webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// A link such as "testapp:pro_id:42" splits on ':' into three parts, and part
				// index 2, here 42, becomes the goods id; a non-numeric id is only logged and
				// nothing opens.
				if (url.contains("testapp:pro_id:")) {
					String[] strs = url.split(":");
					if (strs.length >= 3) {

						try {
							Intent intent = new Intent(WebActivity.this,
									GoodsDetailActivity.class);
							intent.putExtra("extra_goods_id",
									Integer.parseInt(strs[2]));
							startActivity(intent);
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}

					}
				} else if (url.contains("proId")) {
					try {
						// For "...?proId=42" the text after the first '?' and then after the first
						// '=' gives "42"; a URL without '?' or '=' throws
						// ArrayIndexOutOfBoundsException, which is caught, so the navigation is
						// simply dropped.
						String pid = url.split("\\?")[1].split("=")[1];
						if (!TextUtils.isEmpty(pid)) {
							Intent intent = new Intent(WebActivity.this,
									GoodsDetailActivity.class);
							intent.putExtra("extra_goods_id",
									Integer.parseInt(pid));
							startActivity(intent);
						}
					} catch (NumberFormatException e) {
						e.printStackTrace();
					} catch (ArrayIndexOutOfBoundsException e) {
						e.printStackTrace();
					}

				} else if (url.contains("mustLogin")) {
					Intent intent = new Intent(WebActivity.this,
							LoginActivity.class);
					intent.putExtra("from_loging", "home_share");
					startActivity(intent);
				} else {
					// Any other link gets the same settings as the first load and is loaded into
					// this WebView rather than handed elsewhere.
					webview.getSettings().setJavaScriptEnabled(true);
					webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

					WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

					int width = wm.getDefaultDisplay().getWidth();

					Log.wtf("width1", "" + width);

					// Scales the page relative to a 720-pixel width and rounds to the nearest
					// percent: a 1080-pixel screen gives 1080/720*100+0.5 = 150.5, truncated to
					// 150.
					mScale = (int) ((width / 720.0) * 100 + 0.5);

					webview.setInitialScale(mScale);
					webview.getSettings().setUseWideViewPort(true);
					webview.getSettings().setLoadWithOverviewMode(true);
					webview.getSettings().setPluginState(
							WebSettings.PluginState.ON);

					webview.loadUrl(url);
				}

				// Returning true for every URL means the WebView never navigates on its own; the
				// branches above decide what happens, and the product and login branches leave the
				// current page as it was.
				return true;// 拦截
			}
		});

		// Without an activity id no server request is made, so the passed url is loaded here; with
		// one, loading waits for the response in toActivity.
		if (TextUtils.isEmpty(actId)) {
			webview.getSettings().setJavaScriptEnabled(true);
			webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

			Activity mContext = this.mContext;
			WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

			int width = wm.getDefaultDisplay().getWidth();

			Log.wtf("width2", "" + width);

			mScale = (int) ((width / 720.0) * 100 + 0.5);

			webview.setInitialScale(mScale);
			webview.getSettings().setUseWideViewPort(true); // 宽屏居中显示
			webview.getSettings().setLoadWithOverviewMode(true);
			webview.getSettings().setPluginState(WebSettings.PluginState.ON);

			webview.loadUrl(url);
		}

	}

	/**
	 * Title-bar back button; for one particular title it returns to HomeActivity with CLEAR_TOP,
	 * dropping the activities above it, instead of only finishing.
	 */
	View.OnClickListener myClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (getIntent().getStringExtra(WebActivity.TITLE).equals(
					"邀请码大赠送")) {
				Intent intent = new Intent(WebActivity.this, HomeActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("fragment_show", "");
				startActivity(intent);
				finish();
			} else {
				finish();
			}
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps through WebView history; only when there is none does it leave, using
		// the same title check as the title-bar button.
		if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
			webview.goBack(); // goBack()表示返回WebView的上一页面
			setTitleBarEnable(View.VISIBLE);
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			Log.wtf("title", getIntent().getStringExtra(WebActivity.TITLE));
			if (getIntent().getStringExtra(WebActivity.TITLE).equals(
					"邀请码大赠送")) {
				Intent intent = new Intent(WebActivity.this, HomeActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("fragment_show", "");
				startActivity(intent);
				finish();
			} else {
				finish();
			}
		}

		// Every back press is reported as handled, so the system's default back behaviour never
		// runs; other keys go to the superclass.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Forwarding the lifecycle pauses and resumes the page's own activity along with the
		// screen.
		webview.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		webview.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// without an activity id the page was loaded from url directly
		outState.putString(URL, htmlurl != null ? htmlurl : url);
		outState.putString(TITLE, titleName);

	}

	private void init() {
		webview = (WebView) this.findViewById(R.id.webview);
		progressBar = (ProgressBar) this.findViewById(R.id.progressBar);

		// Only an activity id triggers the server lookup; the load at the end of onCreate covers
		// the other case.
		if (!TextUtils.isEmpty(actId)) {
			toActivity();
		}
	}

	private void toActivity() {
		HttpUtils utils = new HttpUtils();
		RequestParams params = new RequestParams();
		// The server receives both the activity id and the passed url, and answers with the page
		// to show.
		params.addBodyParameter("activityId", actId);
		params.addBodyParameter("url", url);
		utils.send(HttpRequest.HttpMethod.POST,
				Constant.SERVER_ADDRESS + "/activity/toActivity.do", params,
				new RequestCallBack<String>() {

					@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						// On failure the loading dialog is dismissed and the error text goes to
						// myTool.judgeConnect; nothing is loaded.
						dismissLoading();
						myTool.judgeConnect(mContext, arg1);
					}

					@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						Log.wtf("result", arg0.result.toString());

						dismissLoading();

						try {
							JSONObject objs = new JSONObject(arg0.result);
							// Status 1 means the response carries HtmlUrl; any other status reads
							// errorCode and passes it to myTool.error. A missing field throws
							// JSONException, which is handled below.
							if (objs.getInt("status") == 1) {
								htmlurl = objs.getString("HtmlUrl");

								webview.getSettings().setJavaScriptEnabled(
										true);
								webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

								Activity mContext = WebActivity.this.mContext;
								WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

								int width = wm.getDefaultDisplay().getWidth();

								mScale = (int) ((width / 720.0) * 100 + 0.5);

								webview.setInitialScale(mScale);
								webview.getSettings()
										.setUseWideViewPort(true); // 宽屏居中显示
								webview.getSettings().setLoadWithOverviewMode(
										true);
								webview.getSettings().setPluginState(
										WebSettings.PluginState.ON);
								// The fetched address, not the passed url, is what gets displayed,
								// and it is also what onSaveInstanceState stores.
								webview.loadUrl(htmlurl);
							} else {
								int errorcode = objs.getInt("errorCode");
								myTool.error(WebActivity.this, errorcode, null,
										0);

							}

						} catch (JSONException e) {
							e.printStackTrace();
							// A malformed response is reported through myTool.jieXiError2, and the
							// WebView is left without a page.
							myTool.jieXiError2(WebActivity.this, e.toString());
						}

					}
				});
	}

}
