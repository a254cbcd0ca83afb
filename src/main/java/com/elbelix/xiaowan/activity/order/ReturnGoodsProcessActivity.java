/*
 * Shows the progress of one return, exchange or refund for an order goods item received as a
 * serializable extra. It optionally shows a form for return shipping details and a button to
 * confirm receipt. Type code 1, 2 or 3 picks the label text; status 2 with type 1 or 2 shows the
 * shipping form, and status 6 with type 2 shows the receive button. Submitting shipping details
 * uploads company and tracking number, then advances the state to 4; confirming receipt advances
 * it to 7. Each successful state change refreshes the list and closes the screen.
 */
package com.elbelix.xiaowan.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.adapter.order.ReturnProcessAdapter;
import com.elbelix.xiaowan.dialog.ChoiceLogisticsDialog;
import com.elbelix.xiaowan.dialog.ConfirmDialog;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.OrderGoodsInfo;
import com.elbelix.xiaowan.vo.bean.ReturnProcessInfo;

import java.util.List;

public class ReturnGoodsProcessActivity extends BaseTitleActivity {
	/**
	 * onCreate reads opid and the type and status fields from this extra directly, so it must be
	 * present.
	 */
	public static final String EXTRA_GOODSINFO = "extra_goodsinfo";

	private OrderGoodsInfo mGoodsInfo;
	private ListView mListView;
	private ReturnProcessAdapter mAdapter;
	private int mOpid;
	/**
	 * Read by getTextbyType and showReceive; onCreate sets it before either runs.
	 */
	private int mOpbackstatus;//订单子流程状态
	private int mOpbacktype;//订单操作类型 1退货 2换货 3退款
	private String text;
	/**
	 * Set only by getTextbyType; showLogistics reads it in onCreate.
	 */
	private boolean isShow;
	private ConfirmDialog mConfirmDialog;
	private ToastUtils toastUtils = new ToastUtils();
	private TextView label;
	private EditText order_no;
	public TextView mail_company;
	private TextView confirm;
	private ChoiceLogisticsDialog mDialog;
	/**
	 * Passed unchanged as the company argument of updateReturnLogistics.
	 */
	public String currentLogistics;
	private String orexpno;
	private TextView receiveBtn;
	private Intent intent;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		intent = getIntent();
		mGoodsInfo = (OrderGoodsInfo) intent.getSerializableExtra(
				EXTRA_GOODSINFO);
		mOpid = mGoodsInfo.opid;
		mOpbacktype = mGoodsInfo.opbacktype;
		mOpbackstatus=mGoodsInfo.opbackstatus;
		// Runs after mOpbackstatus is set because it reads that field to decide isShow.
		text = getTextbyType(mOpbacktype);
		setLeftImgEnable(View.VISIBLE);
		setLeftImgClickListener(myClick);
		setTitleText(text+"详情");
		setContentViewWithTop(R.layout.activity_return_goods_detail);
		
		TextView title=(TextView) findViewById(R.id.current_state);
		title.setText("买家"+text);
		label=(TextView) findViewById(R.id.logistics_desc);
		order_no = (EditText) findViewById(R.id.order_no);
		mail_company = (TextView) findViewById(R.id.mail_company);
		confirm = (TextView) findViewById(R.id.confirm);
		receiveBtn = (TextView) findViewById(R.id.receive_btn);
		mDialog = new ChoiceLogisticsDialog(ReturnGoodsProcessActivity.this);
		
		mListView = (ListView) findViewById(R.id.process_list);

		mAdapter = new ReturnProcessAdapter(this,text);
		mAdapter.setCurrentProgress(mOpbacktype, mOpbackstatus);
		mListView.setAdapter(mAdapter);
		showLogistics(isShow);
		initLisener();
	}

	void initLisener() {
		mail_company.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(mDialog!=null){
					mDialog.show();
				}
			}
		});
		confirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				upLogistics();
			}
		});
		receiveBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//确认收货
				updateState(7);
				// The button hides as soon as it is tapped, before the request returns, and stays
				// hidden if the request fails.
				receiveBtn.setVisibility(View.GONE);
			}
		});

	}

	View.OnClickListener myClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The title-bar back image and the hardware back key both return result code 1 with
			// the launch intent.
			setResult(1, intent);
			finish();
		}
	};
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(1, intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStart() {
		super.onStart();
		getTextbyType(mGoodsInfo.opbackstatus);
		// Receive-button visibility is recomputed each time the screen starts, from the type and
		// the stored status.
		showReceive(mOpbacktype);
	}

	String getTextbyType(int serviceType) {
		// Types 1 and 2 set isShow true only for status 2 and never reset it. Type 3 forces false.
		// Any other value returns an empty string and leaves isShow untouched.
		String str = "";
		switch (serviceType) {
		case 1:
			if(mOpbackstatus==2){
				isShow= true;
			}
			str = "退货";
			break;
		case 2:
			if(mOpbackstatus==2){
				isShow= true;
			}
			str = "换货";
			break;
		case 3:
			isShow= false;
			str = "退款";
			break;
		}
		return str;
	}
	void showReceive(int serviceType) {
		
		if (serviceType==2&& mOpbackstatus == 6) {//换货 并且确认换货  时显示
			receiveBtn.setVisibility(View.VISIBLE);
		} else {
			receiveBtn.setVisibility(View.GONE);
		}
	}

	//申请成功后隐藏 开始时根据状态决定是否显示
	void showLogistics(boolean flag) {
		if(flag){
			label.setVisibility(View.VISIBLE);
			order_no.setVisibility(View.VISIBLE);
			mail_company.setVisibility(View.VISIBLE);
			confirm.setVisibility(View.VISIBLE);
		}else{
			label.setVisibility(View.GONE);
			order_no.setVisibility(View.GONE);
			mail_company.setVisibility(View.GONE);
			confirm.setVisibility(View.GONE);
		}
	}
	private void upLogistics() {
		orexpno = order_no.getText().toString().trim();
		// The company is checked before the tracking number, which is trimmed first, so blank
		// spaces count as empty.
		if(TextUtils.isEmpty(mail_company.getText().toString())){
			toastUtils.show(this, "请选择物流公司");
		}else if(TextUtils.isEmpty(orexpno)){
			toastUtils.show(this, "请输入物流单号");
		}else{
			// The loading view is dismissed when either request fails, or in updateState's success path.
			showLoading();
			ServerApi.updateReturnLogistics(mOpid,currentLogistics , orexpno,
					new HttpResponseHander<Callback>(
							this, Callback.class) {
						
						@Override
						public void onSuccess(Callback result) {
							updateState(4);
							
						}
						
						@Override
						public void onFailure(int errorCode) {
							myTool.gosonConnect(mContext, errorCode);
							dismissLoading();
						}
					});
		}

	}
	
	private void updateState(final int type) {
		// The user id comes from shared preferences and defaults to an empty string.
		ServerApi.updateReturnState(XiaoWanApp.pf.getString("userId", ""),mOpid, type,
				new HttpResponseHander<Callback>(
						this, Callback.class) {
					
					@Override
					public void onSuccess(Callback result) {
						mAdapter.setCurrentProgress(mOpbacktype, type);
						mAdapter.notifyDataSetChanged();
						showLogistics(false);
						dismissLoading();
						finish();
					}
					
					@Override
					public void onFailure(int errorCode) {
						myTool.gosonConnect(mContext, errorCode);
						dismissLoading();
					}
				});
		// This runs as soon as the request is sent, before any response, so the local status holds
		// the new value whatever the result.
		mGoodsInfo.opbackstatus=type;
	}
	
	/**
	 * Writes each step's title and done flag to standard output.
	 */
	public void print(List<ReturnProcessInfo> list){
		for (ReturnProcessInfo returnProcessInfo : list) {
			System.out.println(returnProcessInfo.title+" isDone: "+returnProcessInfo.isDone);
		}
	}
}
