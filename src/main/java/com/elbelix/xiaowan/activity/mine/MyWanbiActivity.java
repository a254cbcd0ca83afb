/*
 * Shows the user's point total and point-record history, and pops up rule text fetched from the
 * server. onCreate sets up the title bar, inflates a header holding the total and two rule
 * buttons, builds a full-screen popup, attaches the adapter, then calls getMyScore. getMyScore
 * refills ls_mywanbi, which Ad_MyWanbi reads for every row. Clicking a rule button calls
 * getCoinRule, whose success fills in the popup and shows it.
 */
package com.elbelix.xiaowan.activity.mine;

import com.elbelix.xiaowan.Constant;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.IntegrationDetailActivity;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.mode.Md_MyWanbi;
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

public class MyWanbiActivity extends BaseTitleActivity {
	private ListView	listView;
	private Ad_MyWanbi	ad_myWanbi;
	private View		useRules,getRules;
	private View		view;
	private TextView	wanbiCountVeiw;
	/**
	 * Backing list shared by getMyScore, which clears and refills it, and Ad_MyWanbi, which reads
	 * it for the row count and every row's text.
	 */
	private ArrayList<Md_MyWanbi>	ls_mywanbi	= new ArrayList<Md_MyWanbi>();
	private View		header;
	private TextView	tv_coinRule_title,tv_coinRule;
	private View		tv_iKnow,popView;
	private RelativeLayout	rel_pop;
	/**
	 * One popup is built once in onCreate and reused for every rule request; getCoinRule only
	 * replaces its title and body text before showing it.
	 */
	private PopupWindow	popupWindow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLeftImgEnable(View.VISIBLE);
		setLeftImgRes(R.drawable.left_back);
		setTitleTextEnable(View.VISIBLE);
		setRelTitleBarBg(R.color.bg);
		setTopLineEnable(View.GONE);
		setTitleTextcolor(R.color.week_black);
		setTitleText("积分明细");
		view = getLayoutInflater().inflate(R.layout.activity_my_wanbi, null);
		setContentViewWithTop(R.layout.activity_my_wanbi);
		// The header is inflated on its own so it can be added to the ListView at 94 and scroll
		// together with the records.
		header = View.inflate(mContext, R.layout.head_jifen_layout, null);
		
		popView = LayoutInflater.from(mContext).inflate(R.layout.popview_wanbi, null);
		rel_pop = (RelativeLayout) popView.findViewById(R.id.rel_pop);
		tv_coinRule_title = (TextView) popView.findViewById(R.id.tv_coinRule_title);
		tv_coinRule = (TextView) popView.findViewById(R.id.tv_coinRule);
		tv_iKnow = popView.findViewById(R.id.tv_iKnow);
		
		wanbiCountVeiw = (TextView) header.findViewById(R.id.wanbi_count);
		listView = (ListView) findViewById(R.id.list);
		useRules = header.findViewById(R.id.use_rules);
		getRules = header.findViewById(R.id.get_rules);
		// Any touch that reaches the popup's root view closes it and is consumed, so tapping
		// around the rule card dismisses it as well as the tv_iKnow button.
		popView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				popupWindow.dismiss();
				return true;
			}
		});
		// Full-screen size, focus and a transparent background let the popup cover the list and be
		// closed by the back key or outside touches.
		popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setFocusable(true);
		popView.setFocusableInTouchMode(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
		tv_iKnow.setOnClickListener(this);
		getRules.setOnClickListener(this);
		useRules.setOnClickListener(this);
		listView.setHeaderDividersEnabled(false);
		// The header is added before setAdapter, which older ListView versions require; the
		// adapter's positions then exclude the header row.
		listView.addHeaderView(header);
		ad_myWanbi = new Ad_MyWanbi();
		listView.setAdapter(ad_myWanbi);
		getMyScore();
	}
	
	private void getMyScore() {
		// A still-pending score request kept in cancleHttp is cancelled first, so only the newest
		// response updates the total and the list.
		if (cancleHttp != null) {
			cancleHttp.cancel();
		}
		HttpUtils utils = new HttpUtils();
		RequestParams params = new RequestParams();
		// 登录时返回的uid
		params.addBodyParameter("uId", XiaoWanApp.pf.getString("userId", ""));
		cancleHttp = utils.send(HttpRequest.HttpMethod.POST, Constant.SERVER_ADDRESS + "/scoreRecord/getMyScore.do", params, new RequestCallBack<String>() {

			@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
			@Override
			public void onFailure(HttpException error, String msg) {
				if (mContext.isFinishing() || mContext.isDestroyed()) {
					return;
				}
				myTool.judgeConnect(mContext, msg);
			}

			@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
			@Override
			public void onSuccess(ResponseInfo<String> json) {
				// Responses that arrive after the activity is finishing or destroyed, or that have
				// an empty body, are dropped so no views are touched after teardown.
				if(mContext.isFinishing()||mContext.isDestroyed()||json.result.equals("")){
					return;
				}
				try {
					JSONObject obj = new JSONObject(json.result);
					// status 1 means success; otherwise errorCode 101 or 200 shows a toast and any
					// other code is ignored. A missing key throws JSONException, handled at 153.
					if (obj.getInt("status") == 1) {
						wanbiCountVeiw.setText(obj.getString("scoreTotal"));
						// Clearing before parsing keeps repeated loads from appending duplicate
						// records.
						ls_mywanbi.clear();
						JSONArray array = obj.getJSONArray("scoreRecordList");
						// An empty array returns here, after the total has been set and the list
						// cleared, without changing the ListView.
						if (array.length() == 0) {// 没有任何数据
							return;
						}
						for (int i = 0; i < array.length(); i++) {
							JSONObject wob = array.getJSONObject(i);
							Md_MyWanbi md_myWanbi = new Md_MyWanbi();
							md_myWanbi.setSrName(wob.getString("srName"));
							md_myWanbi.setCreateTime(wob.getString("time"));
							md_myWanbi.setValue(wob.getString("value"));
							ls_mywanbi.add(md_myWanbi);
						}
						// The list is shown and the adapter notified only when at least one record
						// was parsed.
						if (ls_mywanbi.size() == 0) {
							listView.setVisibility(View.GONE);
						} else {
							listView.setVisibility(View.VISIBLE);
							ad_myWanbi.notifyDataSetChanged();
						}
					} else if (obj.getInt("errorCode") == 101) {
						Toast.makeText(mContext, "参数错误", Toast.LENGTH_LONG).show();
					} else if (obj.getInt("errorCode") == 200) {
						Toast.makeText(mContext, "服务器异常", Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					myTool.jieXiError(mContext);
				}
			}
		});
	}

	/**
	 * Reads ls_mywanbi directly, so it reflects the list only after notifyDataSetChanged is
	 * called.
	 */
	class Ad_MyWanbi extends BaseAdapter {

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
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Row views are inflated once and reused; their three TextViews are looked up
				// again on every bind.
				convertView = LayoutInflater.from(mContext).inflate(R.layout.ad_mywanbi, null);
			}
			TextView tv_srName = (TextView) convertView.findViewById(R.id.tv_srName);
			TextView tv_createTime = (TextView) convertView.findViewById(R.id.tv_createTime);
			TextView tv_value = (TextView) convertView.findViewById(R.id.tv_value);
			tv_srName.setText(ls_mywanbi.get(position).getSrName());
			tv_createTime.setText(ls_mywanbi.get(position).getCreateTime());
			Log.wtf("sss", ls_mywanbi.get(position).getValue());
			// The value text must parse as an int. Positive amounts get a plus sign, so "5" shows
			// as "+5", while "0" and "-3" are shown unchanged.
			if (Integer.parseInt(ls_mywanbi.get(position).getValue()) > 0){
				tv_value.setText("+" + ls_mywanbi.get(position).getValue());
			}else{
				tv_value.setText(ls_mywanbi.get(position).getValue());
			}
			return convertView;
		}
	}
	
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			// The earn-rules button asks for rule type "2" and the spend-rules button for type
			// "3"; tv_iKnow just closes the popup.
			case R.id.get_rules:
				getCoinRule("2");
				break;
			case R.id.use_rules:
				getCoinRule("3");
				break;
		case R.id.income_detail:
			Intent intent = new Intent(this, IntegrationDetailActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_iKnow:
			popupWindow.dismiss();
			break;

		default:
			break;
	}
	}
	
	/**
	 * The request handle is not stored, so getMyScore never cancels it, and each successful reply
	 * fills and shows the shared popup.
	 */
	private void getCoinRule(final String type) {
		HttpUtils utils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addBodyParameter("type", type);
		utils.send(HttpRequest.HttpMethod.POST, Constant.SERVER_ADDRESS + "/config/getCoinRule.do", params, new RequestCallBack<String>() {

			@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
			@Override
			public void onFailure(HttpException error, String msg) {
				if (mContext.isFinishing() || mContext.isDestroyed()) {
					return;
				}
				myTool.judgeConnect(mContext, msg);
			}

			@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
			@Override
			public void onSuccess(ResponseInfo<String> json) {
				if(mContext.isFinishing()||mContext.isDestroyed()||json.result.equals("")){
					return;
				}
				try {
					JSONObject obj = new JSONObject(json.result);
					if (obj.getInt("status") == 1) {
						// The type picks the popup title; a type other than "1", "2" or "3" keeps
						// whatever title was set before.
						if (type.equals("1")) {
							tv_coinRule_title.setText("积分使用规则");
						}else if(type.equals("2")){
							tv_coinRule_title.setText("积分领取规则");
						}else if (type.equals("3")) {
							tv_coinRule_title.setText("积分花费规则");
						}
						tv_coinRule.setText(obj.getString("coinRule"));
						// listView only supplies the window to attach to; the popup is centered on
						// screen.
						popupWindow.showAtLocation(listView, Gravity.CENTER, 0, 0);
					} else if (obj.getInt("errorCode") == 101) {
						Toast.makeText(mContext, "参数错误", Toast.LENGTH_LONG).show();
					} else if (obj.getInt("errorCode") == 200) {
						Toast.makeText(mContext, "服务器异常", Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					myTool.jieXiError(mContext);
				}
			}
		});
	}
	
}
