/*
 * Shows the customer-service screen: a titled layout with a back image, whose list view is filled
 * by a ServiceAdapter built for this activity.
 */
package com.elbelix.xiaowan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.adapter.ServiceAdapter;

public class ServiceActivity extends BaseTitleActivity {
	private ListView mListView;
	private ServiceAdapter mServiceAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLeftImgEnable(View.VISIBLE);
		setTitleText("客服");
		// The layout must be set before findViewById can locate the list.
		setContentViewWithTop(R.layout.activity_list);
		mListView = (ListView) findViewById(R.id.list);
		mServiceAdapter = new ServiceAdapter(this);
		mListView.setAdapter(mServiceAdapter);
	}
}
