package com.elbelix.xiaowan.tools;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.elbelix.xiaowan.Constant;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.ApplySellerActivity;
import com.elbelix.xiaowan.activity.At_Agent_Apply;
import com.elbelix.xiaowan.activity.At_Stores_Apply;
import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.activity.WebActivity;
import com.elbelix.xiaowan.activity.info.AddAddressActivity;
import com.elbelix.xiaowan.fragment.home.MyInfoFragment;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.elbelix.xiaowan.utils.Utils;
import com.elbelix.xiaowan.vo.bean.ShoppingCarOrderInfo2;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Shared helpers of the screens: network state and failure toasts, server error codes, price
 * text, the app's small dialogs, the unread-message check and the back-to-top button.
 */
public class MyTool {

	private static final String NO_NET = "无网络连接，请打开网络";
	private static final String BAD_NET = "请检查网络连接状况！";

	/** Network timeout in ms for AsyncHttpClient. */
	public int requestTime = Constant.requestTime;
	/** Whether topShow currently shows the back-to-top button. */
	public boolean flag_visible = false;

	private ToastUtils toastUtils = new ToastUtils();

	/** Countdown text "HH:mm:ss". */
	public static String dealTime(long millis) {
		long s = millis / 1000;
		return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
	}

	/** Price text with two decimals. */
	public String score(String value) {
		return format(value, "%.2f");
	}

	/** Distance text (km) with one decimal. */
	public String score2(String value) {
		return format(value, "%.1f");
	}

	private String format(String value, String pattern) {
		double d;
		try {
			d = Double.parseDouble(value.trim());
		} catch (Exception e) {
			d = 0;
		}
		return String.format(Locale.US, pattern, d);
	}

	public int dip2px(Context context, float dipValue) {
		return Utils.dip2px(context, dipValue);
	}

	/** True when there is NO network connection. */
	public boolean noNet(Activity activity) {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info == null || !info.isConnected();
	}

	/** After a failed request: shows the home screen's no-network bar when the network is off. */
	public void isNet(Activity activity, String msg) {
		Log.w("MyTool", "request failed: " + msg);
		if (activity != null && noNet(activity) && HomeActivity.handler != null) {
			HomeActivity.handler.sendEmptyMessage(105);
		}
	}

	/** The network is there but the request failed. */
	public void noConnect(Activity activity) {
		toast(activity, BAD_NET);
	}

	/** Toast for an xUtils RequestCallBack.onFailure message. */
	public void judgeConnect(Activity activity, String msg) {
		Log.w("MyTool", "request failed: " + msg);
		if (activity == null) return;
		toast(activity, noNet(activity) ? NO_NET : BAD_NET);
	}

	/**
	 * Toast for HttpResponseHander.onFailure(int). Server error codes were already shown by
	 * error(); 0 is a transport failure and 404/500/503+ are HTTP statuses.
	 */
	public void gosonConnect(Activity activity, int errorCode) {
		if (activity == null) return;
		if (noNet(activity)) {
			toast(activity, NO_NET);
		} else if (errorCode == 0) {
			toast(activity, BAD_NET);
		} else if (errorCode == 404 || errorCode == 500 || (errorCode >= 503 && errorCode < 600)) {
			toast(activity, "服务器异常");
		}
	}

	/** gosonConnect, also showing the home screen's no-network bar when the network is off. */
	public void isGosnNet(Activity activity, int errorCode) {
		isNet(activity, "errorCode " + errorCode);
		gosonConnect(activity, errorCode);
	}

	/** Shows the server error text of errorCode; for 306 the server's activityProTitle. */
	public void error(Activity activity, int errorCode, String activityProTitle, int flag) {
		if (activity == null) return;
		if (errorCode == 306 && activityProTitle != null) {
			toast(activity, activityProTitle);
		} else {
			toastUtils.noticeErrorCode(activity, errorCode);
		}
	}

	/** JSON parse failure. */
	public void jieXiError(Activity activity) {
		toastUtils.noticeErrorCode(activity, 11111);
	}

	public void jieXiError2(Activity activity, String detail) {
		Log.e("MyTool", "json: " + detail);
		jieXiError(activity);
	}

	/** Stamps the pull-to-refresh last-updated label. */
	public void getTime(Context context, PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(context,
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
	}

	/** 判断是否已读消息: tells HomeActivity 102 (all read) or 103 (unread). */
	public void isRead(final Activity activity) {
		HttpUtils utils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addBodyParameter("uId", XiaoWanApp.pf.getString("userId", ""));
		utils.send(HttpRequest.HttpMethod.POST, Constant.SERVER_ADDRESS + "/message/isRead.do", params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException arg0, String result) {
						judgeConnect(activity, result);
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						try {
							JSONObject objs = new JSONObject(arg0.result);
							if (objs.getInt("status") == 1) {
								// 0已读1未读
								if (HomeActivity.handler != null)
									HomeActivity.handler.sendEmptyMessage(objs.getInt("isRead") == 0 ? 102 : 103);
							} else {
								error(activity, Integer.parseInt(objs.getString("errorCode")), null, 0);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							jieXiError2(activity, e.toString());
						}
					}
				});
	}

	/** One-button info dialog. */
	public void progressDialog(String title, String message, Activity activity) {
		if (activity == null || activity.isFinishing()) return;
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setPositiveButton("确定", null).show();
	}

	/**
	 * Two-button dialog whose right (and for "agent" also left) button acts by type: "res" (arg2 is
	 * the new-user gift H5 url), "agent", "noagent", and the re-apply types "community",
	 * "refuseReason", "ApplySeller" whose message is the rejected application as JSON.
	 */
	public void resrogressDialog(final String type, final String url, final String message,
			String leftBtn, String rightBtn, final Activity activity) {
		if (activity == null || activity.isFinishing()) return;
		final boolean reapply = type.equals("community") || type.equals("refuseReason") || type.equals("ApplySeller");
		String text = message;
		if (reapply) {
			String reason = "";
			try {
				reason = new JSONObject(message).optString("refuseReason", "");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			text = "您的申请未通过审核" + (reason.equals("") ? "" : "，原因：" + reason) + "\n是否继续申请？";
		}
		DialogInterface.OnClickListener left = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (type.equals("res")) {
					Intent intent = new Intent(activity, HomeActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("fragment_show", "home");
					activity.startActivity(intent);
					activity.finish();
				} else if (type.equals("agent")) {
					openAgentApply(activity, "service", "");
				}
			}
		};
		DialogInterface.OnClickListener right = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = null;
				if (type.equals("res")) {
					intent = new Intent(activity, WebActivity.class);
					intent.putExtra(WebActivity.URL, url);
					intent.putExtra(WebActivity.TITLE, "邀请码大赠送");
					intent.putExtra(WebActivity.ACTIVITYID, "");
					activity.startActivity(intent);
					activity.finish();
				} else if (type.equals("agent")) {
					openAgentApply(activity, "area", "");
				} else if (type.equals("refuseReason")) {
					String agentType = "service";
					try {
						JSONObject agent = new JSONObject(message);
						// type 1 = area agent, 2 = service point; without it a street means a service point
						int t = agent.optInt("type", agent.optString("street", "").trim().length() > 0 ? 2 : 1);
						agentType = t == 1 ? "area" : "service";
					} catch (JSONException e) {
						e.printStackTrace();
					}
					openAgentApply(activity, agentType, message);
				} else if (type.equals("noagent")) {
					if (activity instanceof HomeActivity) {
						((MyInfoFragment) ((HomeActivity) activity).mFragments[4]).queryBecomeAgentRight();
					}
				} else if (type.equals("community")) {
					intent = new Intent(activity, At_Stores_Apply.class);
					intent.putExtra("status", "3");
					intent.putExtra("type", "apply");
					intent.putExtra("obj", message);
					activity.startActivity(intent);
				} else if (type.equals("ApplySeller")) {
					intent = new Intent(activity, ApplySellerActivity.class);
					intent.putExtra("obj", message);
					activity.startActivity(intent);
				}
			}
		};
		new AlertDialog.Builder(activity).setTitle("提示").setMessage(text)
				.setCancelable(!type.equals("res"))
				.setNegativeButton(leftBtn, left)
				.setPositiveButton(rightBtn, right).show();
	}

	private void openAgentApply(Activity activity, String type, String obj) {
		Intent intent = new Intent(activity, At_Agent_Apply.class);
		intent.putExtra("type", type);
		intent.putExtra("obj", obj);
		activity.startActivity(intent);
	}

	/** Shows a coin rule. */
	public void confimOrderprogressDialog(Activity activity, String title, String ruleText) {
		progressDialog(title, ruleText, activity);
	}

	/** 供货商: asks, then opens the supplier application. */
	public void myprogressDialog(final Activity activity) {
		if (activity == null || activity.isFinishing()) return;
		new AlertDialog.Builder(activity).setTitle("供货商申请").setMessage("是否申请成为供货商？")
				.setNegativeButton("取消", null)
				.setPositiveButton("去申请", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(activity, ApplySellerActivity.class);
						intent.putExtra("obj", "");
						activity.startActivity(intent);
					}
				}).show();
	}

	/** No address yet: on confirm adds one, then AddAddressActivity goes on to the order. */
	public void payProgressDialog(final ArrayList<ShoppingCarOrderInfo2> orders, final int goodsCount,
			final double totalPrice, String title, String message, final Activity activity) {
		if (activity == null || activity.isFinishing()) return;
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setNegativeButton("取消", null)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(activity, AddAddressActivity.class);
						intent.putExtra("pay", "pay");
						intent.putExtra("checkOrder", orders);
						intent.putExtra("totalPrice", totalPrice);
						intent.putExtra("goodsCount", goodsCount);
						activity.startActivity(intent);
					}
				}).show();
	}

	/** Opens the dialer with the number. */
	public void onCall(Activity activity, String phone) {
		if (phone == null || phone.trim().length() == 0) return;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				&& activity.checkCallingOrSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
			activity.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
		} else {
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		}
	}

	/** Sizes the no-network placeholder to the space between the title bar and the bottom menu. */
	public void getNo4(LinearLayout noNetLin, LinearLayout titleBar, LinearLayout bottomMenu) {
		Context context = noNetLin.getContext();
		int statusId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		int status = statusId > 0 ? context.getResources().getDimensionPixelSize(statusId) : 0;
		int h = context.getResources().getDisplayMetrics().heightPixels - status
				- heightOf(titleBar) - heightOf(bottomMenu);
		ViewGroup.LayoutParams lp = noNetLin.getLayoutParams();
		if (lp == null) {
			lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
		} else {
			lp.height = h;
		}
		noNetLin.setLayoutParams(lp);
	}

	private int heightOf(View v) {
		if (v == null) return 0;
		if (v.getHeight() > 0) return v.getHeight();
		v.measure(0, 0);
		return v.getMeasuredHeight();
	}

	/**
	 * Shows top once the list is scrolled past threshold px and hides it again above; flag_visible
	 * follows. The scroll offset is estimated from the row heights seen (as in TypeFragment).
	 */
	public void topShow(ListView list, final int threshold, final ImageView top, Activity activity) {
		list.setOnScrollListener(new AbsListView.OnScrollListener() {
			private SparseArray<int[]> recordSp = new SparseArray<int[]>(0);

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				View firstView = view.getChildAt(0);
				int top0 = 0;
				if (firstView != null) {
					recordSp.put(firstVisibleItem, new int[]{firstView.getHeight(), firstView.getTop()});
					top0 = firstView.getTop();
				}
				int scrollY = -top0;
				for (int i = 0; i < firstVisibleItem; i++) {
					int[] rec = recordSp.get(i);
					if (rec != null) scrollY += rec[0];
				}
				boolean show = scrollY > threshold;
				if (show != flag_visible) {
					flag_visible = show;
					top.setVisibility(show ? View.VISIBLE : View.GONE);
				}
			}
		});
	}

	private void toast(Activity activity, String text) {
		if (activity != null) toastUtils.show(activity, text);
	}
}
