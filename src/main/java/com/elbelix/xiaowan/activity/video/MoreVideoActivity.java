/*
 * Shows one category of videos in a pull-to-refresh grid, loading them a page at a time from the
 * server for the category id passed in the intent. onCreate loads page 1 only when the user is
 * logged in. Each response clears the adapter on page 1 and appends the page's list. On the last
 * page it turns pulling off; otherwise it enables both directions and moves pagecount forward.
 * Pull-down reloads page 1 and pull-up fetches pagecount, and both are refused with a toast when
 * logged out.
 */
package com.elbelix.xiaowan.activity.video;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.base.BaseLazyLoadGridAcitivity;
import com.elbelix.xiaowan.adapter.VideoAdapter;
import com.elbelix.xiaowan.net.ResponseHandler;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.vo.VideoResutl;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

public class MoreVideoActivity extends BaseLazyLoadGridAcitivity
{
	private PullToRefreshGridView gridView;
	private VideoAdapter videoAdapter;
	/**
	 * Category id read from EXTRA_VIDEO_TYPE, -1 when the extra is missing, and sent with every
	 * page request.
	 */
	private int videoType;
	/**
	 * True only while onCreate issues the first request, so showLoading gets true just for that
	 * load.
	 */
	private boolean iniatial = true;
	/**
	 * Next page to request on pull-up; it moves forward only when a response is not the last page,
	 * so a failed or final load leaves it unchanged.
	 */
	private int pagecount = 1;
	public static final String TAG = MoreVideoActivity.class.getSimpleName();
	public static final String EXTRA_TYPE_TITLE = "extra_type_title";
	public static final String EXTRA_VIDEO_TYPE = "extra_video_type";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setTitleText(getIntent().getStringExtra(EXTRA_TYPE_TITLE));
		videoType = getIntent().getIntExtra(EXTRA_VIDEO_TYPE, -1);
		setLeftImgEnable(View.VISIBLE);
		setContentViewWithTop(R.layout.activity_more_video);
		gridView = (PullToRefreshGridView) findViewById(R.id.videos);
		videoAdapter = new VideoAdapter(MoreVideoActivity.this);
		gridView.setAdapter(videoAdapter);
		gridView.setOnRefreshListener(this);
		gridView.setMode(PullToRefreshBase.Mode.DISABLED);
		if (PreferUtils.getLoginState(mContext))
		{
			getVideosByType(pagecount);
		}
		iniatial = false;
	}

	private void getVideosByType(final int page)
	{
		showLoading(iniatial);
		ServerApi.getVideosByType(XiaoWanApp.pf.getString("userId", ""), page, videoType,
				new ResponseHandler<VideoResutl>(MoreVideoActivity.this, VideoResutl.class)
				{

					@Override
					public void onSuccess(VideoResutl result)
					{
						dismissLoading();
						gridView.onRefreshComplete();
						if (page == 1)
						{
							videoAdapter.remove(videoAdapter.getData());
						}
						// Example with totalPage 3: page 1 sets pagecount to 2, pull-up loads page
						// 2 and sets it to 3, and page 3 matches totalPage so pulling is turned
						// off.
						if (page == result.totalPage)
						{
							gridView.setMode(PullToRefreshBase.Mode.DISABLED);
							videoAdapter.addDatas(result.list);
						}
						else
						{
							gridView.setMode(PullToRefreshBase.Mode.BOTH);
							videoAdapter.addDatas(result.list);
							pagecount = page + 1;
						}
					}

					@Override
					public void onFailure(int errorCode)
					{
						dismissLoading();
						gridView.onRefreshComplete();
					}
				});
	}

	@Override
	public void onPullDown()
	{
		if (PreferUtils.getLoginState(mContext))
		{
			getVideosByType(1);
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
			getVideosByType(pagecount);
		}
		else
		{
			Toast.makeText(mContext, "您还没有登录，请先登录", 1).show();
		}
	}
}
