/*
 * Shows the user's discount coupons in a list. onCreate shows the loading view and posts a delayed
 * message, and the handler then runs one POST request for the coupons. The response callback
 * flattens the nested coupon arrays into ls_list, which the inner adapter reads directly. An empty
 * result swaps the list for a placeholder text view.
 */
package com.elbelix.xiaowan.activity.mine;

import com.elbelix.xiaowan.Constant;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.mode.Md_MyDiscountTicket;
import com.elbelix.xiaowan.tools.MyTool;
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

public class MyDiscountTicketActivity extends BaseTitleActivity {

	private ListView mListView;
	private Ad_MyDiscountTicket mAdapter;
	/**
	 * Backing list shared with the adapter. Only the success callback appends to it, and nothing
	 * here ever clears it.
	 */
	private ArrayList<Md_MyDiscountTicket> ls_list = new ArrayList<Md_MyDiscountTicket>();
	private TextView txt;
	private Handler handler;
	
	//优惠券
	private static final int MY_TICK = 0x006e;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLeftImgEnable(View.VISIBLE);
		setTitleText("我的优惠劵");
		setContentViewWithTop(R.layout.activity_my_discount_ticket);
		mListView = (ListView) findViewById(R.id.ticket_list);
		txt = (TextView) findViewById(R.id.txt);
		
		mAdapter = new Ad_MyDiscountTicket();
		mListView.setAdapter(mAdapter);
		
		handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {

                case MY_TICK:// 我的优惠券
                    requestDiscountTicket();
                    break;
                default:
                    break;
                }
            }
        };
        onMy();
	}
	
	/**
	 * The loading view appears at once, and the request starts 300 ms later when the handler
	 * receives MY_TICK.
	 */
	private void onMy() {
		showLoading();
		handler.sendEmptyMessageDelayed(MY_TICK, 300);
	}
	
	//得到优惠券
	private void requestDiscountTicket() {
		RequestParams params = new RequestParams();
		// The user id comes from shared preferences. When no id is stored, the request is sent
		// with an empty uId.
		params.addBodyParameter("uId", XiaoWanApp.pf.getString("userId", ""));
		HttpUtils utils = new HttpUtils(); 
		utils.send(HttpRequest.HttpMethod.POST, Constant.SERVER_ADDRESS + "/userCoupon/getMyCoupon.do", params, 
				new RequestCallBack<String>() {
			@TargetApi(17)
			@Override
			public void onFailure(HttpException error, String errorMsg) {
				// isDestroyed exists only from API 17, hence the annotation. Both checks keep the
				// callback from touching a screen that is closing or closed.
				if (!mContext.isFinishing() && !mContext.isDestroyed()) {
					dismissLoading();
					MyTool mtl = new MyTool();
					mtl.judgeConnect(mContext, errorMsg);
				}
			}
			@TargetApi(17)
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// Unlike onFailure, loading is dismissed before the liveness check. An empty body
				// is skipped without any message.
				dismissLoading();
				if (!mContext.isFinishing() && !mContext.isDestroyed() && !responseInfo.result.equals("")) {
					JSONArray cobj,iobj;
					JSONObject jobj;
					try {
						JSONObject obj = new JSONObject(responseInfo.result);
						// A status of 1 means success. The outer couponList is an array of groups,
						// each with its own couponList, and every inner entry becomes one row, so
						// two groups with 3 and 2 coupons give 5 rows. Any other status is passed
						// with its errorCode to myTool.error.
						if (obj.getInt("status") == 1) {
							cobj = obj.getJSONArray("couponList");
							for (int i = 0; i < cobj.length(); i++) {
								iobj = cobj.getJSONObject(i).getJSONArray("couponList");
								for (int j = 0; j < iobj.length(); j++) {
									jobj = iobj.getJSONObject(j);
									Md_MyDiscountTicket md_json = new Md_MyDiscountTicket();
									md_json.setPriceline(jobj.getString("priceline"));
									md_json.setCheepprice(jobj.getString("cheepprice"));
									md_json.setBeginTime(jobj.getString("beginTime"));
									md_json.setEndTime(jobj.getString("endTime"));
									ls_list.add(md_json);
								}
							}
							if (ls_list.size() == 0) {
								txt.setVisibility(View.VISIBLE);
								mListView.setVisibility(View.GONE);
							} else {
								txt.setVisibility(View.GONE);
								mListView.setVisibility(View.VISIBLE);
								mAdapter.notifyDataSetChanged();
							}
						} else {
							myTool.error(mContext, obj.getInt("errorCode"), null, 0);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						MyTool mtl = new MyTool();
						mtl.jieXiError(mContext);
					}
				}
			}
		});
	}
	
	/**
	 * Adapter over ls_list. getItem returns the position itself rather than the coupon.
	 */
	class Ad_MyDiscountTicket extends BaseAdapter {
		@Override
		public int getCount() {
			return ls_list.size();
		}
		@Override
		public Object getItem(int i) {
			return i;
		}
		@Override
		public long getItemId(int i) {
			return i;
		}
		@Override
		public View getView(int i, View view, ViewGroup arg2) {
			// A recycled row is reused, and a new one is inflated only when none is given. For
			// priceline 100 and cheepprice 10 the row reads 满100减10 and 满100可用, with
			// beginTime~endTime as the date range.
			if (view == null) {
				view = LayoutInflater.from(mContext).inflate(R.layout.item_classic_discount_ticket, null);
			}
			TextView discount_deductions = (TextView) view.findViewById(R.id.discount_deductions);
			TextView lower_limit = (TextView) view.findViewById(R.id.lower_limit);
			TextView overdue = (TextView) view.findViewById(R.id.overdue);
			TextView available_date = (TextView) view.findViewById(R.id.available_date);
			discount_deductions.setText("满"+ls_list.get(i).getPriceline()+"减"+ls_list.get(i).getCheepprice());
			lower_limit.setText("满"+ls_list.get(i).getPriceline()+"可用");
			available_date.setText(ls_list.get(i).getBeginTime()+"~"+ls_list.get(i).getEndTime());
			return view;
		}
	}
}
