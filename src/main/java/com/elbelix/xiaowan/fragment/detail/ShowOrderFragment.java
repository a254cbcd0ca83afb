/*
 * Lists show-order entries for one goods id in an XListView, loading page 1 on creation and the
 * next page on each load-more. Requests go out only when PreferUtils reports a login; otherwise
 * load-more shows a login prompt. pageCount holds the next page to fetch and advances after each
 * success. Load-more is switched on only after a full page of pageSize items, and pull-to-refresh
 * stays disabled.
 */
package com.elbelix.xiaowan.fragment.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.GoodsDetailActivity;
import com.elbelix.xiaowan.adapter.detail.ShowOrderAdapter;
import com.elbelix.xiaowan.fragment.BaseProgressFragment;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.tools.MyTool;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.detail.ShowOrderResult;
import com.elbelix.xiaowan.vo.detail.bean.Commentinfo;
import com.android.custom.widget.xlistview.XListView;

public class ShowOrderFragment extends BaseProgressFragment implements
		XListView.IXListViewListener {

	public static final String TAG = "PublicBookFragment";

	private View mRoot, emptyView;
	public XListView orderList;
	private ShowOrderAdapter mAdapter;

	private OnLoadInfoListener mInfoListener;

	/**
	 * Next page to request: starts at 1 and is set to pageNum + 1 after each successful load.
	 */
	private int pageCount = 1;
	/**
	 * Compared with the returned count to decide whether another page may exist.
	 */
	private int pageSize = 10;

	public interface OnLoadInfoListener {
		void onShowOrderInfoLoaded(Commentinfo showOrder);
	}

	private int goodsId;

	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}

	public MyTool myTool;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		myTool = new MyTool();
		mRoot = inflater.inflate(R.layout.fragment_show_order, null);

		orderList = (XListView) mRoot.findViewById(R.id.show_order_list);
		emptyView = mRoot.findViewById(R.id.empty_view);
		orderList.setXListViewListener(this);
		orderList.setHeaderDividersEnabled(false);
		orderList.setFooterDividersEnabled(false);
		orderList.setPullRefreshEnable(false);
		// Stays off until a response shows a full page.
		orderList.setPullLoadEnable(false);
		mAdapter = new ShowOrderAdapter(getActivity());
		orderList.setEmptyView(emptyView);
		orderList.setAdapter(mAdapter);
		requestShowOrder(1);
		initial = false;

		myTool.topShow(
				orderList,
				((GoodsDetailActivity) getActivity()).mTopFragment.mScrollView
						.getMeasuredHeight(),
				((GoodsDetailActivity) getActivity()).top, getActivity());
		return mRoot;
	}

	private boolean initial = true;

	private void requestShowOrder(final int pageNum) {
		// When not logged in, no request is sent, so the list stays empty and load-more stays off.
		if(PreferUtils.getLoginState(mContext)){
		ServerApi
				.getShowOrder(
						uId,
						goodsId,
						pageNum,
						new HttpResponseHander<ShowOrderResult>(getActivity(),
								ShowOrderResult.class) {

							@Override
							public void onSuccess(Callback result) {
								orderList.stopLoadMore();
								ShowOrderResult r = (ShowOrderResult) result;
								// Page 1 replaces the list, and later pages are appended to it.
								if (pageNum == 1) {
									mAdapter.setData(r.commentlist);
								} else {
									mAdapter.addDatas(r.commentlist);

								}
								int itemSize = 0;

								itemSize = r.commentlist == null ? 0
										: r.commentlist.size();

								// A reply of 10 items enables load-more, so page pageNum + 1 is
								// requested next, while a reply of 7 items disables it.
								if (itemSize < pageSize) {
									orderList.setPullLoadEnable(false);
								} else {
									orderList.setPullLoadEnable(true);
								}

								pageCount = pageNum + 1;
							}

							@Override
							public void onFailure(int errorCode) {
								// pageCount is unchanged on failure, so re-enabling load-more lets
								// the same page be requested again.
								orderList.setPullLoadEnable(true);
								orderList.stopLoadMore();
							}
						});
		}
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		if(PreferUtils.getLoginState(mContext)){
		requestShowOrder(pageCount);
		}else{
			// Shows a prompt asking the user to log in first.
			Toast.makeText(mContext, "您还未登录，请先登录", Toast.LENGTH_LONG).show();
		}
	}

}
