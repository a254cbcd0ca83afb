/*
 * Shows the user's withdrawal history in a pull-to-refresh list that loads from the server one
 * page at a time. onCreate connects the list to its adapter and sends the first request. Pulling
 * down sets page back to 1 and reloads, and pulling up requests whatever page currently holds.
 * getWithdrawals posts uId and page, then parses the response into ls_have_withdrawal: it replaces
 * the list on page 1 and appends otherwise. It then advances page unless the last page was reached
 * and notifies the adapter, which builds its rows from that same list.
 */
package com.elbelix.xiaowan.activity.coffers;

import com.elbelix.xiaowan.Constant;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.mode.Md_Have_Withdrawal;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class At_Have_Withdrawal extends BaseTitleActivity {

	private PullToRefreshListView lv_have_withdrawal;
	private Ad_Have_Withdrawal ad_have_withdrawal;
	private TextView txt;
	// 已提现记录
	private ArrayList<Md_Have_Withdrawal> ls_have_withdrawal = new ArrayList<Md_Have_Withdrawal>();

	// 分页
	private int page = 1;

	// 按 checkStatus 取值显示的审核状态
	private String[] stateText = { "待审核", "通过", "不通过", "待支付", "提现完成", "待收款" };

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setLeftImgEnable(View.VISIBLE);
		setLeftImgRes(R.drawable.left_back);
		setTitleText("已提现");
		setTitleTextcolor(R.color.week_black);
		setRelTitleBarBg(R.color.bg);
		setContentViewWithTop(R.layout.activity_have_withdrawal);

		lv_have_withdrawal = (PullToRefreshListView) findViewById(R.id.lv_have_withdrawal);

		txt = (TextView) findViewById(R.id.txt);

		ad_have_withdrawal = new Ad_Have_Withdrawal();
		lv_have_withdrawal.setAdapter(ad_have_withdrawal);
		// 下拉刷新
		lv_have_withdrawal
				.setOnRefreshListener(new OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// The reset happens before the request so that the success handler sees
						// page 1 and clears the old rows instead of appending to them.
						getTime(refreshView);
						page = 1;
						getWithdrawals();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// No increment is needed here because the previous successful load already
						// moved page to the next unread page.
						getTime(refreshView);
						getWithdrawals();
					}
				});

		getWithdrawals();
	}

	public void getWithdrawals() {

		// Cancels any request still in flight, so only the latest response updates the list.
		if (cancleHttp != null) {
			cancleHttp.cancel();
		}
		HttpUtils sUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addBodyParameter("uId", XiaoWanApp.pf.getString("userId", ""));
		params.addBodyParameter("pagecount", String.valueOf(page));

		cancleHttp = sUtils.send(HttpRequest.HttpMethod.POST,
				Constant.SERVER_ADDRESS + "/withdrawals/getWithdrawals.do", params,
				new RequestCallBack<String>() {

					@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						// Drops the callback once the activity is finishing or destroyed;
						// isDestroyed needs API 17, hence the TargetApi annotation.
						if (mContext.isFinishing() || mContext.isDestroyed()) {
							return;
						}
						// The header is reset and both pull directions are re-enabled even on
						// failure, so the user can retry.
						lv_have_withdrawal.onReset();
						lv_have_withdrawal.setMode(Mode.BOTH);
						lv_have_withdrawal.onRefreshComplete();
						myTool.judgeConnect(mContext, arg1);
					}

					@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						if (mContext.isFinishing() || mContext.isDestroyed()) {
							return;
						}
						lv_have_withdrawal.onReset();
						lv_have_withdrawal.setMode(Mode.BOTH);
						lv_have_withdrawal.onRefreshComplete();
						// An empty body leaves the list and the pull mode as they were.
						if (arg0.result.equals(""))
							return;
						try {
							JSONObject obj = new JSONObject(arg0.result);
							if (obj.getString("status").equals("1")) {
								// Page 1 replaces the list and later pages append to it.
								if (page == 1) {
									ls_have_withdrawal.clear();
								}
								JSONArray array = obj.getJSONArray("wlist");
								if (array.length() != 0) {
									for (int i = 0; i < array.length(); i++) {
										JSONObject wob = array.getJSONObject(i);
										Md_Have_Withdrawal md_hane_withdrawal = new Md_Have_Withdrawal();
										md_hane_withdrawal.setWithdrawal_type(wob
												.getString("type"));
										md_hane_withdrawal
												.setWithdrawal_time(wob
														.getString("updateTime"));
										md_hane_withdrawal.set_withdrawal_money(wob
												.getString("money"));
										md_hane_withdrawal
												.setCheckStatus(wob
														.getInt("checkStatus"));

										ls_have_withdrawal.add(md_hane_withdrawal);
									}
								}
								// 如果没有记录,显示空
								if (ls_have_withdrawal.size() == 0) {
									txt.setVisibility(View.VISIBLE);

								} else {
									txt.setVisibility(View.GONE);
									// With totalPage 3, loading page 3 makes page equal totalPage,
									// so only pull-down stays enabled. Loading page 1 instead
									// moves page to 2, so the next pull-up fetches page 2.
									if (page == obj.getInt("totalPage")) {
										lv_have_withdrawal
												.setMode(Mode.PULL_FROM_START);
									} else {
										lv_have_withdrawal.setMode(Mode.BOTH);
										page++;
									}
								}
								ad_have_withdrawal.notifyDataSetChanged();

							} else {
								// Any status other than "1" hands the server errorCode to
								// myTool.error, and the list stays unchanged.
								myTool.error(mContext,
										obj.getInt("errorCode"), null, 0);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							myTool.jieXiError(mContext);
						}

					}
				});

	}

	/**
	 * Sets the pull-to-refresh header's last-updated label to the current date and time in
	 * abbreviated form.
	 */
	public void getTime(PullToRefreshBase<ListView> refreshView) {

		String label = DateUtils.formatDateTime(mContext,
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

	}

	/**
	 * 显示已提现记录
	 */
	class Ad_Have_Withdrawal extends BaseAdapter {

		@Override
		public int getCount() {
			return ls_have_withdrawal.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the record; rows read ls_have_withdrawal directly.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View view = convertView;

			// Inflates a new row only when there is no view to reuse.
			if (null == view) {

				view = LayoutInflater.from(mContext).inflate(
						R.layout.ad_have_withdrawal, null);
			}
			TextView tv_withdrawal_type = (TextView) view
					.findViewById(R.id.tv_withdrawal_type);
			TextView tv_withdrawal_time = (TextView) view
					.findViewById(R.id.tv_withdrawal_time);

			TextView tv_withdrawal_money = (TextView) view
					.findViewById(R.id.tv_withdrawal_money);

			TextView tv_withdrawal_context = (TextView) view
					.findViewById(R.id.tv_withdrawal_context);

			String type = ls_have_withdrawal.get(position)
					.getWithdrawal_type();
			// Types "1", "2" and "3" map to bank-card, Alipay and WeChat labels; any other type
			// leaves the text unchanged.
			if (type.equals("1")) {
				tv_withdrawal_type.setText("银联提现");

			} else if (type.equals("2")) {
				tv_withdrawal_type.setText("支付宝提现");
			} else if (type.equals("3")) {
				tv_withdrawal_type.setText("微信提现");
			}
			tv_withdrawal_time.setText(ls_have_withdrawal.get(position)
					.getWithdrawal_time());
			// The amount is formatted through myTool.score and prefixed with a minus sign because
			// it is money withdrawn.
			tv_withdrawal_money.setText("-"
					+ myTool.score(ls_have_withdrawal.get(position)
							.get_withdrawal_money()));

			tv_withdrawal_context.setText(stateText[ls_have_withdrawal
					.get(position).getCheckStatus()]);

			return view;
		}
	}
}
