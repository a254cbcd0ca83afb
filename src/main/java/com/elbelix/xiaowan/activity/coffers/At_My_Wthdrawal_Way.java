/*
 * Lists the user's saved withdrawal methods (bank card, Alipay, WeChat) and lets the user add or
 * delete them. onCreate builds the list and loads it with getBankCard. The submit button opens
 * At_Add_new_Withdrawal_Way with request code 1, and onActivityResult reloads the list for that
 * code. Each row is wrapped in a SlideView whose revealed holder view asks for confirmation, then
 * calls ServerApi.delBackCard and removes the row locally on success. Leaving through the back
 * arrow or the back key always returns result code 1 with the intent field.
 */
package com.elbelix.xiaowan.activity.coffers;

import com.elbelix.xiaowan.Constant;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.dialog.ConfirmDialog;
import com.elbelix.xiaowan.mode.Md_My_Withdrawal;
import com.elbelix.xiaowan.net.ResponseHandler;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.elbelix.xiaowan.vo.base.Callback;
import com.android.custom.widget.adpter.ItemRemovableAdapter;
import com.android.custom.widget.view.SlideView;
import com.bumptech.glide.Glide;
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

public class At_My_Wthdrawal_Way extends BaseTitleActivity {

	private ListView lv_xlistview;
	private int page = 1;
	private TextView tv_submit_withdrawal;
	private Ad_My_Withdrawal ad_my_withdrawal;
	private ArrayList<Md_My_Withdrawal> ls_My_Withdrawal = new ArrayList<Md_My_Withdrawal>();
	/**
	 * An empty Intent created in onCreate and returned as the result data when the screen closes.
	 */
	private Intent intent;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		
		intent=new Intent();

		setLeftImgRes(R.drawable.left_back);
		setLeftImgClickListener(myClick);
		setLeftImgEnable(View.VISIBLE);
		setRelTitleBarBg(R.color.white);
		setTitleTextcolor(R.color.week_black);
		setTitleText("我的提现方式");
		setContentViewWithTop(R.layout.activity_my_withdrawal_way);
		lv_xlistview = (ListView) findViewById(R.id.lv_xlistview);
		tv_submit_withdrawal = (TextView) findViewById(R.id.tv_submit_withdrawal);

		ad_my_withdrawal = new Ad_My_Withdrawal();

		lv_xlistview.setAdapter(ad_my_withdrawal);

		tv_submit_withdrawal.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,
						At_Add_new_Withdrawal_Way.class);
				// Request code 1 is the one onActivityResult reacts to by reloading the list.
				startActivityForResult(intent, 1);
			}
		});

		getBankCard();
	}
	
	View.OnClickListener myClick=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// The back arrow finishes with result code 1 so the calling screen receives a result.
			setResult(1, intent);
			finish();
		}
	};
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// The back key is consumed here, so the default back handling never runs and the same
		// result is set as for the arrow.
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			setResult(1, intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	};
	
	public void getBankCard() {
		// Cancels any earlier request so that only the latest response fills the list.
		if (cancleHttp != null) {
			cancleHttp.cancel();
		}
		HttpUtils sUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addBodyParameter("uId", XiaoWanApp.pf.getString("userId", ""));
		cancleHttp = sUtils.send(HttpRequest.HttpMethod.POST,
				Constant.SERVER_ADDRESS + "/bankCard/getBankCard.do", params,
				new RequestCallBack<String>() {

					@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						// Ignores callbacks after the activity is finishing or destroyed;
						// isDestroyed requires API 17.
						if (mContext.isFinishing() || mContext.isDestroyed()) {
							return;
						}
						myTool.judgeConnect(mContext, arg1);
					}

					@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						if (mContext.isFinishing() || mContext.isDestroyed()) {
							return;
						}
						if (arg0.result.equals(""))
							return;
						try {
							JSONObject obj = new JSONObject(arg0.result);
							// Unlike the history screen, status is read as an int here.
							if (obj.getInt("status") == 1) {
								// There is no paging: every successful load replaces the whole
								// list.
								ls_My_Withdrawal.clear();
								JSONArray array = obj.getJSONArray("bclist");
								// An empty array hides the list and notifies the adapter so it
								// reports zero rows, then returns early.
								if (array.length() == 0) {
									lv_xlistview.setVisibility(View.GONE);
									ad_my_withdrawal.notifyDataSetChanged();
									return;
								}
								for (int i = 0; i < array.length(); i++) {
									JSONObject wob = array.getJSONObject(i);
									Md_My_Withdrawal md_my_withdrawal = new Md_My_Withdrawal();
									md_my_withdrawal.setBank_logo(wob
											.getString("bankLogo"));
									md_my_withdrawal.setBank_name(wob
											.getString("bankAccountname"));
									md_my_withdrawal.setBank_num(wob
											.getString("cardNo"));
									md_my_withdrawal.setuNickName(wob
											.getString("userName"));
									md_my_withdrawal
											.setType(wob.getString("type"));
									// The server id of the method, sent to delBackCard when the
									// row is deleted.
									md_my_withdrawal.bId = wob.getInt("id");

									ls_My_Withdrawal.add(md_my_withdrawal);
								}
								// 如果没有提现方式,隐藏列表
								if (ls_My_Withdrawal.size() == 0) {
									lv_xlistview.setVisibility(View.GONE);

								} else {
									// The list is made visible again because an earlier empty
									// response may have hidden it.
									lv_xlistview.setVisibility(View.VISIBLE);
									ad_my_withdrawal.notifyDataSetChanged();

								}
							} else {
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

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The reload runs for request code 1 whatever result code the add screen returned.
		switch (requestCode) {
		case 1:
			getBankCard();
			break;

		}
	}

	/***
	 * 显示我的提现方式
	 */
	class Ad_My_Withdrawal extends ItemRemovableAdapter {
		@Override
		public int getCount() {
			return ls_My_Withdrawal.size();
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
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// Reused views are SlideViews made here; on first use the inflated row is wrapped in a
			// new SlideView.
			SlideView slideView = (SlideView) convertView;
			if (slideView == null) {
				View itemView = LayoutInflater.from(mContext).inflate(
						R.layout.ad_my_withdrawal, null);
				slideView = new SlideView(mContext);
				slideView.setContentView(itemView);
				convertView = slideView;
			}
			// The holder view is the delete target revealed by sliding the row open.
			View tv_delete = slideView.findViewById(R.id.holder);

			ImageView iv_bank_logo = (ImageView) convertView
					.findViewById(R.id.iv_bank_logo);
			TextView tv_car_type = (TextView) convertView
					.findViewById(R.id.tv_car_type);
			TextView tv_bank_name = (TextView) convertView
					.findViewById(R.id.tv_bank_name);
			TextView tv_bank_num = (TextView) convertView
					.findViewById(R.id.tv_bank_num);
			final Md_My_Withdrawal md_my_withdrawal = ls_My_Withdrawal
					.get(position);
			Log.wtf("md_my_withdrawal", md_my_withdrawal.getBank_name());
			// Collapses the row on every bind so that a reused view does not appear already open.
			slideView.shrink();
			slideView
					.setOnSlideListener(new com.android.custom.widget.view.SlideView.OnSlideListener() {
						@Override
						public void onSlide(View view, int status) {
							// mLastSlideViewWithStatusOn tracks the one open row; sliding a
							// different row collapses it, so at most one row stays expanded.
							if (mLastSlideViewWithStatusOn != null
									&& !mLastSlideViewWithStatusOn
											.equals(view)) {
								mLastSlideViewWithStatusOn.shrink();
							}

							// 2: 滑动展开状态
							if (status == 2) {
								mLastSlideViewWithStatusOn = (SlideView) view;
							}
						}
					});

			tv_delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final ConfirmDialog mConfirmDialog = new ConfirmDialog(
							mContext);
					mConfirmDialog.setMessage("您确定要删除吗？");
					mConfirmDialog
							.setListner(new ConfirmDialog.OnConfirmListner() {
								@Override
								public void confirm() {
									ServerApi
											.delBackCard(
													XiaoWanApp.pf.getString(
															"userId", ""),
													Integer.parseInt(md_my_withdrawal
															.getType()),
													md_my_withdrawal.bId,
													new ResponseHandler<Callback>(
															activity,
															Callback.class) {
														@Override
														public void onSuccess(
																Callback result) {
															dismissLoading();
															// Removes the row at the position captured when this
															// row was bound, then refreshes the list.
															ls_My_Withdrawal
																	.remove(position);
															ad_my_withdrawal
																	.notifyDataSetChanged();
															new ToastUtils()
																	.show(mContext,
																			"删除成功！");
														}

														@Override
														public void onFailure(
																int errorCode) {
															// On failure only the loading indicator is
															// dismissed, and the list is left as it was.
															dismissLoading();
														}
													});

								}

								@Override
								public void cancel() {
								}
							});
					mConfirmDialog.show();
				}
			});

			Glide.with(mContext).load(md_my_withdrawal.getBank_logo())
					.placeholder(R.color.bg).into(iv_bank_logo);
			// All three texts are cleared first so that a reused row never shows the previous
			// item's values.
			String bank_num = "";
			tv_bank_num.setText("");
			tv_bank_name.setText("");
			tv_car_type.setText("");
			// 只显示卡号后四位
			if (!TextUtils.isEmpty(md_my_withdrawal.getBank_num())
					&& md_my_withdrawal.getBank_num().length() >= 16
					&& md_my_withdrawal.getBank_num().length() <= 19) {
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < md_my_withdrawal.getBank_num().length(); i++) {
					char c = md_my_withdrawal.getBank_num().charAt(i);
					if (i >= 0
							&& i <= md_my_withdrawal.getBank_num().length() - 5) {
						sb.append("*");
					} else {
						sb.append(c);
					}
				}
				bank_num = sb.toString().replace("*", "").trim();
				tv_bank_num.setText(bank_num);
			}
			if (md_my_withdrawal.getType().equals("1")) {
				// A card name such as "A-B" shows "A" as the bank and "B" as the card type; a name
				// without a hyphen leaves both blank.
				if (md_my_withdrawal.getBank_name().contains("-")) {

					String[] strs = md_my_withdrawal.getBank_name()
							.split("-");
					tv_bank_name.setText(strs[0]);
					tv_car_type.setText(strs[1]);
				}

			} else if (md_my_withdrawal.getType().equals("2")) {
				// Alipay and WeChat methods show only a fixed name, and the card-type field stays
				// empty.
				tv_bank_name.setText("支付宝");
			} else if (md_my_withdrawal.getType().equals("3")) {
				tv_bank_name.setText("微信");
			}

			
			return slideView;
		}
	}

}
