package com.elbelix.xiaowan.activity.coffers;

import com.elbelix.xiaowan.Constant;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.At_Message;
import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.activity.WebActivity;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.mode.CheckCanApplyTutorCallBack;
import com.elbelix.xiaowan.mode.Mentor_Private;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.elbelix.xiaowan.widget.CircleImageView;
import com.bumptech.glide.Glide;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class At_Apply_For extends BaseTitleActivity implements View.OnClickListener{
	private TextView realName, phone, wechartNo, agreement, submit;
	private EditText age, city, job, specialty, education, like, social, income;
	private ListView mListView;
	public final static String EXTRA_STATUS = "extra_status";
	private ImageView check_icon;
	private View view_head, view_footer;
	private ToastUtils toastUtils = new ToastUtils();
	private ArrayList<Mentor_Private> ls_list = new ArrayList<Mentor_Private>();
	private CheckCanApplyTutorCallBack resultback;
	private Ad_Apply_For ad_apply_for;
	private Intent intent;
	
	View.OnClickListener myClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};
	View.OnClickListener mClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// 消息中心
			Intent intent = new Intent(mContext, At_Message.class);
			startActivityForResult(intent, 101);
		}
	};

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setLeftImgEnable(View.VISIBLE);
		setRightImgRes(R.drawable.message);
		setRightImgEnable(View.VISIBLE);
		setRightImgClickListener(mClick);
		setLeftImgClickListener(myClick);
		setTitleText("导师申请");
		intent = new Intent();
		setContentViewWithTop(R.layout.activity_apply_for);
		
		resultback = (CheckCanApplyTutorCallBack) getIntent().getSerializableExtra(EXTRA_STATUS);
		ls_list = resultback.powerList;
		mListView = (ListView) findViewById(R.id.list);
		view_head = LayoutInflater.from(mContext).inflate(R.layout.at_head_apply_for, null);
		view_footer = LayoutInflater.from(mContext).inflate(R.layout.at_footer_apply_for, null);
		realName = (TextView) view_head.findViewById(R.id.realName);
		realName.setText(resultback.realName);
		phone = (TextView) view_head.findViewById(R.id.phone);
		phone.setText(resultback.phone);
		wechartNo = (TextView) view_head.findViewById(R.id.wechartNo);
		wechartNo.setText(resultback.wechartNo);
		age = (EditText) view_head.findViewById(R.id.age);
		city = (EditText) view_head.findViewById(R.id.city);
		job = (EditText) view_head.findViewById(R.id.job);
		specialty = (EditText) view_head.findViewById(R.id.specialty);
		education = (EditText) view_head.findViewById(R.id.education);
		like = (EditText) view_head.findViewById(R.id.like);
		social = (EditText) view_head.findViewById(R.id.social);
		income = (EditText) view_head.findViewById(R.id.income);
		agreement = (TextView) view_head.findViewById(R.id.agreement);
		submit = (TextView) view_head.findViewById(R.id.submit);
		check_icon = (ImageView) view_head.findViewById(R.id.check_icon);
		mListView.addHeaderView(view_head);
		mListView.addFooterView(view_footer);
		ad_apply_for = new Ad_Apply_For();
		mListView.setAdapter(ad_apply_for);
		
		agreement.setOnClickListener(this);
		check_icon.setOnClickListener(this);
		check_icon.setTag(false);
		submit.setOnClickListener(this);
		
		isRead();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 101:// 消息中心返回
				isRead();
				break;
		}
	};
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.submit:
			if(flag()){
				showLoading();
				insert();
			}
			break;
		case R.id.check_icon:
			boolean isCheck = (boolean)check_icon.getTag();
			if (!isCheck){
				isCheck = true;
			}else{
				isCheck = false;
			}
			check_icon.setTag(isCheck);
			check_icon.setImageResource(isCheck ? R.drawable.check_selected_icon : R.drawable.check_normal_icon);
			break;
		case R.id.agreement:
			getProtocol();
			break;
		}
	}
	
	private void getProtocol(){
		HttpUtils utils = new HttpUtils();
		utils.send(HttpRequest.HttpMethod.POST,
				Constant.SERVER_ADDRESS + "/tutor/getProtocol.do",
				new RequestCallBack<String>() {
					@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
					@Override
					public void onFailure(HttpException arg0, String result) {
						dismissLoading();
						myTool.judgeConnect(mContext, result);
					}

					@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						Log.wtf("result", arg0.result.toString());
						dismissLoading();
						JSONObject objs;
						try {
							objs = new JSONObject(arg0.result);
							if (objs.getInt("status") == 1) {
								onMyH5Click("导师申请协议", objs.getString("url"));
							} else {
								myTool.error(mContext, Integer.parseInt(objs
										.getString("errorCode")), null, 0);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							myTool.jieXiError2(mContext, e.toString());
						}
					}
				});
	}
	
	private void onMyH5Click(String title , String url){
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title",title);
        intent.putExtra("activityId", "");
        startActivity(intent);
    }
	
	private void insert(){
		HttpUtils utils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addBodyParameter("usId", XiaoWanApp.pf.getString("userId", ""));
		params.addBodyParameter("realName", realName.getText().toString());
		params.addBodyParameter("phone", phone.getText().toString());
		params.addBodyParameter("wechartNo", wechartNo.getText().toString());
		params.addBodyParameter("age", age.getText().toString());
		params.addBodyParameter("workCity", city.getText().toString());
		params.addBodyParameter("profession", job.getText().toString());
		params.addBodyParameter("speciality", specialty.getText().toString());
		params.addBodyParameter("education", education.getText().toString());
		params.addBodyParameter("interest", like.getText().toString());
		params.addBodyParameter("social", social.getText().toString());
		params.addBodyParameter("expected", income.getText().toString());
		utils.send(HttpRequest.HttpMethod.POST, Constant.SERVER_ADDRESS + "/tutor/insert.do", params, new RequestCallBack<String>() {
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
			@Override
			public void onFailure(HttpException arg0, String result) {
				dismissLoading();
				myTool.judgeConnect(mContext, result);
			}
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				dismissLoading();
				JSONObject objs;
				try {
					objs = new JSONObject(arg0.result);
					if (objs.getInt("status") == 1) {
						
						final ProgressDialog dialog = new ProgressDialog(activity);
						View view = LayoutInflater.from(activity)
								.inflate(R.layout.activity_apply_agent_done, null);
						TextView go_to_my_bank = (TextView) view.findViewById(R.id.go_to_my_bank);
						dialog.show();
						dialog.setContentView(view);
						dialog.setCancelable(false);

						go_to_my_bank.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
								setResult(111, intent);
								finish();
							}
						});
						WindowManager windowManager = activity.getWindowManager();
						Display display = windowManager.getDefaultDisplay();
						WindowManager.LayoutParams lParams = dialog.getWindow().getAttributes();
						lParams.width = (int) (display.getWidth() * 0.85); // 设置dialog宽度为屏幕的0.85
						dialog.getWindow().setAttributes(lParams);
					} else {
						myTool.error(mContext, Integer.parseInt(objs.getString("errorCode")),
								null, 0);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					myTool.jieXiError2(mContext, e.toString());
				}
			}
		});
	}
	
	private boolean flag(){
		boolean flg = true;
		if (age.getText().toString().equals("")) {
			toastUtils.show(this, "请填写年龄");
			flg = false;
		}else if(age.length() > 50){
			toastUtils.show(this, "年龄长度应小于50");
			flg = false;
		}else if (city.getText().toString().equals("")) {
			toastUtils.show(this, "请填写工作城市");
			flg = false;
		}else if(city.length() > 50){
			toastUtils.show(this, "工作城市长度应小于50");
			flg = false;
		}else if (job.getText().toString().equals("")) {
			toastUtils.show(this, "请填写职业");
			flg = false;
		}else if(job.length() > 50){
			toastUtils.show(this, "职业长度应小于50");
			flg = false;
		}else if (specialty.getText().toString().equals("")) {
			toastUtils.show(this, "请填写个人特长");
			flg = false;
		}else if(specialty.length() > 50){
			toastUtils.show(this, "个人特长长度应小于50");
			flg = false;
		}else if (education.getText().toString().equals("")) {
			toastUtils.show(this, "请填写学历");
			flg = false;
		}else if(education.length() > 50){
			toastUtils.show(this, "学历长度应小于50");
			flg = false;
		}else if (like.getText().toString().equals("")) {
			toastUtils.show(this, "请填写兴趣爱好");
			flg = false;
		}else if(like.length() > 50){
			toastUtils.show(this, "兴趣爱好长度应小于50");
			flg = false;
		}else if (social.getText().toString().equals("")) {
			toastUtils.show(this, "请填写社交软件");
			flg = false;
		}else if(social.length() > 50){
			toastUtils.show(this, "社交软件长度应小于50");
			flg = false;
		}else if (income.getText().toString().equals("")) {
			toastUtils.show(this, "请填写期望收入");
			flg = false;
		}else if(income.length() > 50){
			toastUtils.show(this, "期望收入长度应小于50");
			flg = false;
		}else if (!(boolean)check_icon.getTag()) {
			toastUtils.show(this, "请确认阅读导师申请协议");
			flg = false;
		}
		return flg;
	}
	
	class Ad_Apply_For extends BaseAdapter{
		@Override
		public int getCount() {
			return ls_list.size();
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
			Holder holder;
			if (convertView == null) {
				holder = new Holder();
				convertView = View.inflate(mContext, R.layout.ad_apply_for, null);
				holder.head = (CircleImageView) convertView.findViewById(R.id.head);
				holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
				holder.tv_description = (TextView) convertView.findViewById(R.id.tv_description);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			Glide.with(mContext).load(ls_list.get(position).icon).into(holder.head);
			holder.tv_name.setText(ls_list.get(position).name);
			holder.tv_description.setText(ls_list.get(position).descript);
			return convertView;
		}
		
		public class Holder {
			public ImageView head;
			public TextView tv_name, tv_description;
		}
		
	}
	
	// 是否有消息
	public void isRead() {
		HttpUtils utils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addBodyParameter("uId", XiaoWanApp.pf.getString("userId", ""));
		utils.send(HttpRequest.HttpMethod.POST, Constant.SERVER_ADDRESS + "/message/isRead.do", params,
				new RequestCallBack<String>() {
					@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
					@Override
					public void onFailure(HttpException arg0, String result) {
						dismissLoading();
						myTool.judgeConnect(mContext, result);
					}

					@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						Log.wtf("result", arg0.result.toString());
						dismissLoading();
						JSONObject objs;
						try {
							objs = new JSONObject(arg0.result);
							if (objs.getInt("status") == 1) {
								// 0已读1未读
								if (objs.getInt("isRead") == 0) {
									setRightImgRes(R.drawable.message);
									if (HomeActivity.handler != null)
										HomeActivity.handler.sendEmptyMessage(102);
								} else {
									setRightImgRes(R.drawable.message_is);
									if (HomeActivity.handler != null)
										HomeActivity.handler.sendEmptyMessage(103);
								}
							} else {
								myTool.error(mContext, Integer.parseInt(objs
										.getString("errorCode")), null, 0);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							myTool.jieXiError2(mContext, e.toString());
						}
					}
				});
	}

}
