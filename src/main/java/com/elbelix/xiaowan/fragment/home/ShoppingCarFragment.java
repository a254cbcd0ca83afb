/*
 * Shopping-cart screen: each onResume either shows a no-network panel or asks the server for the
 * cart. A successful reply fills ShopingCarAdapter, stores the total item quantity under count in
 * shared preferences and signals HomeActivity.handler; an empty cart also fetches recommended
 * goods into a horizontal list. The adapter reports totals and check-all state back through
 * carAdapterListener, and settle opens order confirmation only when the last reply had a receive
 * address. fail() and loadFlag decide which panel shows after an error.
 */
package com.elbelix.xiaowan.fragment.home;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.activity.mine.MyCollectionActivity;
import com.elbelix.xiaowan.activity.order.ConfirmOrderActivity;
import com.elbelix.xiaowan.adapter.order.RecommendedAdapter;
import com.elbelix.xiaowan.adapter.order.ShopingCarAdapter;
import com.elbelix.xiaowan.fragment.BaseTitleFragment;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.vo.ShoppingCarResult;
import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.ShoppingCarOrderInfo2;
import com.android.custom.widget.hlistview.widget.HListView;

import java.util.ArrayList;

public class ShoppingCarFragment extends BaseTitleFragment implements View.OnClickListener {
	public int back_goodsId;

	/**
	 * 商品列表
	 */
	private ListView mListView;

	// 全选 结算 空视图
	private View checkAlllayout, goToPay, emptyView;
	private ImageView checkAllMarker;
	private TextView checkText, totalPrice, orderCount;
	private ShopingCarAdapter mCarAdapter;
	private RecommendedAdapter mAdapter;
	private ArrayList<ShoppingCarOrderInfo2> orderInfos; // 购物车商品

	private String uId;
	private View view;
	public Handler handler;

	/**
	 * Copied from the last non-empty cart reply; 0, the default, makes settle show an address
	 * dialog instead of opening ConfirmOrderActivity.
	 */
	private int haveReceiveAddress;

	private View haveALook, myCollection;

	private HListView recommend;

	private View ic_net, rel_car;
	private TextView no_net_btn;
	/**
	 * Set true by a successful load or by a failure while offline; fail() sets it back to false on
	 * an online failure that follows.
	 */
	private Boolean loadFlag = false;

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The base class builds the title bar and content container; addView puts the cart layout
		// into it, so all lookups below go through root.
		LinearLayout root = (LinearLayout) super.onCreateView(inflater,
				container, savedInstanceState);

		setTitleEnable(View.VISIBLE);
		setTopBarBg(R.color.white);
		setLeftImgClickListener(myClick);
		setTitleText("购物车");

		addView(inflater.inflate(R.layout.activity_shopping_car, null));
		view = root;
		uId = PreferUtils.getUid(getActivity());

		mListView = (ListView) view.findViewById(R.id.goods_list);
		ic_net = view.findViewById(R.id.ic_net);
		rel_car = view.findViewById(R.id.rel_car);
		no_net_btn = (TextView) view.findViewById(R.id.no_net_btn);
		no_net_btn.setText("重新加载");

		no_net_btn.setPadding(15, 15, 15, 15);
		no_net_btn.setBackgroundResource(R.drawable.slc_white_grey);
		// The retry button reloads the cart directly, without the connectivity check onResume
		// makes.
		no_net_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				requestShoppingCarGoods();

			}
		});

		to_top = (ImageView) view.findViewById(R.id.to_top);
		to_top.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				mListView.setSelection(0);
			}
		});
		WindowManager windowManager = getActivity().getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		// Screen height in pixels, the unit for deciding when the back-to-top button appears.
		screen_height = display.getHeight();

		mCarAdapter = new ShopingCarAdapter(getActivity());
		mListView.setAdapter(mCarAdapter);

		checkAlllayout = (View) view.findViewById(R.id.check_all);
		checkAllMarker = (ImageView) view.findViewById(R.id.check_all_img);
		checkText = (TextView) view.findViewById(R.id.check_all_text);

		totalPrice = (TextView) view.findViewById(R.id.total_price);
		orderCount = (TextView) view.findViewById(R.id.count);
		goToPay = view.findViewById(R.id.settle);
		emptyView = view.findViewById(R.id.empty_view);

		mCarAdapter.setShoppingCarAdapterListener(carAdapterListener);

		checkAlllayout.setOnClickListener(this);
		goToPay.setOnClickListener(this);

		mListView.setEmptyView(emptyView);

		recommend = (HListView) view.findViewById(R.id.recommends);

		haveALook = view.findViewById(R.id.heve_a_look);
		myCollection = view.findViewById(R.id.my_collection);

		mAdapter = new RecommendedAdapter(getActivity());
		recommend.setAdapter(mAdapter);
		// Estimates how far the list has scrolled from item heights recorded as items pass through
		// the first visible slot.
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			private SparseArray<ItemRecod> recordSp = new SparseArray<ItemRecod>(
					0);
			private int mCurrentfirstVisibleItem = 0;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

				mCurrentfirstVisibleItem = firstVisibleItem;
				View firstView = view.getChildAt(0);
				if (null != firstView) {
					// One record per position, refreshed whenever that position is first on
					// screen, keeping its latest height and top offset.
					ItemRecod itemRecord = recordSp.get(firstVisibleItem);
					if (null == itemRecord) {
						itemRecord = new ItemRecod();
					}
					itemRecord.height = firstView.getHeight();
					itemRecord.to_top = firstView.getTop();
					recordSp.append(firstVisibleItem, itemRecord);
				}
				// The back-to-top button shows once the estimate reaches two screen heights, e.g.
				// 3840 px on a 1920 px screen.
				if (getScrollY() >= screen_height * 2) {
					to_top.setVisibility(View.VISIBLE);
				} else {
					to_top.setVisibility(View.GONE);
				}
			}

			// 累加已滚过条目的高度，估算列表滚动距离
			private int getScrollY() {
				int height = 0;
				for (int i = 0; i < mCurrentfirstVisibleItem; i++) {
					ItemRecod itemRecod = recordSp.get(i);
					if (itemRecod != null) {
						height += itemRecod.height;
					}
				}
				ItemRecod itemRecod = recordSp.get(mCurrentfirstVisibleItem);
				if (null == itemRecod) {
					itemRecod = new ItemRecod();
				}
				// The first item's top is zero or negative when partly scrolled off, so
				// subtracting it adds the hidden part: recorded heights 300 and 300 with top -50
				// give 600 + 50 = 650. Positions never recorded, as after a fast fling, add 0, so
				// the estimate can fall short.
				return height - itemRecod.to_top;
			}

			class ItemRecod {

				int height = 0;
				int to_top = 0;
			}
		});

		// Public so other code can post what 111 to reload the cart; a new one is created in each
		// onCreateView.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 111:
					requestShoppingCarGoods();
					break;

				}
			}
		};
		haveALook.setOnClickListener(this);
		myCollection.setOnClickListener(this);
		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onResume() {
		super.onResume();
		// The cart is reloaded on every resume; offline, no request is sent and the no-network
		// panel replaces the cart.
		if (myTool.noNet(getActivity())) {
			rel_car.setVisibility(View.GONE);
			ic_net.setVisibility(View.VISIBLE);
		} else {
			requestShoppingCarGoods();
		}
	}

	private ShopingCarAdapter.OnShoppingCarAdapterListener carAdapterListener = new ShopingCarAdapter.OnShoppingCarAdapterListener() {

		@Override
		public void onTotalInfoUpdate(double totalPrices, int count) {
			totalPrice.setText(myTool.score(totalPrices + ""));
			orderCount.setText(String.valueOf(count));
		}

		@Override
		public void onCheckAll() {
			// Both check-all callbacks keep the same label and only swap the marker icon.
			checkText.setText("全选");
			checkAllMarker.setImageResource(R.drawable.check_selected_icon);
		}

		@Override
		public void onCancelCheckAll() {
			checkText.setText("全选");
			checkAllMarker.setImageResource(R.drawable.check_normal_icon);
		}
	};
	private ImageView to_top;
	private int screen_height;

	public void requestRecommended() {
		// Only logged-in users get recommendations; the user id comes from the shared preferences
		// key userId, empty if absent.
		if (PreferUtils.getLoginState(mContext)) {
			ServerApi.getEmptyShoppingCarRecommended(XiaoWanApp.pf.getString(
					"userId", ""), new HttpResponseHander<ShoppingCarResult>(
					getActivity(), ShoppingCarResult.class) {

				@Override
				public void onSuccess(Callback result) {
					rel_car.setVisibility(View.VISIBLE);
					ic_net.setVisibility(View.GONE);
					if (mAdapter.getData() != null) {

						// Old recommendations are removed before the new proList is added, so
						// repeated empty-cart loads do not accumulate items.
						mAdapter.remove(mAdapter.getData());
					}

					ShoppingCarResult shoppingCarResult = (ShoppingCarResult) result;

					mAdapter.addCarDatas(shoppingCarResult.proList);
				}

				@Override
				public void onFailure(int errorCode) {
					fail(errorCode);
				}
			});
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.check_all:
			mCarAdapter.toggleCheckAll();
			break;
		case R.id.settle:
			// Either way the checked orders, goods count and total price are passed on, to
			// ConfirmOrderActivity as extras or to the address dialog.
			if (haveReceiveAddress != 0) {
				Intent intent = new Intent(getActivity(),
						ConfirmOrderActivity.class);
				intent.putExtra("extra_orders", mCarAdapter.getCheckOrder());
				intent.putExtra("extra_count", mCarAdapter.getGoodsCount());
				intent.putExtra("extra_price", mCarAdapter.getTotalPrice());
				startActivity(intent);
			} else {
				myTool.payProgressDialog(mCarAdapter.getCheckOrder(),
						mCarAdapter.getGoodsCount(),
						mCarAdapter.getTotalPrice(), "温馨提示", "您的收货地址为空，请添加地址。",
						getActivity());
			}
			break;
		case R.id.heve_a_look:
			Intent intent_type = new Intent(getActivity(), HomeActivity.class);
			intent_type.putExtra("fragment_show", "type");
			startActivity(intent_type);

			break;
		case R.id.my_collection:

			startActivity(new Intent(getActivity(), MyCollectionActivity.class));
			break;
		}
	}

	/**
	 * 获取购物车商品
	 */
	public void requestShoppingCarGoods() {
		// Reset before the request so a check-all flag from the previous data does not carry over.
		mCarAdapter.isCheckAll = false;
		ServerApi.queryShoppingCarGoods(
				XiaoWanApp.pf.getString("userId", ""),
				new HttpResponseHander<ShoppingCarResult>(null,
						ShoppingCarResult.class) {

					@Override
					public void onSuccess(Callback result) {
						loadFlag = true;
						rel_car.setVisibility(View.VISIBLE);
						ic_net.setVisibility(View.GONE);
						ShoppingCarResult carResult = (ShoppingCarResult) result;

						// A null list counts as an empty cart.
						int size = carResult.cartList == null ? 0
								: carResult.cartList.size();
						if (size > 0) {
							int mprocount = 0;
							for (int i = 0; i < size; i++) {
								int j = carResult.cartList.get(i).procount;
								// Sums procount over all lines, e.g. lines with 3 and 1 give 4,
								// saved under count before message 110 goes to HomeActivity; an
								// empty cart sends 101 and leaves the stored count unchanged.
								mprocount += j;
							}
							XiaoWanApp.pf.edit()
									.putInt("count", mprocount).commit();
							if (HomeActivity.handler != null) {
								HomeActivity.handler.sendEmptyMessage(110);
							}
						} else {
							if (HomeActivity.handler != null) {
								HomeActivity.handler.sendEmptyMessage(101);
							}
						}

						if (carResult.cartList == null
								|| carResult.cartList.size() == 0) {// 购物车空
							// The adapter still receives the empty or null list, and
							// haveReceiveAddress keeps its earlier value.
							requestRecommended();
							mCarAdapter.setData(carResult.cartList);// 购物车没有数据
						} else {
							mCarAdapter.setData(carResult.cartList);// 购物车有数据
							// Clearing isCheckAll right before toggleCheckAll makes the toggle
							// start from the unchecked state, whatever the previous load left.
							mCarAdapter.isCheckAll = false;
							haveReceiveAddress = carResult.haveReceiveAddress;
							mCarAdapter.toggleCheckAll();
							orderInfos = carResult.cartList;
						}
					}

					@Override
					public void onFailure(int errorCode) {
						fail(errorCode);

					}

				});
	}

	/**
	 * Whatever loadFlag holds, an online failure passes errorCode to myTool.gosonConnect and keeps
	 * the cart shown, while an offline one shows the no-network panel. The flag only decides its
	 * own next value: true after an offline failure, false after an online failure that follows a
	 * true state.
	 */
	public void fail(int errorCode) {
		if (!loadFlag) {
			if (!myTool.noNet(getActivity())) {
				myTool.gosonConnect(mContext, errorCode);
				rel_car.setVisibility(View.VISIBLE);
				ic_net.setVisibility(View.GONE);
			} else {
				loadFlag = true;
				rel_car.setVisibility(View.GONE);
				ic_net.setVisibility(View.VISIBLE);
			}
		} else {
			if (!myTool.noNet(getActivity())) {
				loadFlag = false;
				myTool.gosonConnect(mContext, errorCode);
				rel_car.setVisibility(View.VISIBLE);
				ic_net.setVisibility(View.GONE);

			} else {
				rel_car.setVisibility(View.GONE);
				ic_net.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Attached to the title bar's left image in onCreateView; a tap finishes mContext.
	 */
	View.OnClickListener myClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			mContext.finish();
		}
	};

}
