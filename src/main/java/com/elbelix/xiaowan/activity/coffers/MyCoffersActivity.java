/*
 * Shows the user's wallet: it loads balance figures from the server, fills three amount labels and
 * a tutor label, and turns row taps into other wallet screens. onCreate must run in order: create
 * the handler, set the layout, look up views in init, then call getCofferData, because the server
 * callback writes into views that init looks up. Tapping the apply row asks the server whether the
 * user may apply as a tutor and branches on the code it returns. Other code can post message 110
 * to the static handler to reload the figures.
 */
package com.elbelix.xiaowan.activity.coffers;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.activity.register.LoginActivity;
import com.elbelix.xiaowan.mode.CheckCanApplyTutorCallBack;
import com.elbelix.xiaowan.net.ResponseHandler;
import com.elbelix.xiaowan.share.ShareDialog;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.elbelix.xiaowan.vo.CofferResult;

import java.lang.ref.SoftReference;

public class MyCoffersActivity extends BaseTitleActivity implements
		OnClickListener {

	private RelativeLayout rel_withdrawal_money, 
	rel_payments_details, rel_trade, rel_withdrawal,rel_withdrawal_way,
			rel_apply_for;

	private TextView withdrawal,
	tv_withdrawal, tv_trade, tv_apply;
	/**
	 * Set only by a successful getCofferData; while it is null, the withdraw-money row ignores
	 * taps, so that screen never opens before a first load.
	 */
	private CofferResult cofferResult;
	/**
	 * Last tutor-check result; when its code is 1 it is passed whole to At_Apply_For as
	 * "extra_status".
	 */
	private CheckCanApplyTutorCallBack resultback;

	/**
	 * Holds the activity through a SoftReference; if the activity has been reclaimed when a
	 * message arrives, the message is dropped without effect.
	 */
	static class MyHandler extends Handler {
		SoftReference<MyCoffersActivity>mActivityReference;

		MyHandler(MyCoffersActivity activity) {
			this.mActivityReference = new SoftReference<MyCoffersActivity>(activity);
		}
		
		@Override
		public void handleMessage(Message msg) {
			final MyCoffersActivity activity = mActivityReference.get();
			if (activity != null) {
				switch (msg.what) {
				// Message 110 reloads the wallet figures on the live activity, which shows the
				// loading indicator again.
				case 110:
					
					activity.getCofferData();
					break;

				default:
					break;
				}
			}
		}

		
	}

	/**
	 * Static and replaced in every onCreate, so it always points at the handler of the most
	 * recently created instance.
	 */
	public static Handler handler;

	/**
	 * 分享：已登录时弹出分享框，否则跳转登录
	 */
	private OnClickListener mClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// A logged-in user gets the share dialog; anyone else is sent to LoginActivity tagged
			// with "from_loging" = "mycoffers".
			if (PreferUtils.getLoginState(mContext)) {
				SoftReference<MyCoffersActivity> mActivityReference = new SoftReference<MyCoffersActivity>(MyCoffersActivity.this);
				ShareDialog mDialog = new ShareDialog(mActivityReference.get(), getApplication());
				mDialog.show();
			} else {
				Intent intent_share = new Intent(mContext, LoginActivity.class);
				intent_share.putExtra("from_loging", "mycoffers");
				startActivity(intent_share);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new MyHandler(this);
		setTitleText("钱包");
		setLeftImgRes(R.drawable.left_back);
		setTitleTextcolor(R.color.week_black);
		setRelTitleBarBg(R.color.bg);
		setLeftImgEnable(View.VISIBLE);
		setTopLineEnable(android.view.View.GONE);
		

		// The layout must be set before init, or its findViewById calls return null.
		setContentViewWithTop(R.layout.activity_my_caffers);

		init();
		
		// Runs after init because the success callback writes to tv_apply, withdrawal, tv_trade
		// and tv_withdrawal.
		getCofferData();
	}

	public void init() {
		rel_withdrawal_money = (RelativeLayout) findViewById(R.id.rel_withdrawal_money);
		rel_trade = (RelativeLayout) findViewById(R.id.rel_trade);
		rel_withdrawal = (RelativeLayout) findViewById(R.id.rel_withdrawal);
		rel_withdrawal_way = (RelativeLayout) findViewById(R.id.rel_withdrawal_way);
		rel_payments_details = (RelativeLayout) findViewById(R.id.rel_payments_details);
		rel_apply_for = (RelativeLayout) findViewById(R.id.rel_apply_for);
		
		withdrawal = (TextView) findViewById(R.id.withdrawal);
		tv_trade = (TextView) findViewById(R.id.tv_trade);
		tv_apply = (TextView) findViewById(R.id.tv_apply);
		tv_withdrawal = (TextView) findViewById(R.id.tv_withdrawal);

		rel_withdrawal_money.setOnClickListener(this);
		rel_trade.setOnClickListener(this);
		rel_withdrawal.setOnClickListener(this);
		rel_payments_details.setOnClickListener(this);
		rel_apply_for.setOnClickListener(this);
		rel_withdrawal_way.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent intent;
		switch (v.getId()) {

		case R.id.rel_withdrawal_money:
			if (cofferResult != null) {
				intent = new Intent(this,
						At_User_Withdrawal.class);
				// Passes the text on screen, the score-formatted comfirmAmount, not the raw
				// number.
				intent.putExtra("extra_money", withdrawal.getText().toString());
				startActivity(intent);
			}
			break;
		case R.id.rel_trade:
			startActivity(new Intent(this,
					At_To_Trade.class));
			break;
		case R.id.rel_withdrawal:
			startActivity(new Intent(this,
					At_Have_Withdrawal.class));
			break;
			case R.id.rel_withdrawal_way:
				startActivity(new Intent(this,
						At_My_Wthdrawal_Way.class));
				break;
		case R.id.rel_payments_details:
			startActivity(new Intent(this,
					At_Payments_Details.class));
			break;
		case R.id.rel_apply_for:
		checkCanApplyTutor();
			break;
		default:
			break;
		}
	}

	private ToastUtils toastUtils=new ToastUtils();
	/**
	 * 校验是否可以申请导师
	 */
	private void checkCanApplyTutor() {
		// The user id comes from XiaoWanApp.pf under "userId", with "" when absent.
		ServerApi.checkCanApplyTutor(XiaoWanApp.pf.getString("userId", ""), new ResponseHandler<CheckCanApplyTutorCallBack>(this,CheckCanApplyTutorCallBack.class) {
			
			@Override
			public void onSuccess(CheckCanApplyTutorCallBack result) {
				if(result!=null){
					resultback=result;
					if(resultback!=null){
						// Code 1 opens the application screen, 2 and 3 show an explanatory dialog,
						// and 4 relabels the row and shows a toast; any other code does nothing.
						if(resultback.checkCanApplyTutor==1){
							Intent intent = new Intent(mContext,
									At_Apply_For.class);
							intent.putExtra("extra_status", resultback);
							startActivity(intent);
						}else if(resultback.checkCanApplyTutor==2){
							myTool.progressDialog("提示", "积分未达标，暂不能申请导师功能", mContext);
						}else if(resultback.checkCanApplyTutor==3){
							myTool.progressDialog("提示", "您已提交申请，正在审核中，请耐心等待", mContext);
						}else if(resultback.checkCanApplyTutor==4){
							tv_apply.setText("导师奖励");
							toastUtils.show(mContext, "此功能暂未开放，敬请期待");
						}
					}
				}
				
			}
			
			@Override
			public void onFailure(int statusCode) {
				myTool.gosonConnect(mContext, statusCode);
			}
		});
	}

	/**
	 * 获取钱包数据
	 */
	private void getCofferData() {
		// Each server callback dismisses this indicator, on success and on failure alike.
		showLoading();
		ServerApi.getCofferData(XiaoWanApp.pf.getString("userId", ""),new ResponseHandler<CofferResult>(this,CofferResult.class) {
					
					@Override
					public void onSuccess(CofferResult result) {
						dismissLoading();
						cofferResult = result;
						// An isTutor of 0 labels the row as an application; any other value labels
						// it as the reward.
						if(cofferResult.isTutor==0){
							tv_apply.setText("导师申请");
						}else{
							tv_apply.setText("导师奖励");
						}
						// With no distribution block, the three amount labels keep whatever text
						// they already had.
						if(result.distribution!=null){
						withdrawal
						.setText(myTool.score(cofferResult.distribution.comfirmAmount+""));
						tv_trade
								.setText(myTool.score(cofferResult.distribution.amount+""));
							// A withdrawal amount that score turns into "0" is shown as "0.00";
							// any other value is shown as score returns it.
							if (myTool.score(cofferResult.distribution.withdrawal_amount).equals("0")) {
								tv_withdrawal
										.setText("0.00");
							} else {
								tv_withdrawal
										.setText( myTool
												.score(cofferResult.distribution.withdrawal_amount));
							}

					}
					}
					
					@Override
					public void onFailure(int statusCode) {
						dismissLoading();
					}
				});
	}

}
