/*
 * Shows the user's browsing trace as a paged pull-to-refresh list and lets the user clear it.
 * onCreate loads page 1 with pulling disabled, and each successful response picks the pull mode.
 * Pulling up fetches page pagecount, and pulling down reloads page 1. The right title text opens a
 * confirm dialog; confirming clears the trace on the server and then empties the adapter. Tapping
 * a row opens the goods detail screen for that item.
 */
package com.elbelix.xiaowan.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.GoodsDetailActivity;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.adapter.GoodsSimpleAdapter;
import com.elbelix.xiaowan.dialog.ConfirmDialog;
import com.elbelix.xiaowan.net.ResponseHandler;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.vo.TraceResult;
import com.elbelix.xiaowan.vo.bean.ShoppingCarOrder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MyTraceActivity extends BaseTitleActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {

	private GoodsSimpleAdapter mSimpleAdapter;
	private PullToRefreshListView mListView;
	/**
	 * Next page to request on pull-up. It only moves forward when a response is not the last page.
	 */
	private int pagecount = 1;
	private int pageSize = 10;

	/**
	 * True only for the first request, so showLoading receives true once. onCreate sets it to
	 * false right after that call.
	 */
	private boolean initial = true;
	private Intent intent;
	private ConfirmDialog mDialog;

	@SuppressLint("ResourceAsColor")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		intent = new Intent();
		setLeftImgEnable(View.VISIBLE);
		setLeftImgClickListener(myClick);
		setTitleText("我的足迹");
		setRightText("清空");
		setRightTextEnable(View.VISIBLE);
		setRightTextColor(R.color.week_black3);
		setContentViewWithTop(R.layout.activity_my_trace);
		setRightTextClickListener(this);

		mSimpleAdapter = new GoodsSimpleAdapter(this);

		mListView = (PullToRefreshListView) findViewById(R.id.trace_list);
		// Pulling stays off until the first successful or failed response sets a mode.
		mListView.setMode(PullToRefreshBase.Mode.DISABLED);
		mListView.setOnRefreshListener(this);

		mListView.getRefreshableView().setFooterDividersEnabled(false);
		mListView.getRefreshableView().setHeaderDividersEnabled(false);

		mListView.setAdapter(mSimpleAdapter);
		requestMyTracesByIds(1);
		initial = false;

		mDialog = new ConfirmDialog(this);

		mListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Rows are ShoppingCarOrder items, and the row's hsproid goes to
				// GoodsDetailActivity as extra_goods_id.
				ShoppingCarOrder mCarOrderInfo = (ShoppingCarOrder) parent.getItemAtPosition(position);
				Intent intent = new Intent(MyTraceActivity.this, GoodsDetailActivity.class);
				intent.putExtra("extra_goods_id", mCarOrderInfo.hsproid);
				startActivity(intent);
			}
		});
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(111, intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	View.OnClickListener myClick = new View.OnClickListener() {
		public void onClick(View arg0) {
			setResult(111, intent);
			finish();
		}
	};

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.right_text:
			// With an empty adapter the button does nothing. Otherwise the dialog asks first, and
			// cancel leaves the list as it is.
			if (mSimpleAdapter.getCount() != 0) {
				mDialog.setMessage("确定要清空你的足迹吗？");
				mDialog.setListner(new ConfirmDialog.OnConfirmListner() {

					@Override
					public void confirm() {
						clearTrace();
					}

					@Override
					public void cancel() {

					}
				});
				mDialog.show();
			}
			break;
		}

	}

	/**
	 * The adapter is emptied only after the server reports success. On failure the list stays and
	 * only the loading view is dismissed.
	 */
	private void clearTrace() {
		showLoading();
		ServerApi.clearMyTrace(XiaoWanApp.pf.getString("userId", ""), new ResponseHandler<com.elbelix.xiaowan.vo.base.Callback>(this, com.elbelix.xiaowan.vo.base.Callback.class) {

			@Override
			public void onFailure(int errorCode) {
				dismissLoading();
			}

			@Override
			public void onSuccess(com.elbelix.xiaowan.vo.base.Callback result) {
				dismissLoading();
				mSimpleAdapter.clean();
			}
		});
	}

	private void requestMyTracesByIds(final int page) {
		showLoading(initial);
		Log.wtf("足迹", "足迹");
		ServerApi.queryMyTrace(XiaoWanApp.pf.getString("userId", ""), page, new ResponseHandler<TraceResult>(this, TraceResult.class) {

			@Override
			public void onSuccess(TraceResult traceResult) {
				dismissLoading();
				mListView.onReset();
				mListView.onRefreshComplete();
				// Page 1 is a full reload, so the current rows are removed before the new ones are
				// added.
				if (page == 1) {
					mSimpleAdapter.remove(mSimpleAdapter.getData());
				}
				// Reaching totalPage leaves only pull-down enabled, so no later page can be
				// requested. With totalPage 3: page 1 sets pagecount to 2 and enables both
				// directions, page 2 sets it to 3, and page 3 matches and turns pull-up off.
				if (page == traceResult.totalPage) {
					mSimpleAdapter.addDatas(traceResult.productList);
					mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				} else {
					mSimpleAdapter.addDatas(traceResult.productList);
					pagecount = page + 1;
					mListView.setMode(PullToRefreshBase.Mode.BOTH);
				}
			}

			@Override
			public void onFailure(int errorCode) {
				dismissLoading();
				mListView.onReset();
				// Both directions are enabled on failure so the user can retry either way.
				// pagecount is unchanged, so pulling up asks for the same page again.
				mListView.setMode(PullToRefreshBase.Mode.BOTH);
				mListView.onRefreshComplete();
			}
		});
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The label shows the current date and time, abbreviated, as the last update time.
		String label = DateUtils.formatDateTime(this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		requestMyTracesByIds(1);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		requestMyTracesByIds(pagecount);
	}

}
