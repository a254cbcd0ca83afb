/*
 * Shows the goods of one category in a paged grid. The user can sort by popularity, sales or
 * price, and filter by brand and price range in a side menu. Each request sends the current sort,
 * direction and filter fields, so every change reloads from page 1. The success callback chooses
 * which pull directions the grid allows, based on the page just loaded compared with the result's
 * pageSize. It also advances pageCount, which pull-up uses to fetch the next page.
 */
package com.elbelix.xiaowan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.base.BaseLazyLoadGridAcitivity;
import com.elbelix.xiaowan.adapter.GoodsSortListAdapter;
import com.elbelix.xiaowan.menu.FilterMenu;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.vo.GoodsListResult;
import com.elbelix.xiaowan.vo.base.Callback;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

/**
 * 分类商品列表：按人气、销量、价格排序，右侧抽屉按品牌和价格筛选
 */
public class GoodsSortActivity2 extends BaseLazyLoadGridAcitivity {
	public static final String TAG = "GoodsSortActivity2";
	/**
	 * sortWords sent to getGoodsSrot: 0 人气, 1 销量, 2 价格. updown: 0 降序 (high first), 1 升序;
	 * only the price sort toggles it.
	 */
	private static final int SORT_POPULAR = 0;
	private static final int SORT_SELL = 1;
	private static final int SORT_PRICE = 2;
	private GoodsSortListAdapter mAdapter;
	private PullToRefreshGridView mGridView;
	private FilterMenu mFilterMenu;
	private TextView popularText, sellText, priceText;
	private ImageView priceSign;
	/**
	 * Sent to the server as text. The parsed int form, clfid, goes to the adapter and the filter
	 * menu.
	 */
	private String typeId;
	/**
	 * Null until the filter menu reports a change, and passed on to the request as they are.
	 */
	private String brandIds, minPrice, maxPrice;
	private int sortWays = SORT_POPULAR;
	private int updown = 0;
	/**
	 * The next page for pull-up. It advances only after a page succeeds with more pages left, so a
	 * failed pull-up retries the same page.
	 */
	private int pageCount = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLeftImgEnable(View.VISIBLE);
		setTitleText("商品列表");
		setRightImgEnable(View.VISIBLE);
		setRightImgRes(R.drawable.filter);
		setRightImgClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mFilterMenu.toggleMenu();
			}
		});
		setContentViewWithTop(R.layout.activity_goods_sort2);
		// AdHolder passes the id as a String, every other caller as an int.
		typeId = String.valueOf(getIntent().getExtras().get("extra_type_id"));
		// Stays 0 when the id is not a number.
		int clfid = 0;
		try {
			clfid = Integer.parseInt(typeId);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		popularText = (TextView) findViewById(R.id.popular_text);
		sellText = (TextView) findViewById(R.id.sell_text);
		priceText = (TextView) findViewById(R.id.price_text);
		priceSign = (ImageView) findViewById(R.id.price_sign);
		findViewById(R.id.popular).setOnClickListener(this);
		findViewById(R.id.sell).setOnClickListener(this);
		findViewById(R.id.price).setOnClickListener(this);
		mGridView = (PullToRefreshGridView) findViewById(R.id.goods_list);
		mAdapter = new GoodsSortListAdapter(this, clfid);
		// Pulling is off until the first response sets the mode.
		mGridView.setMode(PullToRefreshBase.Mode.DISABLED);
		mGridView.setOnRefreshListener(this);
		mGridView.setAdapter(mAdapter);
		mGridView.setEmptyView(findViewById(R.id.empty_view));
		mFilterMenu = new FilterMenu(this);
		mFilterMenu.setClffatherid(clfid);
		mFilterMenu.setChangeListener(new FilterMenu.OnMenuChangeListener() {
			@Override
			public void onChange(int oldState, int newState, String checkedIds,
					String min, String max) {
				// A filter change keeps the current sort and starts again from page 1.
				brandIds = checkedIds;
				minPrice = min;
				maxPrice = max;
				showLoading();
				requestGoods(1);
			}
		});
		showSortBar();
		showLoading();
		requestGoods(1);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.popular:
			// Popularity and sales always use direction 0. changeSort ignores the tap when that
			// sort is already active.
			changeSort(SORT_POPULAR, 0);
			break;
		case R.id.sell:
			changeSort(SORT_SELL, 0);
			break;
		case R.id.price:
			// 第一次按价格从低到高，再点切换升降序
			changeSort(SORT_PRICE, sortWays == SORT_PRICE ? 1 - updown : 1);
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		if (mFilterMenu.isMenuVisible()) {
			mFilterMenu.toggleMenu();
		} else {
			super.onBackPressed();
		}
	}

	private void changeSort(int sort, int upOrDown) {
		// A tap that changes neither the sort nor the direction sends no request.
		if (sort == sortWays && upOrDown == updown) {
			return;
		}
		sortWays = sort;
		updown = upOrDown;
		showSortBar();
		showLoading();
		requestGoods(1);
	}

	/**
	 * 选中的排序项标红，价格排序时显示升降箭头
	 */
	private void showSortBar() {
		popularText.setTextColor(getResources().getColor(
				sortWays == SORT_POPULAR ? R.color.dark_red : R.color.week_black));
		sellText.setTextColor(getResources().getColor(
				sortWays == SORT_SELL ? R.color.dark_red : R.color.week_black));
		priceText.setTextColor(getResources().getColor(
				sortWays == SORT_PRICE ? R.color.dark_red : R.color.week_black));
		if (sortWays == SORT_PRICE) {
			priceSign.setVisibility(View.VISIBLE);
			priceSign.setImageResource(updown == 1 ? R.drawable.arrow_up
					: R.drawable.arrow_down);
		} else {
			priceSign.setVisibility(View.GONE);
		}
	}

	/**
	 * 按当前分类、排序和筛选条件请求商品
	 */
	private void requestGoods(final int page) {
		ServerApi.getGoodsSrot(typeId, brandIds, page, sortWays, updown,
				minPrice, maxPrice, new HttpResponseHander<GoodsListResult>(
						this, GoodsListResult.class) {
					@Override
					public void onSuccess(Callback result) {
						dismissLoading();
						mGridView.onRefreshComplete();
						GoodsListResult listResult = (GoodsListResult) result;
						// Page 1 replaces the grid's contents; any later page is added after them.
						if (page == 1) {
							mAdapter.clean();
						}
						mAdapter.addDatas(listResult.prolist);
						// pageSize is treated as the number of the last page. With pageSize 3,
						// page 1 sets pageCount to 2; page 3 allows only pull-down from then on.
						if (page >= listResult.pageSize) {
							mGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						} else {
							mGridView.setMode(PullToRefreshBase.Mode.BOTH);
							pageCount = page + 1;
						}
					}

					@Override
					public void onFailure(int errorCode) {
						// On failure the mode and pageCount are left as they were; the pull
						// indicator and loading view are only closed.
						dismissLoading();
						mGridView.onRefreshComplete();
					}
				});
	}

	@Override
	public void onPullDown() {
		// Pull-down reloads page 1 with the current sort and filters.
		requestGoods(1);
	}

	@Override
	public void onPullUp() {
		requestGoods(pageCount);
	}

}
