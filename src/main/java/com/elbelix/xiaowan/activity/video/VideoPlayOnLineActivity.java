/*
 * Plays a video URL taken from the intent in a Vitamio VideoView with a media controller. Once the
 * player is prepared, it reports a play to the server for the video id, when one was given. The
 * back image simply finishes the activity.
 */
package com.elbelix.xiaowan.activity.video;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.base.RootActivity;
import com.elbelix.xiaowan.net.CallbackHandler;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.vo.base.Callback;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.Vitamio;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

public class VideoPlayOnLineActivity extends RootActivity {
	private VideoView mVideoView;
	private String path;
	private View loadingLayout;
	private TextView percentView;
	private Handler mHandler;

	public static final String EXTRA_VIDEO_URL = "extra_video_url";
	public static final String EXTRA_VIDEO_ID = "extra_video_id";
	private int vid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate and before the layout holding the Vitamio VideoView is
		// inflated.
		Vitamio.isInitialized(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_play_online);
		path = getIntent().getStringExtra(EXTRA_VIDEO_URL);
		// The id is -1 when the extra is missing, which skips the play-count report in the
		// prepared listener.
		vid = getIntent().getIntExtra(EXTRA_VIDEO_ID, -1);
		loadingLayout = findViewById(R.id.loading_layout);
		percentView = (TextView) findViewById(R.id.percent);
		findViewById(R.id.left_img).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Created on the main thread in onCreate, so posted work runs on that thread's looper. It
		// must exist before playfunction, whose prepared listener posts to it.
		mHandler = new Handler();
		playfunction();
	}

	private void playfunction() {
		mVideoView = (VideoView) findViewById(R.id.surface_view);
		mVideoView.setVideoPath(path);
		mVideoView.setMediaController(new MediaController(this));
		mVideoView.requestFocus();
		mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mediaPlayer) {
				mediaPlayer.setPlaybackSpeed(1.0f);
				if (vid != -1) {
					mHandler.post(new Runnable() {

						@Override
						public void run() {
							// Both outcomes are ignored, so the report never affects playback.
							ServerApi.addVideoPlayCount(vid, new CallbackHandler(VideoPlayOnLineActivity.this, Callback.class) {

								@Override
								public void onSuccess(Callback result) {

								}

								@Override
								public void onFailure(int errorCode) {

								}
							});
						}
					});
				}
			}
		});
	}
}
