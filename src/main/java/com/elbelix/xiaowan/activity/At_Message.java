/*
 * Shows the signed-in user's messages in a pull-to-refresh list loaded page by page from the
 * server, and opens the V5 customer-service chat when a row is tapped. getMessageList posts the
 * page request, and its callback parses the JSON into ls_at_message, advances pagecount and sets
 * which pull directions stay enabled. Ad_Message draws rows straight from that shared list.
 * Tapping a row runs open, which applies the chat config and starts the chat screen; once the chat
 * connects, updateReadStatus tells the server to mark that title read. Only one request at a time
 * is tracked, through the inherited cancleHttp field.
 */
package com.elbelix.xiaowan.activity;

import com.elbelix.xiaowan.Constant;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.mode.Md_At_Message;
import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.v5kf.client.lib.V5ClientAgent;
import com.v5kf.client.lib.V5ClientAgent.ClientServingStatus;
import com.v5kf.client.lib.V5ClientConfig;
import com.v5kf.client.lib.entity.V5Message;
import com.v5kf.client.ui.ClientChatActivity;
import com.v5kf.client.ui.callback.OnChatActivityListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信息中心
 * 
 */
public class At_Message extends BaseTitleActivity {

	private PullToRefreshListView lv_list;
	private TextView txt;
	private Ad_Message ad_message;
	/**
	 * Backing list for Ad_Message. A page 1 response clears it and later pages append, so it holds
	 * every page loaded since the last page 1 load.
	 */
	private ArrayList<Md_At_Message> ls_at_message = new ArrayList<Md_At_Message>();
	/**
	 * Next page to ask for on pull-up. It starts at 1, pull-down resets it to 1, and it only
	 * advances after a successful page that is not the last one.
	 */
	private int pagecount = 1;
	/**
	 * Empty intent returned with result code 101, both by the back key and by the title-bar back
	 * image.
	 */
	private Intent intent;
	/**
	 * Telephony service, read only in initV5Chat to supply the device id as the chat device token.
	 */
	private TelephonyManager userIMEI;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setLeftImgEnable(View.VISIBLE);
		setLeftImgRes(R.drawable.left_back);
		setRelTitleBarBg(R.color.white);
		setTitleText("小万信息");
		// From Android 6.0 the phone-state permission is requested at runtime with code 111.
		// requestPermissions returns before the user answers, so every branch fetches the
		// telephony service right away.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
				requestPermissions(new String[] { Manifest.permission.READ_PHONE_STATE }, 111);
				userIMEI = (TelephonyManager) this.getSystemService(this.TELEPHONY_SERVICE);
			} else {
				userIMEI = (TelephonyManager) this.getSystemService(this.TELEPHONY_SERVICE);
			}
		} else {
			userIMEI = (TelephonyManager) this.getSystemService(this.TELEPHONY_SERVICE);
		}
		intent = new Intent();
		setLeftImgClickListener(mClick);
		setContentViewWithTop(R.layout.at_message);
		lv_list = (PullToRefreshListView) findViewById(R.id.lv_list);
		txt = (TextView) findViewById(R.id.txt);
		ad_message = new Ad_Message();
		lv_list.setAdapter(ad_message);
		// Pull-down restarts from page 1. Pull-up asks for pagecount, which onSuccess has already
		// set to the page after the last one loaded.
		lv_list.setOnRefreshListener(new OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				myTool.getTime(mContext, refreshView);
				pagecount = 1;
				getMessageList(pagecount);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				getMessageList(pagecount);
			}

		});
	}

	OnClickListener mClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			setResult(101, intent);
			finish();
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads page 1 every time the activity comes to the front, including on return from the
		// chat screen.
		getMessageList(1);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			setResult(101, intent);
			finish();
			return true;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void getMessageList(final int page) {
		// Cancelling the tracked request drops any earlier one still in flight before the new one
		// starts. updateReadStatus stores its handle in the same field, so a list load also
		// cancels a pending read-status update.
		if (cancleHttp != null) {
			cancleHttp.cancel();
		}
		// For page 1 the header is forced into its refreshing state and scrolled fully into view,
		// so a load started from onResume shows the same spinner as a manual pull-down.
		if (page == 1) {
			lv_list.getHeaderLayout().setVisibility(View.VISIBLE);
			lv_list.getHeaderLayout().refreshing();
			lv_list.setHeaderScroll(-lv_list.getHeaderSize());
			ad_message.notifyDataSetChanged();
		}
		HttpUtils utils = new HttpUtils();
		RequestParams params = new RequestParams();
		// The user id comes from app preferences; an empty string is sent when none is stored.
		params.addBodyParameter("uId", XiaoWanApp.pf.getString("userId", ""));
		params.addBodyParameter("pagecount", page + "");
		cancleHttp = utils.send(HttpMethod.POST, Constant.SERVER_ADDRESS + "/message/getMessageList.do",params, new RequestCallBack<String>() {

			@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				// The callback arrives after the request ends, when the activity may already be
				// closing, so UI work is skipped then. isDestroyed needs API 17, hence the
				// TargetApi annotation.
				if (!mContext.isFinishing() && !mContext.isDestroyed()) {
					lv_list.onReset();
					lv_list.setMode(Mode.BOTH);
					lv_list.onRefreshComplete();
					myTool.judgeConnect(mContext, arg1);
				}
			}

			@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				if (!mContext.isFinishing() && !mContext.isDestroyed()) {
					// The list is cleared here rather than before the request, so old rows stay
					// visible until the new page 1 arrives.
					if (page == 1) {
						ls_at_message.clear();
					}
					lv_list.onReset();
					lv_list.setMode(Mode.BOTH);
					lv_list.onRefreshComplete();
					// An empty body skips parsing, but the adapter is still notified at the end.
					if (!arg0.result.equals("")) {
						try {
							JSONObject obj = new JSONObject(arg0.result);
							// Status 1 means success; any other status passes the server's
							// errorCode to myTool.error.
							if (obj.getInt("status") == 1) {
								JSONArray array = obj.getJSONArray("messageList");
								if (array.length() != 0) {
									for (int i = 0; i < array.length(); i++) {
										// Every field is read with getString, so a missing key
										// throws JSONException and ends in jieXiError. Rows added
										// before the throw stay in the list.
										JSONObject wob = array.getJSONObject(i);
										Md_At_Message md_at_message = new Md_At_Message();
										md_at_message.setIcon(wob.getString("icon"));
										md_at_message.setTitle(wob.getString("title"));
										md_at_message.setTime(wob.getString("time"));
										md_at_message.setContent(wob.getString("content"));
										md_at_message.setIsRead(wob.getString("isRead"));
										md_at_message.setId(wob.getString("id"));
										ls_at_message.add(md_at_message);
									}
								}
								// The empty-state text shows only when the whole merged list is
								// empty, not merely this page.
								if (ls_at_message.size() == 0) {
									txt.setVisibility(View.VISIBLE);
								} else {
									txt.setVisibility(View.GONE);
									// Example: page 1 of totalPage 3 keeps both pull directions
									// and sets pagecount to 2. When page equals totalPage, only
									// pull-down remains and pagecount is left as it is.
									if (page == obj.getInt("totalPage")) {
										lv_list.setMode(Mode.PULL_FROM_START);
									} else {
										lv_list.setMode(Mode.BOTH);
										pagecount = page + 1;
										ad_message.notifyDataSetChanged();
									}
								}
							} else {
								myTool.error(mContext, obj.getInt("errorCode"), null, 0);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							myTool.jieXiError(mContext);
						}
					}
					// This single notify covers the empty-body, error and parse-failure paths as
					// well as success.
					ad_message.notifyDataSetChanged();
				}
			}
		});
	}

	/**
	 * Adapter over ls_at_message. getItem and getItemId both return the position itself.
	 */
	class Ad_Message extends BaseAdapter {

		@Override
		public int getCount() {
			return ls_at_message.size();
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
			// The row view is inflated only when there is none to recycle, but its child views are
			// looked up on every call.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.ad_message, null);
			}
			LinearLayout lin_message = (LinearLayout) convertView.findViewById(R.id.lin_message);
			ImageView img_message = (ImageView) convertView.findViewById(R.id.img_message);
			TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			TextView tv_message = (TextView) convertView.findViewById(R.id.tv_message);
			// Shows the bg colour as a placeholder while Glide loads the icon URL.
			Glide.with(mContext).load(ls_at_message.get(position).getIcon()).placeholder(R.color.bg).into(img_message);
			tv_title.setText(ls_at_message.get(position).getTitle());
			tv_time.setText(ls_at_message.get(position).getTime());
			tv_message.setText(ls_at_message.get(position).getContent());
			// The listener captures this row's position. The title it passes on is what later
			// identifies the message to mark read.
			lin_message.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					open(ls_at_message.get(position).getTitle());
				}

			});
			return convertView;
		}
	}

	/**
	 * 打开客服
	 */
	private void open(final String title) {
		// The config is applied before the chat screen starts, so the chat uses the current
		// profile.
		initV5Chat();
		startChatActivity(title);
	}

	/**
	 * 客服相关配置设置
	 */
	private void initV5Chat() {
		// The config is fetched for the application and refilled from preferences on every open,
		// so profile changes take effect on the next tap.
		V5ClientConfig config = V5ClientConfig.getInstance(getApplication());
		config.USE_HTTPS = true;
		config.setShowLog(true); // 设置是否显示日志，上线时设置为false
		config.setLogLevel(Log.INFO);
		config.shouldUpdateUserInfo();
		config.setUid(XiaoWanApp.pf.getString("userId", ""));
		config.setNickname(XiaoWanApp.pf.getString("nickname", ""));
		config.setGender(XiaoWanApp.pf.getInt("sex", 0));
		config.setAvatar(XiaoWanApp.pf.getString("headurl", ""));// 头像
		// The device id from the telephony service becomes the chat device token.
		config.setDeviceToken(userIMEI.getDeviceId());
		config.setDefaultServiceByWorker(false);

	}

	/**
	 * 启动客服Activity
	 */
	private void startChatActivity(final String title) {
		// Chat options: 10 messages on open and on refresh, voice on, avatars shown. The default
		// open mode is passed as its enum ordinal.
		Bundle bundle = new Bundle();
		bundle.putInt("numOfMessagesOnRefresh", 10);
		bundle.putInt("numOfMessagesOnOpen", 10);
		bundle.putBoolean("enableVoice", true);
		bundle.putBoolean("showAvatar", true);
		bundle.putInt("clientOpenMode", V5ClientAgent.ClientOpenMode.clientOpenModeDefault.ordinal());
		V5ClientAgent.getInstance().startV5ChatActivityWithBundle(getApplicationContext(), bundle);
		// The listener keeps the tapped message's title, so the connect callback can mark that
		// message read.
		V5ClientAgent.getInstance().setChatActivityListener(new OnChatActivityListener() {
			@Override
			public void onChatActivityCreate(ClientChatActivity activity) { // Activity（客服聊天窗口）创建
			}

			@Override
			public void onChatActivityStart(ClientChatActivity activity) { // Activity（客服聊天窗口）运行
			}

			@Override
			public void onChatActivityStop(ClientChatActivity activity) { // Activity（客服聊天窗口）停止
			}

			@Override
			public void onChatActivityDestroy(ClientChatActivity activity) { // Activity（客服聊天窗口）销毁
			}

			@Override
			public void onChatActivityConnect(ClientChatActivity obj) {
				updateReadStatus(title);
			}

			@Override
			public void onChatActivityReceiveMessage(ClientChatActivity obj, V5Message msg) {
				// Plays the default notification sound for each message received in the chat.
				Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
				Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
				r.play();
			}

			// 客服状态改变（机器人服务、排队、人工服务、机器人托管）
			@Override
			public void onChatActivityServingStatusChange(ClientChatActivity activity, ClientServingStatus status) {
				// Robot and queue states share the robot title. The worker state shows the worker
				// name read from the chat config.
				switch (status) {
				case clientServingStatusRobot:
				case clientServingStatusQueue:
					activity.setChatTitle("机器人服务中");
					break;
				case clientServingStatusWorker:
					activity.setChatTitle(V5ClientConfig.getInstance(getApplicationContext()).getWorkerName() + "为您服务");
					break;
				case clientServingStatusInTrust:
					activity.setChatTitle("机器人托管中");
					break;
				default:
					break;
				}
			}
		});
	}
	/**
	 * 更新未读消息状态
	 */
	private void updateReadStatus(final String title){
		// Sends the message title and user id. Beyond the status check, the response is not used.
		HttpUtils utils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addBodyParameter("title", title);
		params.addBodyParameter("uId", XiaoWanApp.pf.getString("userId", ""));
		// Replaces cancleHttp, so a getMessageList started while this request is pending cancels
		// it.
		cancleHttp = utils.send(HttpMethod.POST, Constant.SERVER_ADDRESS + "/message/updateReadStatus.do",params, new RequestCallBack<String>() {
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				if (!mContext.isFinishing() && !mContext.isDestroyed()) {
					myTool.judgeConnect(mContext, arg1);
				}
			}

			@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				if (!mContext.isFinishing() && !mContext.isDestroyed()) {
					if (!arg0.result.equals("")) {
						try {
							JSONObject obj = new JSONObject(arg0.result);
							// Nothing more happens on success; the list picks up the new state at
							// its next load, such as in onResume.
							if (obj.getInt("status") == 1) {
							} else {
								myTool.error(mContext, obj.getInt("errorCode"), null, 0);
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
