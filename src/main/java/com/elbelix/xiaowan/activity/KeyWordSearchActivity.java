/*
 * Keyword search screen: hot words from the server fill a tag list and the search hint, and a
 * keyword typed in the editor or a tapped tag loads pages of matching goods into a pull-to-refresh
 * grid. requestGoodsByKeyWords always takes the page explicitly; page 1 replaces the adapter's
 * data and later pages append, while pageCount keeps the next page for onPullUp. mCurentTagIndex
 * holds the id of the last tapped tag, so tapping it again does nothing, and the cancel button
 * clears both the results and that id. Pulling stays disabled until a search reports more pages.
 */
package com.elbelix.xiaowan.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.base.BaseLazyLoadGridAcitivity;
import com.elbelix.xiaowan.adapter.GoodsSortListAdapter;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.elbelix.xiaowan.utils.Utils;
import com.elbelix.xiaowan.vo.HotWordResult;
import com.elbelix.xiaowan.vo.SearchResult;
import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.HotWordsInfo;
import com.android.custom.widget.tagview.Tag;
import com.android.custom.widget.tagview.TagListView;
import com.android.custom.widget.tagview.TagView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;

public class KeyWordSearchActivity extends BaseLazyLoadGridAcitivity {
	public static final String TAG = "KeyWordSearchActivity";
	private GoodsSortListAdapter mAdapter;
	private TagListView mTagVeiw;
	private PullToRefreshGridView mGridView;
	private View emptyView;
	/**
	 * -1 means no tag is current, so a tap on any tag starts a search.
	 */
	private int mCurentTagIndex = -1;
	private int pageCount = 1;
	/**
	 * True until the first hot-word response succeeds or fails; it is passed to showLoading.
	 */
	private boolean isInitial = true;

	@SuppressLint("ResourceAsColor")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLeftImgEnable(View.VISIBLE);
		setTitleTextEnable(View.GONE);
		setSearchBarEnable(View.GONE);
		setTopLineEnable(View.GONE);
		setRightTextEnable(View.VISIBLE);
		setKeyWordEditorEnable(View.VISIBLE);
		setRightText("取消");
		setRightTextColor(R.color.week_black3);
		setKeyWordSearchHintText("搜索你想要的宝贝");
		setRightTextClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel empties the grid and stops pulling; resetting the tag index lets the same
				// tag be searched again.
				mAdapter.clean();
				mGridView.setMode(PullToRefreshBase.Mode.DISABLED);
				mCurentTagIndex = -1;
				emptyView.setVisibility(View.VISIBLE);
			}
		});
		setContentViewWithTop(R.layout.activity_key_word_search);
		// Must run before setEmptyView below, because initialHotTags is where emptyView is
		// assigned.
		initialHotTags();
		mGridView = (PullToRefreshGridView) findViewById(R.id.goods_list);
		mAdapter = new GoodsSortListAdapter(this);
		// Pulling is off until a search result says more pages exist.
		mGridView.setMode(PullToRefreshBase.Mode.DISABLED);
		mGridView.setOnRefreshListener(this);
		mGridView.setAdapter(mAdapter);
		mGridView.setEmptyView(emptyView);
		setKeyWordsActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Any of these editor actions searches from page 1; returning false leaves the
				// editor's default handling in place.
				if (actionId == EditorInfo.IME_ACTION_SEARCH
						|| actionId == EditorInfo.IME_ACTION_SEND
						|| actionId == EditorInfo.IME_ACTION_NEXT
						|| actionId == EditorInfo.IME_ACTION_DONE) {
					requestGoodsByKeyWords(1, getkeyWordEditorText());
					Utils.collapseSoftInputMethod(KeyWordSearchActivity.this);
				}
				return false;
			}
		});
	}

	/**
	 * 初始化热词标签
	 */
	private void initialHotTags() {
		emptyView = findViewById(R.id.empty_view);
		emptyView.setVisibility(View.GONE);
		mTagVeiw = (TagListView) findViewById(R.id.key_word_layout);
		mTagVeiw.setTagLayoutId(R.layout.tag_key_word);
		requestHotWords();
		mTagVeiw.setOnTagClickListener(new TagListView.OnTagClickListener() {
			@Override
			public void onTagClick(TagView view, Tag tag) {
				// The tag title is also written into the editor, so later pull refreshes search
				// the same keyword.
				if (mCurentTagIndex != tag.getId()) {
					setKeyWordSearchText(tag.getTitle());
					mCurentTagIndex = tag.getId();
					requestGoodsByKeyWords(1, tag.getTitle());
					XiaoWanApp.imm.hideSoftInputFromWindow(mTagVeiw
							.getWindowToken(), 0);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		}
	}

	/**
	 * 按关键词搜索商品
	 */
	private void requestGoodsByKeyWords(final int page, String keywords) {
		ServerApi.reuquestSearchByKeyWords(keywords, page,
				new HttpResponseHander<SearchResult>(this, SearchResult.class) {
					@Override
					public void onSuccess(Callback result) {
						mGridView.onRefreshComplete();
						SearchResult searchResult = (SearchResult) result;
						// Page 1 empties the adapter first, so a new search replaces the old
						// results instead of appending to them.
						if (page == 1) {
							mAdapter.remove(mAdapter.getData());
						}
						if (searchResult.Prolist == null
								|| searchResult.Prolist.size() == 0) {
							// The toast only reports the empty result; the adapter is still
							// updated below.
							new ToastUtils().show(KeyWordSearchActivity.this,
									"未搜索到相关商品");
						}
						// pageSize is treated here as the last page number: page 2 with pageSize 2
						// disables pulling, while page 1 with pageSize 3 enables both directions
						// and sets pageCount to 2.
						if (page == searchResult.pageSize) {
							mGridView.setMode(PullToRefreshBase.Mode.DISABLED);
							mAdapter.addDatas(searchResult.Prolist);
						} else {
							mGridView.setMode(PullToRefreshBase.Mode.BOTH);
							mAdapter.addDatas(searchResult.Prolist);
							pageCount = page + 1;
						}
					}

					@Override
					public void onFailure(int errorCode) {
						mGridView.onRefreshComplete();
					}
				});
	}

	/**
	 * 获取热门搜索词，第一个作为输入框提示，其余作为标签
	 */
	private void requestHotWords() {
		showLoading(isInitial);
		ServerApi.getHotWords(new HttpResponseHander<HotWordResult>(this,
				HotWordResult.class) {

			@Override
			public void onSuccess(Callback result) {
				dismissLoading();
				HotWordResult searchResult = (HotWordResult) result;
				if (searchResult.keyWordslist != null) {
					ArrayList<Tag> mTags = new ArrayList<Tag>();
					for (int i = 0; i < searchResult.keyWordslist.size(); i++) {
						HotWordsInfo mHotWordsInfo = searchResult.keyWordslist
								.get(i);
						// The first hot word becomes only the editor hint, not a tag; for example,
						// five words give one hint and four tags.
						if (i == 0) {
							setKeyWordSearchHintText(mHotWordsInfo.svalue);
						} else {
							Tag mTag = new Tag();
							mTag.setTitle(mHotWordsInfo.svalue);
							mTags.add(mTag);
							mTag.setId(mHotWordsInfo.sid);
							mTag.setBackgroundResId(R.drawable.tag_key_word_normal);
						}
					}
					mTagVeiw.addTags(mTags);
					// The empty view is shown only once hot words have loaded into a non-null
					// list.
					emptyView.setVisibility(View.VISIBLE);
					isInitial = false;
				}
			}

			@Override
			public void onFailure(int errorCode) {
				dismissLoading();
				isInitial = false;
			}
		});
	}

	@Override
	public void onPullDown() {
		// Both pulls use the editor's current text, so editing without submitting changes what a
		// refresh searches.
		requestGoodsByKeyWords(1, getkeyWordEditorText());
	}

	@Override
	public void onPullUp() {
		requestGoodsByKeyWords(pageCount, getkeyWordEditorText());
	}

}
