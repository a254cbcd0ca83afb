/*
 * Shows one video's details: a preview image, a play button, and a two-page ViewPager with the
 * comment list first and the introduction second. The comment list's header carries the title,
 * play count, date, collect star, comment count and a comment box. Comments load page by page:
 * page 1 replaces the list, and later pages are appended through pull-up. Submitting a comment
 * reloads page 1. Tapping the star collects or uncollects the video according to
 * videoInfo.collect, which every successful toggle updates together with the star image. Tapping
 * the play image reports a play to the server and opens the video URL in an external player.
 */
package com.elbelix.xiaowan.activity.video;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.base.BaseLazyLoadActivity;
import com.elbelix.xiaowan.adapter.VideoCommentAdapter;
import com.elbelix.xiaowan.adapter.ViewpagerAdapter;
import com.elbelix.xiaowan.net.CallbackHandler;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.net.ResponseHandler;
import com.elbelix.xiaowan.utils.ImageUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.utils.Utils;
import com.elbelix.xiaowan.vo.CommentResult;
import com.elbelix.xiaowan.vo.VideoInfo;
import com.elbelix.xiaowan.vo.base.Callback;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class VideoDetailActivity extends BaseLazyLoadActivity
{
	private ImageView flash_img;
	private View pagerComment;
	private View pagerIntroduece;
	private TextView playCount;
	private TextView publicTime;
	private ViewPager mViewPager;
	private ViewpagerAdapter mViewpagerAdapter;
	private View header;
	private ImageView back_img;
	private PullToRefreshListView commentList;
	/**
	 * Next comment page requested by pull-up; it advances only when a loaded page is not the last.
	 */
	private int pageCount = 1;
	private TextView commentCount;
	private EditText editor;

	private VideoCommentAdapter videoCommentAdapter;
	private ImageView videoPreviewImg;

	private VideoInfo videoInfo;
	private TextView title;
	private TextView content;
	private ImageView collectMarker;
	public static final String EXTRA_VIDEO_INFO = "extra_video_info";
	private boolean initial = true;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The VideoInfo passed by the caller feeds everything below: the image, title, counts,
		// description, collect state, and the id used in every request.
		videoInfo = (VideoInfo) getIntent().getSerializableExtra(EXTRA_VIDEO_INFO);
		setContentView(R.layout.activity_video_detail);
		flash_img = (ImageView) findViewById(R.id.flash_img);
		pagerComment = View.inflate(this, R.layout.list_video_comment, null);
		pagerIntroduece = View.inflate(this, R.layout.video_introduce, null);
		header = View.inflate(this, R.layout.list_header_video_comment, null);
		back_img = (ImageView) findViewById(R.id.back_img);
		videoPreviewImg = (ImageView) findViewById(R.id.video_preview_img);
		content = (TextView) pagerIntroduece.findViewById(R.id.content);

		title = (TextView) header.findViewById(R.id.title);
		playCount = (TextView) header.findViewById(R.id.play_count);
		publicTime = (TextView) header.findViewById(R.id.public_time);
		collectMarker = (ImageView) header.findViewById(R.id.collect);
		commentCount = (TextView) header.findViewById(R.id.comment_count);
		editor = (EditText) header.findViewById(R.id.comment);
		commentList = (PullToRefreshListView) pagerComment.findViewById(R.id.video_comment_list);
		// The header is added before setAdapter, so the title, counts, star and comment box scroll
		// together with the comments.
		commentList.getRefreshableView().addHeaderView(header);
		videoCommentAdapter = new VideoCommentAdapter(this);
		commentList.setAdapter(videoCommentAdapter);

		// ViewPager page order: the comments list first, the introduction second.
		ArrayList<View> pagerViews = new ArrayList<View>();
		pagerViews.add(pagerComment);
		pagerViews.add(pagerIntroduece);
		back_img.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
		commentList.setMode(PullToRefreshBase.Mode.DISABLED);
		commentList.setOnRefreshListener(this);
		mViewPager = (ViewPager) findViewById(R.id.view_pager);
		mViewpagerAdapter = new ViewpagerAdapter(pagerViews);
		mViewPager.setAdapter(mViewpagerAdapter);
		ImageUtils.displayImage(videoPreviewImg, videoInfo.img);
		title.setText(videoInfo.title);
		playCount.setText("播放:" + videoInfo.playcount + "次");
		publicTime.setText(videoInfo.dateTime);
		content.setText(videoInfo.content);
		// Taps on the star go to this activity's onClick, which toggles collection based on the
		// current collect flag.
		collectMarker.setOnClickListener(this);
		flash_img.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				if (videoInfo != null)
				{
					// The play-count report runs alongside launching the player. Only a successful
					// report increments the local count and refreshes the label; a failure is
					// ignored.
					ServerApi.addVideoPlayCount(videoInfo.id, new CallbackHandler(VideoDetailActivity.this, Callback.class)
					{

						@Override
						public void onSuccess(Callback result)
						{
							videoInfo.playcount++;
							playCount.setText("播放:" + videoInfo.playcount + "次");
						}

						@Override
						public void onFailure(int errorCode)
						{

						}
					});
					Intent intent = new Intent(Intent.ACTION_VIEW);
					String type = "video/*";
					Uri uri = Uri.parse(videoInfo.url);
					intent.setDataAndType(uri, type);
					startActivity(intent);
				}

			}
		});
		// A value of 1 shows the red star for a collected video; any other value shows the grey
		// star, matching the toggle in onClick.
		collectMarker.setImageResource(videoInfo.collect == 1 ? R.drawable.start_red : R.drawable.start_grey);
		getComments(1);
		initial = false;
		editor.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
			{
				// Any of the search, send, next or done actions submits. The box is cleared and
				// the keyboard hidden even when nothing was sent, and returning false leaves the
				// action unconsumed.
				if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_NEXT
						|| actionId == EditorInfo.IME_ACTION_DONE)
				{
					String text = editor.getText().toString();
					if (!TextUtils.isEmpty(text))
					{
						addComment(text);
					}
					editor.setText("");
					Utils.collapseSoftInputMethod(VideoDetailActivity.this);
				}
				return false;
			}
		});
	}

	private void addComment(String content)
	{
		showLoading();
		ServerApi.submitVideoComment(videoInfo.id, XiaoWanApp.pf.getString("userId", ""), content, new HttpResponseHander<Callback>(
				VideoDetailActivity.this, Callback.class)
		{

			@Override
			public void onSuccess(Callback result)
			{
				dismissLoading();
				commentList.onReset();
				// Reloading page 1 clears the adapter first, so the new comment appears with the
				// rest of a freshly fetched list.
				getComments(1);
				commentList.setMode(PullToRefreshBase.Mode.DISABLED);
			}

			@Override
			public void onFailure(int errorCode)
			{
				dismissLoading();
				myTool.gosonConnect(mContext, errorCode);
				commentList.onReset();
			}
		});
	}

	private void getComments(final int page)
	{
		showLoading(initial);
		ServerApi.getComments(page, videoInfo.id, new ResponseHandler<CommentResult>(VideoDetailActivity.this, CommentResult.class)
		{
			@Override
			public void onSuccess(CommentResult result)
			{
				dismissLoading();
				commentList.onReset();
				commentList.onRefreshComplete();
				// The total comment count comes from each response, not from the size of the
				// loaded list.
				commentCount.setText(result.count + "条全部评论");
				if (page == 1)
				{
					videoCommentAdapter.remove(videoCommentAdapter.getData());
				}
				if (page == result.totalPage)
				{
					videoCommentAdapter.addDatas(result.list);
					commentList.setMode(PullToRefreshBase.Mode.DISABLED);
				}
				else
				{
					videoCommentAdapter.addDatas(result.list);
					pageCount = page + 1;
					// While more pages remain, only pull-from-end is offered, so further comments
					// load by pulling up.
					commentList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
				}
			}

			@Override
			public void onFailure(int errorCode)
			{
				dismissLoading();
				myTool.gosonConnect(mContext, errorCode);
				commentList.onReset();
				// After an error, pull-up stays available; pageCount is unchanged, so the same
				// page is retried.
				commentList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
				commentList.onRefreshComplete();
			}
		});
	}

	@Override
	public void onPullDown()
	{
		getComments(1);
	}

	@Override
	public void onPullUp()
	{
		getComments(pageCount);
	}

	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		switch (v.getId())
		{
		case R.id.collect:
			// collect alone decides the toggle: 1 cancels and any other value collects. Each
			// success flips the flag and the star so the next tap does the opposite, and a failure
			// leaves both as they were.
			if (videoInfo.collect == 1)
			{
				cancleCollectVideo();
			}
			else
			{
				collectVideo();
			}
			break;
		}
	}

	private void cancleCollectVideo()
	{
		if (videoInfo != null)
		{
			showLoading();
			ServerApi.cancelCollectVideo(XiaoWanApp.pf.getString("userId", ""), String.valueOf(videoInfo.id),
					new ResponseHandler<Callback>(VideoDetailActivity.this, Callback.class)
					{

						@Override
						public void onSuccess(Callback result)
						{
							dismissLoading();
							collectMarker.setImageResource(R.drawable.start_grey);
							videoInfo.collect = 0;
						}

						@Override
						public void onFailure(int errorCode)
						{
							dismissLoading();
						}
					});
		}
	}

	private void collectVideo()
	{
		if (videoInfo != null)
		{
			showLoading();
			ServerApi.collectVideoOrGoods(XiaoWanApp.pf.getString("userId", ""), 0, videoInfo.id, new ResponseHandler<Callback>(
					VideoDetailActivity.this, Callback.class)
			{

				@Override
				public void onSuccess(Callback result)
				{
					dismissLoading();
					collectMarker.setImageResource(R.drawable.start_red);
					videoInfo.collect = 1;
				}

				@Override
				public void onFailure(int errorCode)
				{
					dismissLoading();
				}
			});
		}

	}
}
