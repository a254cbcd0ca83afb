/*
 * Lists video categories under a header in a pull-to-refresh list, fetched page by page with the
 * stored user id. onCreate loads page 1 without checking login, while pull-down (page 1) and
 * pull-up (pagecount) require login and otherwise show a toast. Each success clears the adapter on
 * page 1 and appends the page. The last page disables pulling; earlier pages enable both
 * directions and advance pagecount. The right title image opens a share dialog for logged-in users
 * and the login screen for others.
 */
package com.elbelix.xiaowan.activity.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.base.BaseLazyLoadActivity;
import com.elbelix.xiaowan.activity.register.LoginActivity;
import com.elbelix.xiaowan.adapter.VideoListAdapter;
import com.elbelix.xiaowan.net.ResponseHandler;
import com.elbelix.xiaowan.share.ShareDialog;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.vo.VideoTypeResult;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.ref.SoftReference;

public class VideoActivity extends BaseLazyLoadActivity
{
	private PullToRefreshListView listView;
	private VideoListAdapter mListAdapter;
	private View header;
	private int pagecount = 1;
	private boolean initial = true;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_video_list);
		setLeftImgEnable(View.VISIBLE);
		setRightImgEnable(View.VISIBLE);
		setTitleTextEnable(View.VISIBLE);
		setRightImgClickListener(mClick);
		setTitleText("视频");
		header = View.inflate(VideoActivity.this, R.layout.list_header_video_list, null);
		listView = (PullToRefreshListView) findViewById(R.id.video_list);
		mListAdapter = new VideoListAdapter(VideoActivity.this);
		// The header is added before setAdapter, which older ListView versions require, and it
		// scrolls as the list's first row.
		listView.getRefreshableView().addHeaderView(header);
		listView.setAdapter(mListAdapter);
		listView.setMode(PullToRefreshBase.Mode.DISABLED);
		listView.setOnRefreshListener(this);
		initial = false;
		getVideoTypeList(1);
	}

	private void getVideoTypeList(final int page)
	{
		showLoading(initial);
		ServerApi.getVedioTypeList(page, XiaoWanApp.pf.getString("userId", ""),
				new ResponseHandler<VideoTypeResult>(VideoActivity.this, VideoTypeResult.class)
				{

					@Override
					public void onSuccess(VideoTypeResult result)
					{
						dismissLoading();
						listView.onReset();
						listView.onRefreshComplete();
						if (page == 1)
						{
							mListAdapter.remove(mListAdapter.getData());
						}
						// When the loaded page equals totalPage no further page exists, so pulling
						// is switched off and pagecount is left as it was.
						if (page == result.totalPage)
						{
							mListAdapter.addDatas(result.list);
							listView.setMode(PullToRefreshBase.Mode.DISABLED);
						}
						else
						{
							mListAdapter.addDatas(result.list);
							pagecount = page + 1;
							listView.setMode(PullToRefreshBase.Mode.BOTH);
						}
					}

					@Override
					public void onFailure(int errorCode)
					{
						dismissLoading();
						listView.onReset();
						// After a failure, pulling is re-enabled in both directions so the user
						// can retry. pagecount is unchanged, so pull-up asks for the same page
						// again.
						listView.setMode(PullToRefreshBase.Mode.BOTH);
						listView.onRefreshComplete();
						myTool.gosonConnect(mContext, errorCode);
					}
				});

	}

	@Override
	public void onPullDown()
	{
		if (PreferUtils.getLoginState(mContext))
		{
			getVideoTypeList(1);
		}
		else
		{
			Toast.makeText(mContext, "您还没有登录，请先登录", 1).show();
		}
	}

	@Override
	public void onPullUp()
	{
		if (PreferUtils.getLoginState(mContext))
		{
			getVideoTypeList(pagecount);
		}
		else
		{
			Toast.makeText(mContext, "您还没有登录，请先登录", 1).show();
		}
	}
	/**
	 * Assigned while the instance is constructed, before onCreate runs, so it is already set when
	 * onCreate registers it on the right image.
	 */
	private View.OnClickListener mClick = new View.OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			if (PreferUtils.getLoginState(mContext))
			{
				// get() is called right away while this activity is still strongly reachable, so
				// the dialog receives the activity itself.
				SoftReference<VideoActivity> mActivityReference = new SoftReference<VideoActivity>(VideoActivity.this);
				ShareDialog mDialog = new ShareDialog(mActivityReference.get(), getApplication());
				mDialog.setShareContent("小万App下载",
						"你消费，我担保！全场正品，平台发货售后、社区服务连锁、一站式购物商城，天天惊喜等你哦！", null, null,
						PreferUtils.getDownUrl(getApplicationContext()));
				mDialog.show();
			}
			else
			{
				// Logged-out taps open the login screen instead, passing the from_loging extra
				// with the value myInfo.
				Intent intent_share = new Intent(mContext, LoginActivity.class);
				intent_share.putExtra("from_loging", "myInfo");
				startActivity(intent_share);
			}
		}
	};
}
