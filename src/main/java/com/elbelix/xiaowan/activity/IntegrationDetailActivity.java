/*
 * Shows the user's points total and a paged list of point records from the server, plus dialogs
 * with the rules for earning and spending points. onCreate puts a header holding the total and two
 * rule buttons above the list, then calls getScoreRecordList, which posts the user id and the
 * pagecount field. Pull-down resets pagecount to 1, while pull-up reuses whatever value the last
 * success left. On success, page 1 clears ls_mywanbi, new records are appended, and the adapter,
 * which reads ls_mywanbi directly, is notified. Only one list request is kept live through
 * cancleHttp, while rule requests run on their own.
 */
package com.elbelix.xiaowan.activity;

import com.elbelix.xiaowan.Constant;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.mode.Md_MyWanbi;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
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

public class IntegrationDetailActivity extends BaseTitleActivity implements
		View.OnClickListener {
	private View header;// 列表头部布局
	private TextView wanbiCountVeiw;// 积分总数
	private View useRules;// 使用规则
	private View getRules;// 获取规则
	private PullToRefreshListView listView;// 列表
	private Ad_MyWanbi ad_myWanbi; // 积分明细适配器
	/**
	 * The page number the next list request asks for; a successful response that is not the last
	 * page advances it, so pull-up continues from there.
	 */
	private int pagecount = 1;// 当前页码
	private ArrayList<Md_MyWanbi> ls_mywanbi = new ArrayList<Md_MyWanbi>();// 积分明细集合List
	private TextView txt;// 积分明细为空提示

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLeftImgEnable(View.VISIBLE);
		setTitleText("积分明细");
		setContentViewWithTop(R.layout.activity_wanbi_detail);
		header = View.inflate(mContext, R.layout.head_jifen_layout, null);
		wanbiCountVeiw = (TextView) header.findViewById(R.id.wanbi_count);
		useRules = header.findViewById(R.id.use_rules);
		getRules = header.findViewById(R.id.get_rules);
		getRules.setOnClickListener(this);
		useRules.setOnClickListener(this);
		listView = (PullToRefreshListView) findViewById(R.id.list);
		// The header is added before setAdapter, an order ListView requires on older platform
		// versions.
		listView.getRefreshableView().setHeaderDividersEnabled(false);
		listView.getRefreshableView().addHeaderView(header);
		txt = (TextView) findViewById(R.id.txt);
		ad_myWanbi = new Ad_MyWanbi();
		listView.setAdapter(ad_myWanbi);
		// 添加listView刷新事件
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Restarting at page 1 makes the success handler clear the old rows before adding
				// new ones.
				pagecount = 1;
				getScoreRecordList();
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// pagecount was already advanced by the previous success, so this fetches the
				// following page.
				getScoreRecordList();
			}
		});

		// 获取积分明细列表
		getScoreRecordList();
	}

	// 获取积分明细列表
	private void getScoreRecordList() {
		// Cancels any list request still in flight, so a stale page cannot be appended after a
		// newer refresh.
		if (null != cancleHttp) {
			cancleHttp.cancel();
		}
		HttpUtils utils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addBodyParameter("uId",
				XiaoWanApp.pf.getString("userId", ""));
		params.addBodyParameter("pagecount", pagecount + "");
		cancleHttp = utils.send(HttpRequest.HttpMethod.POST,
				Constant.SERVER_ADDRESS + "/scoreRecord/getScoreRecordList.do", params,
				new RequestCallBack<String>() {
					@TargetApi(17)
					@Override
					public void onFailure(HttpException error, String msg) {
						// Responses can arrive after the screen is closed; this check keeps them
						// from touching its views, and isDestroyed is why the method carries
						// @TargetApi(17).
						if (!mContext.isFinishing() && !mContext.isDestroyed()) {
							listView.onReset();
							// Both pull directions are re-enabled first; the success path may
							// narrow this again once totalPage is known.
							listView.setMode(PullToRefreshBase.Mode.BOTH);
							listView.onRefreshComplete();
							myTool.judgeConnect(mContext, msg);
						}
					}

					@TargetApi(17)
					@Override
					public void onSuccess(ResponseInfo<String> data) {
						if (!mContext.isFinishing() && !mContext.isDestroyed()) {
							listView.onReset();
							listView.setMode(PullToRefreshBase.Mode.BOTH);
							listView.onRefreshComplete();
							// An empty body is ignored: the refresh indicator is reset, but the
							// list and total stay as they were.
							if (!data.result.equals("")) {
								try {
									JSONObject obj = new JSONObject(
											data.result);
									if (obj.getInt("status") == 1) {
										// Old rows are cleared only when the page-1 response
										// arrives, so they stay visible while a refresh is
										// loading.
										if (pagecount == 1) {
											ls_mywanbi.clear();
										}
										wanbiCountVeiw.setText(obj
												.getString("scoreTotal"));
										JSONArray array = obj
												.getJSONArray("scoreRecordList");
										if (array.length() != 0) {
											for (int i = 0; i < array.length(); i++) {
												JSONObject wob = array
														.getJSONObject(i);
												Md_MyWanbi md_myWanbi = new Md_MyWanbi();
												md_myWanbi.setSrName(wob
														.getString("srName"));
												md_myWanbi.setCreateTime(wob
														.getString("time"));
												md_myWanbi
														.setValue(wob
																.getString("value"));
												ls_mywanbi.add(md_myWanbi);
											}
											if (ls_mywanbi.size() == 0) {
												txt.setVisibility(View.VISIBLE);
											} else {
												txt.setVisibility(View.GONE);
												// Example: with totalPage 3, a response for page 3
												// leaves only pull-down; a response for page 2 keeps
												// both modes and sets pagecount to 3 for the next
												// pull-up.
												if (pagecount == obj
														.getInt("totalPage")) {
													listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
												} else {
													listView.setMode(PullToRefreshBase.Mode.BOTH);
													pagecount++;
												}
											}
										}
										ad_myWanbi.notifyDataSetChanged();
									} else {
										// Any status other than 1 hands the server's errorCode to
										// myTool.error.
										myTool.error(mContext,
												obj.getInt("errorCode"), null,
												0);
									}
								} catch (JSONException e) {
									e.printStackTrace();
									// Reached when the body is not JSON or a key is missing or of
									// the wrong type; rows added before the failure stay in the
									// list.
									myTool.jieXiError(mContext);
								}
							}
						}
					}
				});
	}

	// 积分明细列表适配器
	class Ad_MyWanbi extends BaseAdapter {
		/**
		 * Reads ls_mywanbi directly, so the list must change before notifyDataSetChanged; getItem
		 * returns the position rather than the record.
		 */
		@Override
		public int getCount() {
			return ls_mywanbi.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Row views are recycled, and every field is rewritten below, so a reused row never
			// shows the previous record's text.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.ad_mywanbi, null);
			}
			TextView tv_srName = (TextView) convertView
					.findViewById(R.id.tv_srName);
			TextView tv_createTime = (TextView) convertView
					.findViewById(R.id.tv_createTime);
			TextView tv_value = (TextView) convertView
					.findViewById(R.id.tv_value);
			tv_srName.setText(ls_mywanbi.get(position).getSrName());
			tv_createTime.setText(ls_mywanbi.get(position).getCreateTime());
			// Positive values get a leading "+", so "5" shows "+5" while "-3" and "0" show
			// unchanged; the value must be an integer string, or Integer.parseInt throws
			// NumberFormatException.
			if (Integer.parseInt(ls_mywanbi.get(position).getValue()) > 0) {
				tv_value.setText("+" + ls_mywanbi.get(position).getValue());
			} else {
				tv_value.setText(ls_mywanbi.get(position).getValue());
			}
			return convertView;
		}
	}

	// 点击事件
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The use-rules button sends type "3" and the get-rules button sends "2"; getCoinRule uses
		// the same value to pick the dialog title.
		switch (v.getId()) {
		case R.id.use_rules: // 使用规则
			getCoinRule("3");
			break;
		case R.id.get_rules:// 获取规则
			getCoinRule("2");
			break;
		default:
			break;
		}
	}

	// 获取积分规则
	private void getCoinRule(final String type) {
		// Each tap sends a new request, which is not tracked by cancleHttp and so is never
		// cancelled by list refreshes.
		HttpUtils utils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addBodyParameter("type", type);
		utils.send(HttpRequest.HttpMethod.POST, Constant.SERVER_ADDRESS + "/config/getCoinRule.do",
				params, new RequestCallBack<String>() {
					@TargetApi(17)
					@Override
					public void onFailure(HttpException error, String msg) {
						if (!mContext.isFinishing() && !mContext.isDestroyed()) {
							dismissLoading();
							myTool.judgeConnect(mContext, msg);
						}
					}

					@TargetApi(17)
					@Override
					public void onSuccess(ResponseInfo<String> data) {
						if (!mContext.isFinishing() && !mContext.isDestroyed()) {
							dismissLoading();
							if (!data.result.equals("")) {
								try {
									JSONObject obj = new JSONObject(
											data.result);
									if (obj.getInt("status") == 1) {
										// The type picks the dialog title and the response's
										// coinRule text becomes its body; any other type shows
										// nothing.
										if (type.equals("2")) {
											myTool.confimOrderprogressDialog(
													mContext,
													"积分领取规则",
													obj.getString("coinRule"));
										} else if (type.equals("3")) {
											myTool.confimOrderprogressDialog(
													mContext,
													"积分使用规则",
													obj.getString("coinRule"));
										}
									} else {
										myTool.error(mContext,
												obj.getInt("errorCode"), null,
												0);
									}
								} catch (JSONException e) {
									e.printStackTrace();
									myTool.jieXiError(mContext);
								}
							}
						}
					}
				});
	}
}
