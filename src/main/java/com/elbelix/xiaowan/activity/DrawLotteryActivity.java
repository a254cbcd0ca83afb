/*
 * Shows a titled screen with a visible left title-bar image and a list: setContentViewWithTop
 * inflates the layout, then the ListView is bound to a DrawLotteryAdapter built with this activity
 * as its context.
 */
package com.elbelix.xiaowan.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.view.View;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.adapter.DrawLotteryAdapter;

public class DrawLotteryActivity extends BaseTitleActivity {
	
	public static final String TAG = "DrawLotteryActivity";
	
	private ListView list;
	
	private DrawLotteryAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLeftImgEnable(View.VISIBLE);
		setTitleText("抽奖消息");
		setContentViewWithTop(R.layout.activity_draw_lottery);
		list = (ListView) findViewById(R.id.list);
		mAdapter = new DrawLotteryAdapter(this);
		list.setAdapter(mAdapter);
	}

	
	
}
