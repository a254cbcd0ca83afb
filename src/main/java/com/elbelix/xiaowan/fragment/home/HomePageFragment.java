/*
 * Builds a home screen: a title bar laid over a pull-to-refresh list. The list's headers hold a
 * top carousel, a row of shortcut buttons, five product plates and four ad pagers that page back
 * and forth on their own, and its rows are daily recommendations. onActivityCreated finds the
 * views, starts four Handler loops that drive the pagers, and fires the carousel, plate, ad and
 * recommendation requests plus location. Every response is rendered and also serialized to an
 * app-private file, and on failure the last saved copy is read back and rendered, so the screen
 * can still fill while offline. onPause stops location and onDestroy stops the countdown, the
 * dialog and the paging loops.
 */
package com.elbelix.xiaowan.fragment.home;

import com.elbelix.xiaowan.Constant;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.ApplyAgentActivity;
import com.elbelix.xiaowan.activity.At_Location;
import com.elbelix.xiaowan.activity.At_User_Management;
import com.elbelix.xiaowan.activity.GoodsDetailActivity;
import com.elbelix.xiaowan.activity.GoodsSortActivity2;
import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.activity.IntegrationDetailActivity;
import com.elbelix.xiaowan.activity.ReceiveDiscountActivity;
import com.elbelix.xiaowan.activity.WebActivity;
import com.elbelix.xiaowan.activity.register.LoginActivity;
import com.elbelix.xiaowan.activity.video.VideoActivity;
import com.elbelix.xiaowan.adapter.Ad_Pager;
import com.elbelix.xiaowan.adapter.home.HomeFragmentAdapter;
import com.elbelix.xiaowan.dialog.HowToBeAgentDialog;
import com.elbelix.xiaowan.fragment.BaseTitleFragment;
import com.elbelix.xiaowan.fragment.home.holder.HomeHeaderHolder;
import com.elbelix.xiaowan.mode.Md_JSON;
import com.elbelix.xiaowan.mode.Md_Recomment;
import com.elbelix.xiaowan.mode.Md_requestAdv;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.net.ResponseHandler;
import com.elbelix.xiaowan.share.ShareDialog;
import com.elbelix.xiaowan.tools.MyTool;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.elbelix.xiaowan.vo.BecomAgentResult;
import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.home.HomeAdResult;
import com.elbelix.xiaowan.vo.home.RecResult;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.ref.SoftReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePageFragment extends BaseTitleFragment implements AMapLocationListener, OnClickListener, OnRefreshListener2<ListView> {

	public static final String TAG = "HomePageFragment";

	private HomeActivity activity;

	/**
	 * Reusable holders whose latest response is written with saveObject: raw plate JSON, raw
	 * sectional-ad JSON, the parsed carousel result and the parsed recommendation result, each to
	 * its own file.
	 */
	private Md_JSON md_json_plate = new Md_JSON();
	private Md_JSON md_json_requestAdv2 = new Md_JSON();
	private Md_requestAdv md_json_requestAdv = new Md_requestAdv();
	private Md_Recomment md_json_recomment = new Md_Recomment();

	/**
	 * Public so other code can reach the list; its refreshable ListView carries two header views,
	 * the carousel first and then hv_view.
	 */
	public PullToRefreshListView mListView;
	private HomeFragmentAdapter mFragmentAdapter;

	private HomeHeaderHolder mHeaderHolder;

	/**
	 * Shortcut icons and labels in hv_view; they are public and are only looked up here, never
	 * written by this class.
	 */
	public ImageView img_log_query, img_center, img_charge, img_special_project, img_vedio;
	private ImageView top;
	public TextView tv_log_query, tv_center, tv_charge, tv_special_project, tv_vedio;
	private TextView day_title, day_title2, time_hours, female_title, female_title2, man_title, man_title2, phone_title, phone_title2, chile_title, chile_title2;
	// 日版四个按钮
	private ImageView day_img, day_img2, day_img3, day_img4;
	// 女版七个按钮
	private ImageView female_img1, female_img2, female_img3, female_img4, female_img5, female_img6, female_img7;
	// 男版四个按钮
	private ImageView man_img, man_img2, man_img3, man_img4;
	// 手机四个按钮
	private ImageView phone_img, phone_img2, phone_img3, phone_img4;
	// 童装七个按钮
	private ImageView chile_img, chile_img2, chile_img3, chile_img4, chile_img5, chile_img6, chile_img7;
	private LinearLayout lay_log_query, lay_center, lay_charge, lay_special_project, lay_vedio;
	private RelativeLayout rel_vp_day, rel_vp_female, rel_vp_man, rel_vp_phone;
	// ViewPager
	private ViewPager vp_day, vp_female, vp_man, vp_phone;
	private Ad_Pager ad_day, ad_female, ad_man, ad_phone;

	private MyTool myTool;

	private HowToBeAgentDialog beAgentDialog;

	private PopupWindow pop;
	private LinearLayout pop_lin1;
	private LinearLayout lin_view;

	private ToastUtils toastUtils = new ToastUtils();

	/**
	 * Direction flags for the four pager loops: true moves toward the last page, false toward the
	 * first. They start true, so every pager first steps right.
	 */
	private Boolean right_day = true;
	private Boolean right_femali = true;
	private Boolean right_man = true;
	private Boolean right_phone = true;

	private LinearLayout layoutDots_day, layoutDots_female, layoutDots_man, layoutDots_phone;

	/**
	 * Page views for the four ad pagers, rebuilt from each sectional-ad response; the roll loops
	 * and the dot listeners read their sizes.
	 */
	private ArrayList<View> ls_view_day, ls_view_female, ls_view_man, ls_view_phone;

	/**
	 * One dot per page for each pager; the arrays are replaced whenever the page list is rebuilt.
	 */
	private ImageView[] mDots_day, mDots_female, mDots_man, mDots_phone;

	/**
	 * Countdown for the first plate's first item. A new timer replaces and cancels the old one on
	 * each plate parse, and onDestroy cancels it.
	 */
	public CountDownTimer count_down;
	private String flag;

	/**
	 * Drives the four paging loops through message codes 333, 444, 555 and 666; onDestroy sets it
	 * to null after clearing it.
	 */
	public Handler handler;

	private View hv_view;

	/**
	 * Full display height in pixels, read once; the scroll listener uses it for title fading and
	 * for the back-to-top threshold.
	 */
	private int screen_height;

	/**
	 * Puts the superclass title bar and the inflated fragment_home into one RelativeLayout, so the
	 * title can float over the list and fade in as the list scrolls.
	 */
	@Override
	public View onCreateView(LayoutInflater infalter, ViewGroup container, Bundle savedInstanceState) {

		LinearLayout title = (LinearLayout) super.onCreateView(infalter, container, savedInstanceState);
		setRightLinEnbale(View.VISIBLE);

		setLeftLinEnbale(View.VISIBLE);
		setLeftText("编辑");
		setLeftTextEnbale(View.VISIBLE);

		setSearchBarEnable(View.VISIBLE);
		// Starts the title almost fully transparent; the scroll listener raises the alpha to 255
		// at half a screen of scroll.
		setTitleAlpha(1);
		root_view.setBackgroundColor(getResources().getColor(R.color.dark_red));
		setRightLinClickListener(mClickListener);
		setLeftLinClickListener(mLeftClickListener);

		RelativeLayout root = new RelativeLayout(mContext);

		LayoutParams root_params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		root.setLayoutParams(root_params);

		root.setBackgroundColor(mContext.getResources().getColor(R.color.bg));

		root.addView(title);
		// Inserted at index 0 so the list draws beneath the title that was added first; a
		// RelativeLayout draws later children on top.
		root.addView(infalter.inflate(R.layout.fragment_home, container, false), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		// Builds the view tree and starts every load. The order matters: init() must create
		// hv_view before it is added as a header, and the handler must exist before the roll
		// messages are sent.
		View view = getView();
		myTool = new MyTool();
		// This is a separately constructed instance, not the hosting activity returned by
		// getActivity().
		activity = new HomeActivity();
		WindowManager wm = this.getActivity().getWindowManager();
		Display display = wm.getDefaultDisplay();
		screen_height = display.getHeight();

		ls_view_day = new ArrayList<View>();
		ls_view_female = new ArrayList<View>();
		ls_view_man = new ArrayList<View>();
		ls_view_phone = new ArrayList<View>();
		mHeaderHolder = new HomeHeaderHolder(getActivity());
		mFragmentAdapter = new HomeFragmentAdapter(mContext);

		top = (ImageView) view.findViewById(R.id.top);

		// The back-to-top button jumps to position 0, which is the carousel header.
		top.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mListView.getRefreshableView().setSelection(0);
			}
		});

		mListView = (PullToRefreshListView) view.findViewById(R.id.list);

		// Creates hv_view and fills every plate, shortcut, pager and dot-layout field; anything
		// that touches those fields depends on this call.
		init();

		// Header order sets positions: 0 is the carousel and 1 is hv_view. The setSelection(1) and
		// setSelection(3) jumps in mListener rely on this order.
		mListView.getRefreshableView().addHeaderView(mHeaderHolder.getHeader());

		mListView.getRefreshableView().addHeaderView(hv_view);

		mListView.setOnRefreshListener(this);

		// Pull-to-refresh stays off until the first recommendation request ends; both of its
		// callbacks switch the mode to PULL_FROM_START.
		mListView.setMode(Mode.DISABLED);
		mListView.setAdapter(mFragmentAdapter);
		mListView.getRefreshableView().setFooterDividersEnabled(false);
		// Estimates the absolute scroll offset, which ListView does not report, by recording the
		// height and top of each item as it becomes the first visible one.
		mListView.getRefreshableView().setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			// Maps an adapter position to the last height and top seen for that item when it was
			// first visible. Only items that were at some point the first visible one get an
			// entry.
			private SparseArray<ItemRecod> recordSp = new SparseArray<ItemRecod>(0);
			private int mCurrentfirstVisibleItem = 0;

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

				// The carousel only cycles while it is the first visible row, so it stops once it
				// scrolls off. This is also how cycling resumes after onStop.
				if (firstVisibleItem == 0) {
					mHeaderHolder.startAutoCycle();
				} else {
					mHeaderHolder.stopAutoCycle();
				}

				int scrollY = getScrollY();

				// The integer half of screen_height is the fade distance. With a height of 1920
				// the divisor is 960; a scrollY of 480 gives rate 0.5 and alpha 127, and 960 or
				// more is clamped to 255.
				float rate = (float) scrollY / ((screen_height) / 2);

				if (rate > 1)
					rate = 1;

				setTitleAlpha((int) (rate * 255));

				mCurrentfirstVisibleItem = firstVisibleItem;
				View firstView = view.getChildAt(0);
				if (null != firstView) {
					// Refreshes the record each time it is seen, so later height changes of that
					// row replace the old values.
					ItemRecod itemRecord = recordSp.get(firstVisibleItem);
					if (null == itemRecord) {
						itemRecord = new ItemRecod();
					}
					itemRecord.height = firstView.getHeight();
					itemRecord.top = firstView.getTop();
					recordSp.append(firstVisibleItem, itemRecord);
				}

				// The back-to-top button appears after three screens of scroll. With a height of
				// 1920 that is a scrollY of 5760 or more.
				if (scrollY >= 3 * screen_height) {

					top.setVisibility(View.VISIBLE);

				} else {

					top.setVisibility(View.GONE);
				}
			}

			// Adds the recorded heights of all positions above the first visible one, then
			// subtracts the first item's top, which is zero or negative. Example: rows 0 and 1 are
			// 300 and 200 tall and row 2 has top -50, giving 500 + 50 = 550. A row skipped by a
			// fast fling has no record and adds 0.
			private int getScrollY() {
				int height = 0;
				for (int i = 0; i < mCurrentfirstVisibleItem; i++) {
					ItemRecod itemRecod = recordSp.get(i);
					if (null != itemRecod) {
						height += itemRecod.height;
					}
				}
				ItemRecod itemRecod = recordSp.get(mCurrentfirstVisibleItem);
				if (null == itemRecod) {
					itemRecod = new ItemRecod();
				}
				return height - itemRecod.top;
			}

			class ItemRecod {
				int height = 0;
				int top = 0;
			}
		});

		// Each message code calls one pager's roll method, and that method posts the same code
		// again. Each pager therefore keeps one loop running until onDestroy clears the handler.
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 333:
					to_day_roll();
					break;
				case 444:
					to_female_roll();
					break;
				case 555:
					to_man_roll();
					break;
				case 666:
					to_phone_roll();
					break;
				default:
					break;
				}

			}
		};

		// All four loops start half a second after setup, before any ad data has arrived. With
		// empty page lists a tick does nothing but reschedule itself.
		handler.sendEmptyMessageDelayed(333, 500);
		handler.sendEmptyMessageDelayed(444, 500);
		handler.sendEmptyMessageDelayed(555, 500);
		handler.sendEmptyMessageDelayed(666, 500);
		// These requests finish asynchronously and in any order. Each one renders into its own
		// views, so they do not depend on one another.
		requestAdv(1, 1);
		location();
		requestAdv2(1, 2);
		getplatePro();
		viewPageChange();
		requestDailyRecomment();

	}

	/**
	 * Restores the title-bar listeners and refetches plate data. plate() then rebinds the shortcut
	 * and plate listeners, but only if a network is detected at that point.
	 */
	public void toClick() {
		setRightLinClickListener(mClickListener);

		setLeftLinClickListener(mLeftClickListener);

		getplatePro();
	}

	/**
	 * Replaces the title-bar, day-plate and shortcut listeners with a toast saying there is no
	 * network connection and asking the user to turn it on. The other plates' image listeners are
	 * left as they were.
	 */
	public void toNoClick() {
		setRightLinClickListener(mClickListener2);

		setLeftLinClickListener(mClickListener2);

		day_img.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				toastUtils.show(getActivity(), "无网络连接，请打开网络");
			}
		});

		day_img2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				toastUtils.show(getActivity(), "无网络连接，请打开网络");
			}
		});

		day_img3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				toastUtils.show(getActivity(), "无网络连接，请打开网络");
			}
		});

		day_img4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				toastUtils.show(getActivity(), "无网络连接，请打开网络");
			}
		});

		lay_log_query.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				toastUtils.show(getActivity(), "无网络连接，请打开网络");

			}
		});

		lay_center.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				toastUtils.show(getActivity(), "无网络连接，请打开网络");

			}
		});

		lay_vedio.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				toastUtils.show(getActivity(), "无网络连接，请打开网络");
			}
		});

		lay_charge.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				toastUtils.show(getActivity(), "无网络连接，请打开网络");
			}
		});
		lay_special_project.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				toastUtils.show(getActivity(), "无网络连接，请打开网络");

			}
		});

	}

	/**
	 * Share button: a logged-in user gets a non-cancelable share dialog with fixed text and link.
	 * Otherwise LoginActivity opens, tagged "home_share" under the "from_loging" extra.
	 */
	private final OnClickListener mClickListener = new OnClickListener() {

		@TargetApi(Build.VERSION_CODES.KITKAT)
		@Override
		public void onClick(View v) {

			if (PreferUtils.getLoginState(mContext)) {
				SoftReference<HomeActivity> mActivityReference = new SoftReference<HomeActivity>((HomeActivity) getActivity());

				ShareDialog mDialog = new ShareDialog(mActivityReference.get(), getActivity().getApplication());
				mDialog.setShareContent("下载小万APP", "你消费，我担保！全场正品，平台发货售后、社区服务连锁、一站式购物商城，天天惊喜等你哦！", null, null, "http://www.shop.example:10087/weshop/index.html");
				mDialog.setCancelable(false);
				mDialog.show();
			} else {

				Intent intent_share = new Intent(mContext, LoginActivity.class);

				intent_share.putExtra("from_loging", "home_share");

				startActivity(intent_share);

			}

		}
	};

	/**
	 * Opens At_Location from the left title area.
	 */
	private OnClickListener mLeftClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {

			Intent intent = new Intent(mContext, At_Location.class);
			mContext.startActivity(intent);

		}
	};

	/**
	 * Toggles the adapter's mode, then jumps to position 3 when the new mode is 1 and to position
	 * 1, the hv_view header, otherwise.
	 */
	private final OnClickListener mListener = new OnClickListener() {

		@Override
		public void onClick(View v) {

			mFragmentAdapter.toggleMode();
			if (mFragmentAdapter.getMode() == 1) {
				mListView.getRefreshableView().setSelection(3);
			} else {
				mListView.getRefreshableView().setSelection(1);
			}
		}
	};

	// 无网络时的点击提示
	private OnClickListener mClickListener2 = new OnClickListener() {

		@Override
		public void onClick(View v) {

			toastUtils.show(getActivity(), "无网络连接，请打开网络");
		}
	};

	// 页面切换时更新指示点
	public void viewPageChange() {
		vp_day.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				setCurrentDot(position % ls_view_day.size(), mDots_day);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		vp_female.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				setCurrentDot(position % ls_view_female.size(), mDots_female);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		vp_man.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				setCurrentDot(position % ls_view_man.size(), mDots_man);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		vp_phone.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				setCurrentDot(position % ls_view_phone.size(), mDots_phone);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	/**
	 * Pages vp_day back and forth, then reschedules itself after 3.5 s. With three pages starting
	 * at 0, the ticks go 0→1, 1→2 (which sets right_day false), 2→1, 1→0 (which sets it true
	 * again).
	 */
	private void to_day_roll() {
		if (ls_view_day.size() > 1) {
			int index = vp_day.getCurrentItem();

			if (right_day) {
				// When a user swipe has already reached the end, this tick only reverses direction
				// without moving, so that pager pauses for one extra interval.
				if (index == ls_view_day.size() - 1) {
					right_day = false;
				} else {
					vp_day.setCurrentItem(index + 1);
					// Reads the position back after setCurrentItem and turns around as soon as the
					// new page is an end page.
					if (vp_day.getCurrentItem() == ls_view_day.size() - 1) {
						right_day = false;
					} else {
						right_day = true;
					}
				}
			} else {
				if (index == 0) {
					right_day = true;
				} else {
					vp_day.setCurrentItem(index - 1);
					if (vp_day.getCurrentItem() == 0) {
						right_day = true;
					} else {
						right_day = false;
					}
				}
			}
		}

		// Reposted whether or not the pager moved, so the loop keeps running through empty or
		// single-page lists and picks up new data later.
		handler.sendEmptyMessageDelayed(333, 3500);
	}

	/**
	 * Same back-and-forth paging and 3.5 s reschedule as to_day_roll, for vp_female with
	 * right_femali.
	 */
	private void to_female_roll() {
		if (ls_view_female.size() > 1) {
			int index = vp_female.getCurrentItem();
			if (right_femali) {
				if (index == ls_view_female.size() - 1) {
					right_femali = false;
				} else {

					vp_female.setCurrentItem(index + 1);
					if (vp_female.getCurrentItem() == ls_view_female.size() - 1) {
						right_femali = false;
					} else {
						right_femali = true;
					}
				}
			} else {
				if (index == 0) {
					right_femali = true;
				} else {
					vp_female.setCurrentItem(index - 1);
					if (vp_female.getCurrentItem() == 0) {
						right_femali = true;
					} else {
						right_femali = false;
					}
				}
			}
		}

		handler.sendEmptyMessageDelayed(444, 3500);
	}

	/**
	 * Same back-and-forth paging and 3.5 s reschedule as to_day_roll, for vp_man with right_man.
	 */
	private void to_man_roll() {
		if (ls_view_man.size() > 1) {
			int index = vp_man.getCurrentItem();
			if (right_man) {
				if (index == ls_view_man.size() - 1) {
					right_man = false;
				} else {
					vp_man.setCurrentItem(index + 1);
					if (vp_man.getCurrentItem() == ls_view_man.size() - 1) {
						right_man = false;
					} else {
						right_man = true;
					}
				}
			} else {
				if (index == 0) {

					right_man = true;
				} else {
					vp_man.setCurrentItem(index - 1);
					if (vp_man.getCurrentItem() == 0) {
						right_man = true;
					} else {
						right_man = false;
					}
				}
			}
		}
		handler.sendEmptyMessageDelayed(555, 3500);
	}

	/**
	 * Same back-and-forth paging and 3.5 s reschedule as to_day_roll, for vp_phone with
	 * right_phone.
	 */
	private void to_phone_roll() {
		if (ls_view_phone.size() > 1) {
			int index = vp_phone.getCurrentItem();

			if (right_phone) {
				if (index == ls_view_phone.size() - 1) {
					right_phone = false;
				} else {
					vp_phone.setCurrentItem(index + 1);
					if (vp_phone.getCurrentItem() == ls_view_phone.size() - 1) {
						right_phone = false;
					} else {
						right_phone = true;
					}
				}
			} else {
				if (index == 0) {
					right_phone = true;
				} else {
					vp_phone.setCurrentItem(index - 1);
					if (vp_phone.getCurrentItem() == 0) {
						right_phone = true;
					} else {
						right_phone = false;
					}
				}
			}
		}
		handler.sendEmptyMessageDelayed(666, 3500);
	}

	/**
	 * Inflates hv_view with no parent, since it is added later as a list header, and caches every
	 * child view the plate and ad parsers write into.
	 */
	public void init() {
		hv_view = LayoutInflater.from(getActivity()).inflate(R.layout.hv_home, null);
		lay_log_query = (LinearLayout) hv_view.findViewById(R.id.lay_log_query);
		lay_center = (LinearLayout) hv_view.findViewById(R.id.lay_center);
		lay_charge = (LinearLayout) hv_view.findViewById(R.id.lay_charge);
		lay_special_project = (LinearLayout) hv_view.findViewById(R.id.lay_special_project);
		lay_vedio = (LinearLayout) hv_view.findViewById(R.id.lay_vedio);

		img_log_query = (ImageView) hv_view.findViewById(R.id.img_log_query);
		img_center = (ImageView) hv_view.findViewById(R.id.img_center);
		img_charge = (ImageView) hv_view.findViewById(R.id.img_charge);
		img_special_project = (ImageView) hv_view.findViewById(R.id.img_special_project);
		img_vedio = (ImageView) hv_view.findViewById(R.id.img_vedio);

		tv_log_query = (TextView) hv_view.findViewById(R.id.tv_log_query);
		tv_center = (TextView) hv_view.findViewById(R.id.tv_center);
		tv_charge = (TextView) hv_view.findViewById(R.id.tv_charge);
		tv_special_project = (TextView) hv_view.findViewById(R.id.tv_special_project);
		tv_vedio = (TextView) hv_view.findViewById(R.id.tv_vedio);
		// 日版四个按钮
		day_img = (ImageView) hv_view.findViewById(R.id.day_img);
		day_img2 = (ImageView) hv_view.findViewById(R.id.day_img2);
		day_img3 = (ImageView) hv_view.findViewById(R.id.day_img3);
		day_img4 = (ImageView) hv_view.findViewById(R.id.day_img4);
		// 女版七个按钮
		female_img1 = (ImageView) hv_view.findViewById(R.id.female_img);
		female_img2 = (ImageView) hv_view.findViewById(R.id.female_img2);
		female_img3 = (ImageView) hv_view.findViewById(R.id.female_img3);
		female_img4 = (ImageView) hv_view.findViewById(R.id.female_img4);
		female_img5 = (ImageView) hv_view.findViewById(R.id.female_img5);
		female_img6 = (ImageView) hv_view.findViewById(R.id.female_img6);
		female_img7 = (ImageView) hv_view.findViewById(R.id.female_img7);
		// 男版四个按钮
		man_img = (ImageView) hv_view.findViewById(R.id.man_img);
		man_img2 = (ImageView) hv_view.findViewById(R.id.man_img2);
		man_img3 = (ImageView) hv_view.findViewById(R.id.man_img3);
		man_img4 = (ImageView) hv_view.findViewById(R.id.man_img4);
		// 手机四个按钮
		phone_img = (ImageView) hv_view.findViewById(R.id.phone_img);
		phone_img2 = (ImageView) hv_view.findViewById(R.id.phone_img2);
		phone_img3 = (ImageView) hv_view.findViewById(R.id.phone_img3);
		phone_img4 = (ImageView) hv_view.findViewById(R.id.phone_img4);
		// 童装七个按钮
		chile_img = (ImageView) hv_view.findViewById(R.id.chile_img);
		chile_img2 = (ImageView) hv_view.findViewById(R.id.chile_img2);
		chile_img3 = (ImageView) hv_view.findViewById(R.id.chile_img3);
		chile_img4 = (ImageView) hv_view.findViewById(R.id.chile_img4);
		chile_img5 = (ImageView) hv_view.findViewById(R.id.chile_img5);
		chile_img6 = (ImageView) hv_view.findViewById(R.id.chile_img6);
		chile_img7 = (ImageView) hv_view.findViewById(R.id.chile_img7);

		time_hours = (TextView) hv_view.findViewById(R.id.time_hours);
		day_title = (TextView) hv_view.findViewById(R.id.day_title);
		day_title2 = (TextView) hv_view.findViewById(R.id.day_title2);

		female_title = (TextView) hv_view.findViewById(R.id.female_title);
		// The second female title comes from an id ending in 1, unlike the other sections whose
		// second title ids end in 2.
		female_title2 = (TextView) hv_view.findViewById(R.id.female_title1);

		man_title = (TextView) hv_view.findViewById(R.id.man_title);
		man_title2 = (TextView) hv_view.findViewById(R.id.man_title2);

		phone_title = (TextView) hv_view.findViewById(R.id.phone_title);
		phone_title2 = (TextView) hv_view.findViewById(R.id.phone_title2);

		chile_title = (TextView) hv_view.findViewById(R.id.chile_title);
		chile_title2 = (TextView) hv_view.findViewById(R.id.chile_title2);

		vp_day = (ViewPager) hv_view.findViewById(R.id.day_viewPager);
		vp_female = (ViewPager) hv_view.findViewById(R.id.female_viewPager);
		vp_man = (ViewPager) hv_view.findViewById(R.id.man_viewPager);
		vp_phone = (ViewPager) hv_view.findViewById(R.id.phone_viewPager);

		rel_vp_day = (RelativeLayout) hv_view.findViewById(R.id.rel_vp_day);
		rel_vp_female = (RelativeLayout) hv_view.findViewById(R.id.rel_vp_female);
		rel_vp_man = (RelativeLayout) hv_view.findViewById(R.id.rel_vp_man);
		rel_vp_phone = (RelativeLayout) hv_view.findViewById(R.id.rel_vp_phone);

		layoutDots_day = (LinearLayout) hv_view.findViewById(R.id.dotLayout_day);
		layoutDots_female = (LinearLayout) hv_view.findViewById(R.id.dotLayout_female);
		layoutDots_man = (LinearLayout) hv_view.findViewById(R.id.dotLayout_man);
		layoutDots_phone = (LinearLayout) hv_view.findViewById(R.id.dotLayout_phone);
	}

	// 首页轮播图接口
	public void requestAdv(int location, int distributing) {

		ServerApi.requestHomeAdv(location, distributing, new HttpResponseHander<HomeAdResult>(mContext, HomeAdResult.class) {

			@Override
			public void onFailure(int errorCode) {
				Md_requestAdv md_json = (Md_requestAdv) getObject("home_requestAdv.txt");
				if (md_json != null) {
					platerequestAdv(md_json.getadResult_json());
				}

				if (!myTool.noNet(getActivity())) {
					myTool.gosonConnect(getActivity(), errorCode);
				}

			}

			@Override
			public void onSuccess(Callback result) {
				platerequestAdv(result);
			}
		});
	}

	/**
	 * Casts the callback to HomeAdResult, stores it in the reusable holder, overwrites the cache
	 * file, then passes its Advlist to the header holder.
	 */
	private void platerequestAdv(Callback result) {
		if (!result.equals("")) {
			HomeAdResult adResult = (HomeAdResult) result;
			md_json_requestAdv.setadResult_json(adResult);
			saveObject("home_requestAdv.txt", md_json_requestAdv);
			mHeaderHolder.setData(adResult.Advlist);
		}
	}

	// 首页分区广告图接口
	public void requestAdv2(int location, int distributing) {
		HttpUtils _http = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addBodyParameter("location", String.valueOf(location));
		params.addBodyParameter("distributing", String.valueOf(distributing));
		_http.send(HttpRequest.HttpMethod.POST, Constant.SERVER_ADDRESS + "/home/getHomeAdv.do", params, new RequestCallBack<String>() {

			@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
			@Override
			public void onFailure(HttpException exception, String msg) {

				Md_JSON md_json = (Md_JSON) getObject("home_requestAdv2.txt");
				if (md_json != null) {
					platerequestAdv2(md_json.getStr_json());
				}

				if (!myTool.noNet(getActivity())) {
					myTool.judgeConnect(getActivity(), msg);
				}
			}

			@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				platerequestAdv2(responseInfo.result);
			}
		});
	}

	/**
	 * Rebuilds the day dot row with one 10×10 px dot per page and a 5 px left margin, and marks
	 * the first dot as current. It needs at least one page, since the first dot is read directly.
	 */
	private void initDots_day() {
		layoutDots_day.removeAllViews();
		mDots_day = new ImageView[ls_view_day.size()];

		for (int i = 0; i < ls_view_day.size(); i++) {
			ImageView iv = new ImageView(mContext);
			ActionBar.LayoutParams lp = new ActionBar.LayoutParams(10, 10);
			iv.setLayoutParams(lp);
			iv.setImageResource(R.drawable.dot);
			// addView converts the ActionBar params into LinearLayout params, which is why the
			// cast in the next loop succeeds.
			layoutDots_day.addView(iv);
			mDots_day[i] = iv;
		}
		for (int i = 0; i < ls_view_day.size(); i++) {
			ImageView view = (ImageView) layoutDots_day.getChildAt(i);
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
			lp.leftMargin = 5;
			view.setLayoutParams(lp);
		}
		mDots_day[0].setImageResource(R.drawable.dot_focus);
	}

	/**
	 * Same dot rebuild as initDots_day, for the female pager.
	 */
	private void initDots_female() {
		layoutDots_female.removeAllViews();
		mDots_female = new ImageView[ls_view_female.size()];

		for (int i = 0; i < ls_view_female.size(); i++) {
			ImageView iv = new ImageView(mContext);
			ActionBar.LayoutParams lp = new ActionBar.LayoutParams(10, 10);
			iv.setLayoutParams(lp);
			iv.setImageResource(R.drawable.dot);
			layoutDots_female.addView(iv);
			mDots_female[i] = iv;
		}
		for (int i = 0; i < ls_view_female.size(); i++) {
			ImageView view = (ImageView) layoutDots_female.getChildAt(i);
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
			lp.leftMargin = 5;
			view.setLayoutParams(lp);
		}
		mDots_female[0].setImageResource(R.drawable.dot_focus);
	}

	/**
	 * Same dot rebuild as initDots_day, for the man pager.
	 */
	private void initDots_man() {
		layoutDots_man.removeAllViews();
		mDots_man = new ImageView[ls_view_man.size()];

		for (int i = 0; i < ls_view_man.size(); i++) {
			ImageView iv = new ImageView(mContext);
			ActionBar.LayoutParams lp = new ActionBar.LayoutParams(10, 10);
			iv.setLayoutParams(lp);
			iv.setImageResource(R.drawable.dot);
			layoutDots_man.addView(iv);
			mDots_man[i] = iv;
		}
		for (int i = 0; i < ls_view_man.size(); i++) {
			ImageView view = (ImageView) layoutDots_man.getChildAt(i);
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
			lp.leftMargin = 5;
			view.setLayoutParams(lp);
		}
		mDots_man[0].setImageResource(R.drawable.dot_focus);
	}

	/**
	 * Same dot rebuild as initDots_day, for the phone pager.
	 */
	private void initDots_phone() {
		layoutDots_phone.removeAllViews();
		mDots_phone = new ImageView[ls_view_phone.size()];

		for (int i = 0; i < ls_view_phone.size(); i++) {
			ImageView iv = new ImageView(mContext);
			ActionBar.LayoutParams lp = new ActionBar.LayoutParams(10, 10);
			iv.setLayoutParams(lp);
			iv.setImageResource(R.drawable.dot);
			layoutDots_phone.addView(iv);
			mDots_phone[i] = iv;
		}
		for (int i = 0; i < ls_view_phone.size(); i++) {
			ImageView view = (ImageView) layoutDots_phone.getChildAt(i);
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
			lp.leftMargin = 5;
			view.setLayoutParams(lp);
		}
		mDots_phone[0].setImageResource(R.drawable.dot_focus);
	}

	/**
	 * Only the dot at currentPosition gets the focus drawable and every other dot is reset. An
	 * index outside the array leaves no dot focused.
	 */
	private void setCurrentDot(int currentPosition, ImageView[] mDots) {
		for (int i = 0; i < mDots.length; i++) {
			if (i == currentPosition) {
				mDots[i].setImageResource(R.drawable.dot_focus);
			} else {
				mDots[i].setImageResource(R.drawable.dot);
			}
		}
	}

	// 获取平台数据
	public void getplatePro() {
		HttpUtils _http = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addBodyParameter("type", "1");
		_http.send(HttpRequest.HttpMethod.POST, Constant.SERVER_ADDRESS + "/platePro/getplatePro.do", params, new RequestCallBack<String>() {

			@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
			@Override
			public void onFailure(HttpException exception, String msg) {
				new MyTool().isNet(getActivity(), msg);

				Md_JSON md_json = (Md_JSON) getObject("home_platePro.txt");
				if (md_json != null) {
					plate(md_json.getStr_json());
				}

				myTool.judgeConnect(getActivity(), msg);
			}

			@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				plate(responseInfo.result);
			}
		});
	}

	/**
	 * Binds a click that opens WebActivity. The url, title and activityId are captured now, so a
	 * later plate parse must call this again to change them.
	 */
	private void onMyH5Click(View view, final String title, final String hrefUrl, final String activityId) {
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, WebActivity.class);
				intent.putExtra("url", hrefUrl);
				intent.putExtra("title", title);
				intent.putExtra("activityId", activityId);
				startActivity(intent);
			}
		});
	}

	/**
	 * Binds a plate item click by its type string. "1" opens the category list with typeId as
	 * extra_type_id, "2" opens goods detail with typeId as extra_goods_id, and any other type
	 * makes the click do nothing.
	 */
	private void onMyClick(ImageView imaage, final String type, final int typeId) {
		imaage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (type.equals("1")) {
					Intent intent = new Intent(mContext, GoodsSortActivity2.class);
					intent.putExtra("extra_type_id", typeId);
					mContext.startActivity(intent);
				} else if (type.equals("2")) {
					Intent intent = new Intent(mContext, GoodsDetailActivity.class);

					intent.putExtra("extra_goods_id", typeId);

					mContext.startActivity(intent);
				}
			}
		});
	}

	// 获取每日推荐数据
	public void requestDailyRecomment() {
		mListView.getHeaderLayout().setVisibility(View.VISIBLE);
		mListView.getHeaderLayout().refreshing();
		mListView.setHeaderScroll(-mListView.getHeaderSize());

		// The user id comes from shared preferences and defaults to an empty string when none is
		// stored.
		ServerApi.getHomeRecommend(XiaoWanApp.pf.getString("userId", ""), new HttpResponseHander<RecResult>(mContext, RecResult.class) {

			@Override
			public void onFailure(int errorCode) {
				mListView.onReset();

				mListView.onRefreshComplete();
				mListView.setMode(Mode.PULL_FROM_START);
				// Fallback: renders the last cached recommendation result, if any, and reports the
				// error only when a network is detected.
				Md_Recomment md_recomment = (Md_Recomment) getObject("home_recomments.txt");
				if (md_recomment != null) {
					mFragmentAdapter.updateDailyRecoment(md_recomment.getRecResult());
				}

				if (!myTool.noNet(getActivity())) {
					myTool.gosonConnect(getActivity(), errorCode);
				}
			}

			@Override
			public void onSuccess(Callback result) {
				mListView.onReset();

				mListView.onRefreshComplete();
				RecResult recResult = (RecResult) result;
				// Caches the fresh result before handing it to the adapter, so the next failed
				// load shows this data.
				md_json_recomment.setRecResult(recResult);
				saveObject("home_recomments.txt", md_json_recomment);
				mFragmentAdapter.updateDailyRecoment(recResult);
				mListView.setMode(Mode.PULL_FROM_START);
			}
		});
	}

	@Override
	public void onStop() {
		super.onStop();
		// Stops the carousel timer while the screen is hidden; the scroll listener restarts it
		// once position 0 is visible again.
		mHeaderHolder.stopAutoCycle();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Request code 101 is the only one handled; all other results are ignored.
		case 101: {
			new MyTool().isRead(getActivity());
			break;
		}
		default:
			break;
		}
	}

	/**
	 * A pull refresh stamps the current abbreviated date and time on the header, then reruns
	 * location and the recommendation request. Ads and plates are not reloaded.
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

		String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		location();
		requestDailyRecomment();

	}

	/**
	 * Created lazily by location() and set back to null in onPause, so each resume through
	 * location() builds a new client.
	 */
	private AMapLocationClient mlocationClient;
	private AMapLocationClientOption mLocationOption;

	/**
	 * The first call, or the first after onPause, builds a high-accuracy, continuous client with
	 * address lookup that wants the latest fix and refuses mock locations. Later calls just
	 * restart the existing client.
	 */
	public void location() {

		if (mlocationClient == null) {

			mlocationClient = new AMapLocationClient(getActivity().getApplicationContext());

			mLocationOption = new AMapLocationClientOption();

			mlocationClient.setLocationListener(this);

			// 设置定位模式为高精度模式
			mLocationOption.setLocationMode(AMapLocationMode.Hight_Accuracy);

			mLocationOption.setOnceLocationLatest(true);// 等待wifi刷新后再返回首次定位结果

			// 返回的定位信息中带有地址描述信息
			mLocationOption.setNeedAddress(true);

			// 连续定位模式，会一直定位
			mLocationOption.setOnceLocation(false);

			// 设置发起定位请求的间隔时间
			mLocationOption.setInterval(108000);// 多少毫秒定位一次

			// 开启wifi扫描
			mLocationOption.setWifiActiveScan(true);

			// 不允许模拟位置
			mLocationOption.setMockEnable(false);

			mlocationClient.setLocationOption(mLocationOption);

			// 启动定位
			mlocationClient.startLocation();
		} else {
			// 启动定位
			mlocationClient.startLocation();
		}
	}

	/**
	 * On error code 0, stores the coordinates and address parts in shared preferences as strings.
	 * Any other code shows the error text and logs the code.
	 */
	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		if (aMapLocation != null) {

			if (aMapLocation.getErrorCode() == 0) {

				// Each field is committed separately, so six synchronous writes happen per fix.
				// The latitude and longitude doubles become strings through concatenation with "".
				XiaoWanApp.pf.edit().putString("mstartlatitude", "" + aMapLocation.getLatitude()).commit();// 纬度
				XiaoWanApp.pf.edit().putString("mStartlongitude", "" + aMapLocation.getLongitude()).commit();// 经度
				XiaoWanApp.pf.edit().putString("province", aMapLocation.getProvince()).commit();// 省
				XiaoWanApp.pf.edit().putString("city", aMapLocation.getCity()).commit();// 市
				XiaoWanApp.pf.edit().putString("district", aMapLocation.getDistrict()).commit();// 区
				// Street and street number are joined with no separator into one value.
				XiaoWanApp.pf.edit().putString("street", aMapLocation.getStreet() + aMapLocation.getStreetNum()).commit();// 街道号门牌号

				Log.wtf("定位", "国家信息：" + aMapLocation.getCountry() + "\n省：" + aMapLocation.getProvince() + "\n市：" + aMapLocation.getCity() + "\n区：" + aMapLocation.getDistrict() + "\n街道：" + aMapLocation.getStreet() + "\n门牌号："
						+ aMapLocation.getStreetNum() + "\n经度:" + aMapLocation.getLongitude() + "\n纬度：" + aMapLocation.getLatitude());

			} else {
				// 定位失败，提示错误信息中"请到"之前的部分
				String[] str = { aMapLocation.getErrorInfo().toString().trim() };
				if (aMapLocation.getErrorInfo().toString().trim().contains("请到")) {
					str = aMapLocation.getErrorInfo().toString().trim().split("请到");
				}
				String errText = "定位失败: " + str[0];
				new ToastUtils().show(mContext, errText);

				Log.wtf("定位失败：", "错误码：" + aMapLocation.getErrorCode() + aMapLocation.getErrorInfo());
			}
		}
	}

	// 查询最近的服务点
	public void selectNearestPoint(String location) {
		HttpUtils _http = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addBodyParameter("location", location);

		_http.send(HttpRequest.HttpMethod.POST, Constant.SERVER_ADDRESS + "/community/selectNearestPoint.do", params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException exception, String msg) {
				dismissLoading();
				// Callbacks are dropped once the host activity is finishing or destroyed, so
				// nothing is shown on a dead window.
				if (!mContext.isFinishing() && !mContext.isDestroyed()) {
					if (!myTool.noNet(mContext))
						myTool.judgeConnect(mContext, msg);
				}

			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				dismissLoading();
				try {
					if (!mContext.isFinishing() && !mContext.isDestroyed()) {
						// An empty body is ignored with no message, while a malformed body goes
						// through the JSON error path.
						if (!responseInfo.result.equals("")) {
							JSONObject obj = new JSONObject(responseInfo.result);
							if (obj.getInt("status") == 1) {
								Message message = new Message();
								message.arg1 = obj.getInt("distance");
								message.what = 110;
								HomeHeaderHolder.handler.sendMessage(message);
							} else {
								myTool.error(mContext, obj.getInt("errorCode"), null, 0);
							}
						}
					}
				} catch (JSONException e) {

					e.printStackTrace();

					myTool.jieXiError2(mContext, e.toString());
				}

			}

		});
	}

	/**
	 * Handles the five shortcuts once plate() binds this fragment as their listener. All of them
	 * except the special-project one send a logged-out user to LoginActivity with an empty
	 * "from_loging" value.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {

		case R.id.lay_log_query:

			if (PreferUtils.getLoginState(mContext)) {
				intent = new Intent(mContext, IntegrationDetailActivity.class);
				startActivity(intent);
			} else {
				intent = new Intent(mContext, LoginActivity.class);
				intent.putExtra("from_loging", "");
				startActivity(intent);
			}

			break;
		case R.id.lay_center:
			if (PreferUtils.getLoginState(mContext)) {
				intent = new Intent(mContext, ReceiveDiscountActivity.class);
				startActivity(intent);
			} else {
				intent = new Intent(mContext, LoginActivity.class);
				intent.putExtra("from_loging", "");
				startActivity(intent);
			}

			break;
		case R.id.lay_charge:
			if (PreferUtils.getLoginState(mContext)) {
				Intent intent_charge = new Intent(getActivity(), VideoActivity.class);
				startActivity(intent_charge);
			} else {
				intent = new Intent(mContext, LoginActivity.class);
				intent.putExtra("from_loging", "");
				startActivity(intent);
			}

			break;
		case R.id.lay_special_project:
			// The special-project shortcut sends code 8 to HomeActivity's static handler and needs
			// no login.
			HomeActivity.handler.sendEmptyMessage(8);
			break;
		case R.id.lay_vedio:
			if (PreferUtils.getLoginState(mContext)) {
				queryBecomeAgentRight();
			} else {
				intent = new Intent(mContext, LoginActivity.class);
				intent.putExtra("from_loging", "");
				startActivity(intent);
			}

			break;

		default:
			break;
		}
	}

	// 查询是否可以成为经销商
	public void queryBecomeAgentRight() {
		Handler handler = new Handler();
		handler.post(new Runnable() {

			@Override
			public void run() {
				ServerApi.queryWetherCanbeAgent(uId, new ResponseHandler<BecomAgentResult>(mContext, BecomAgentResult.class) {

					@Override
					public void onSuccess(BecomAgentResult result) {

						final BecomAgentResult mAgentResult = result;

						// Value 1 opens ApplyAgentActivity with the full result, 2 shows a single
						// reused HowToBeAgentDialog, 3 shows a pending-review notice, and 4 opens
						// At_User_Management with the stored uType. Any other value does nothing.
						if (mAgentResult.checkIsSeller == 1) {

							Intent intent = new Intent(getActivity(), ApplyAgentActivity.class);
							intent.putExtra("mAgentResult", mAgentResult);
							startActivity(intent);

						} else if (mAgentResult.checkIsSeller == 2) {

							if (beAgentDialog == null) {

								beAgentDialog = new HowToBeAgentDialog(mContext);
							}
							beAgentDialog.show();

						} else if (mAgentResult.checkIsSeller == 3) {

							new MyTool().progressDialog("提示", "您的亲友功能正在审核中，请耐心等待", mContext);

						} else if (mAgentResult.checkIsSeller == 4) {

							Intent intentuType = new Intent(getActivity(), At_User_Management.class);
							intentuType.putExtra("uType", XiaoWanApp.pf.getString("uType", ""));
							startActivity(intentuType);
						}

					}

					@Override
					public void onFailure(int errorCode) {

						myTool.gosonConnect(getActivity(), errorCode);

					}
				});

			}
		});

	}

	/**
	 * Fetches a page URL with an empty POST and, on status 1, opens it in WebActivity with a fixed
	 * title and an empty activityId. Any other status is ignored without a message.
	 */
	private void robTreasure() {
		HttpUtils _http = new HttpUtils();
		RequestParams params = new RequestParams();
		_http.send(HttpRequest.HttpMethod.POST, Constant.SERVER_ADDRESS + "/about/robTreasure.do", params, new RequestCallBack<String>() {

			@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
			@Override
			public void onFailure(HttpException exception, String msg) {
				if (!mContext.isFinishing() && !mContext.isDestroyed()) {
					new MyTool().judgeConnect(mContext, msg);
				}

			}

			@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					if (!mContext.isFinishing() && !mContext.isDestroyed()) {
						if (!responseInfo.result.equals("")) {
							JSONObject obj = new JSONObject(responseInfo.result);
							if (obj.getInt("status") == 1) {
								Intent intent = new Intent(mContext, WebActivity.class);
								intent.putExtra("url", obj.getString("url"));
								intent.putExtra("title", "一元抢宝");
								intent.putExtra("activityId", "");
								startActivity(intent);

							}
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
					new MyTool().jieXiError(mContext);
				}

			}

		});

	}

	/**
	 * Java-serializes obj into an app-private file, replacing earlier contents. Any failure is
	 * only printed, so the previous in-memory data keeps being shown without a saved copy.
	 */
	private void saveObject(String fileName, Object obj) {
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try {
			fos = mContext.openFileOutput(fileName, Context.MODE_PRIVATE);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(obj);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fos != null)
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			if (oos != null)
				try {
					oos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}

	}

	/**
	 * Reads back one object written by saveObject. It returns null when the file is missing or
	 * unreadable, and every caller checks for null before using it.
	 */
	private Object getObject(String fileName) {

		FileInputStream fis = null;
		ObjectInputStream ois = null;
		Object obj = null;
		try {
			fis = mContext.openFileInput(fileName);
			ois = new ObjectInputStream(fis);
			obj = ois.readObject();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (ois != null) {
				try {
					ois.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return obj;
	}

	// 解析平台接口
	private void plate(String result) {
		if (!result.equals("")) {
			md_json_plate.setStr_json(result);
			saveObject("home_platePro.txt", md_json_plate);
			try {
				JSONObject obj = new JSONObject(result);
				if (obj.getInt("status") == 1) {
					JSONArray array = obj.getJSONArray("platelist");
					JSONObject obj1 = array.getJSONObject(0);
					JSONArray arrays1 = obj1.getJSONArray("li");

					JSONObject obj2 = array.getJSONObject(1);
					JSONArray arrays2 = obj2.getJSONArray("li");

					JSONObject obj3 = array.getJSONObject(2);
					JSONArray arrays3 = obj3.getJSONArray("li");

					JSONObject obj4 = array.getJSONObject(3);
					JSONArray arrays4 = obj4.getJSONArray("li");

					JSONObject obj5 = array.getJSONObject(4);
					JSONArray arrays5 = obj5.getJSONArray("li");

					day_title.setText(obj1.getString("platitle"));
					day_title2.setText(obj1.getString("pladescription"));

					Glide.with(mContext).load(arrays1.getJSONObject(0).getString("imgUrl")).into(day_img);
					Glide.with(mContext).load(arrays1.getJSONObject(1).getString("imgUrl")).into(day_img2);
					Glide.with(mContext).load(arrays1.getJSONObject(2).getString("imgUrl")).into(day_img3);
					Glide.with(mContext).load(arrays1.getJSONObject(3).getString("imgUrl")).into(day_img4);

					// endSeconds is turned into milliseconds for a countdown that ticks once a
					// second; for example, 3661 gives 3661000 ms. Any earlier timer is cancelled
					// first so only one updates time_hours.
					if (arrays1.getJSONObject(0).getLong("endSeconds") > 0) {
						long time = arrays1.getJSONObject(0).getLong("endSeconds") * 1000;
						if (count_down != null) {
							count_down.cancel();
						}
						count_down = new CountDownTimer(time, 1000) {

							@Override
							public void onTick(long millisUntilFinished) {
								time_hours.setText(MyTool.dealTime(millisUntilFinished));
							}

							@Override
							public void onFinish() {
								time_hours.setText("00:00:00");

							}
						};
						count_down.start();
					} else {
						time_hours.setText("00:00:00");
					}

					// Day-plate and shortcut listeners are bound only when a network is detected.
					// When this runs from the cached copy with no network, the earlier listeners,
					// such as the toNoClick toasts, stay in place.
					if (!myTool.noNet(getActivity())) {
						setLeftTextListener(mListener);
						// 右上分享按钮
						setRightLinClickListener(mClickListener);

						setLeftLinClickListener(mLeftClickListener);
						lay_log_query.setOnClickListener(this);
						lay_center.setOnClickListener(this);
						lay_charge.setOnClickListener(this);
						lay_special_project.setOnClickListener(this);
						lay_vedio.setOnClickListener(this);

						// 日版四个图标的点击事件
						onMyH5Click(day_img, "限时秒杀", arrays1.getJSONObject(0).getString("hrefUrl"), arrays1.getJSONObject(0).getString("activityId"));
						// The second day item's link gets the stored user id appended as a uId
						// query parameter.
						onMyH5Click(day_img2, "邀请码大赠送", arrays1.getJSONObject(1).getString("hrefUrl")+"?uId="+XiaoWanApp.pf.getString("userId", ""), arrays1.getJSONObject(1).getString("activityId"));
						onMyH5Click(day_img3, "大优惠", arrays1.getJSONObject(2).getString("hrefUrl"), arrays1.getJSONObject(2).getString("activityId"));
						onMyH5Click(day_img4, "一元抢购", arrays1.getJSONObject(3).getString("hrefUrl"), arrays1.getJSONObject(3).getString("activityId"));

					}

					// The remaining plates are bound whether or not a network is present, through
					// onMyClick with each item's type and typeId.
					female_title.setText(obj2.getString("platitle"));
					female_title2.setText(obj2.getString("pladescription"));

					// 解析女版七个按钮

					Glide.with(mContext).load(arrays2.getJSONObject(0).getString("imgUrl")).into(female_img1);
					Glide.with(mContext).load(arrays2.getJSONObject(1).getString("imgUrl")).into(female_img2);
					Glide.with(mContext).load(arrays2.getJSONObject(2).getString("imgUrl")).into(female_img3);
					Glide.with(mContext).load(arrays2.getJSONObject(3).getString("imgUrl")).into(female_img4);
					Glide.with(mContext).load(arrays2.getJSONObject(4).getString("imgUrl")).into(female_img5);
					Glide.with(mContext).load(arrays2.getJSONObject(5).getString("imgUrl")).into(female_img6);
					Glide.with(mContext).load(arrays2.getJSONObject(6).getString("imgUrl")).into(female_img7);

					// 女版七个按钮点击事件
					onMyClick(female_img1, arrays2.getJSONObject(0).getString("type"), arrays2.getJSONObject(0).getInt("typeId"));
					onMyClick(female_img2, arrays2.getJSONObject(1).getString("type"), arrays2.getJSONObject(1).getInt("typeId"));
					onMyClick(female_img3, arrays2.getJSONObject(2).getString("type"), arrays2.getJSONObject(2).getInt("typeId"));
					onMyClick(female_img4, arrays2.getJSONObject(3).getString("type"), arrays2.getJSONObject(3).getInt("typeId"));
					onMyClick(female_img5, arrays2.getJSONObject(4).getString("type"), arrays2.getJSONObject(4).getInt("typeId"));
					onMyClick(female_img6, arrays2.getJSONObject(5).getString("type"), arrays2.getJSONObject(5).getInt("typeId"));
					onMyClick(female_img7, arrays2.getJSONObject(6).getString("type"), arrays2.getJSONObject(6).getInt("typeId"));

					man_title.setText(obj3.getString("platitle"));
					man_title2.setText(obj3.getString("pladescription"));
					// 解析男版的四个按钮

					Glide.with(mContext).load(arrays3.getJSONObject(0).getString("imgUrl")).into(man_img);
					Glide.with(mContext).load(arrays3.getJSONObject(1).getString("imgUrl")).into(man_img2);
					Glide.with(mContext).load(arrays3.getJSONObject(2).getString("imgUrl")).into(man_img3);
					Glide.with(mContext).load(arrays3.getJSONObject(3).getString("imgUrl")).into(man_img4);
					// 男版四个按钮点击事件
					onMyClick(man_img, arrays3.getJSONObject(0).getString("type"), arrays3.getJSONObject(0).getInt("typeId"));
					onMyClick(man_img2, arrays3.getJSONObject(1).getString("type"), arrays3.getJSONObject(1).getInt("typeId"));
					onMyClick(man_img3, arrays3.getJSONObject(2).getString("type"), arrays3.getJSONObject(2).getInt("typeId"));
					onMyClick(man_img4, arrays3.getJSONObject(3).getString("type"), arrays3.getJSONObject(3).getInt("typeId"));

					phone_title.setText(obj4.getString("platitle"));
					phone_title2.setText(obj4.getString("pladescription"));
					// 解析手机版四个按钮

					Glide.with(mContext).load(arrays4.getJSONObject(0).getString("imgUrl")).into(phone_img);
					Glide.with(mContext).load(arrays4.getJSONObject(1).getString("imgUrl")).into(phone_img2);
					Glide.with(mContext).load(arrays4.getJSONObject(2).getString("imgUrl")).into(phone_img3);
					Glide.with(mContext).load(arrays4.getJSONObject(3).getString("imgUrl")).into(phone_img4);
					// 手机版四个按钮的点击事件
					onMyClick(phone_img, arrays4.getJSONObject(0).getString("type"), arrays4.getJSONObject(0).getInt("typeId"));
					onMyClick(phone_img2, arrays4.getJSONObject(1).getString("type"), arrays4.getJSONObject(1).getInt("typeId"));
					onMyClick(phone_img3, arrays4.getJSONObject(2).getString("type"), arrays4.getJSONObject(2).getInt("typeId"));
					onMyClick(phone_img4, arrays4.getJSONObject(3).getString("type"), arrays4.getJSONObject(3).getInt("typeId"));

					chile_title.setText(obj5.getString("platitle"));
					chile_title2.setText(obj5.getString("pladescription"));
					// 解析童装七个按钮

					Glide.with(mContext).load(arrays5.getJSONObject(0).getString("imgUrl")).into(chile_img);
					Glide.with(mContext).load(arrays5.getJSONObject(1).getString("imgUrl")).into(chile_img2);
					Glide.with(mContext).load(arrays5.getJSONObject(2).getString("imgUrl")).into(chile_img3);
					Glide.with(mContext).load(arrays5.getJSONObject(3).getString("imgUrl")).into(chile_img4);
					Glide.with(mContext).load(arrays5.getJSONObject(4).getString("imgUrl")).into(chile_img5);
					Glide.with(mContext).load(arrays5.getJSONObject(5).getString("imgUrl")).into(chile_img6);
					Glide.with(mContext).load(arrays5.getJSONObject(6).getString("imgUrl")).into(chile_img7);
					// 童装七个按钮的点击事件
					onMyClick(chile_img, arrays5.getJSONObject(0).getString("type"), arrays5.getJSONObject(0).getInt("typeId"));
					onMyClick(chile_img2, arrays5.getJSONObject(1).getString("type"), arrays5.getJSONObject(1).getInt("typeId"));
					onMyClick(chile_img3, arrays5.getJSONObject(2).getString("type"), arrays5.getJSONObject(2).getInt("typeId"));
					onMyClick(chile_img4, arrays5.getJSONObject(3).getString("type"), arrays5.getJSONObject(3).getInt("typeId"));
					onMyClick(chile_img5, arrays5.getJSONObject(4).getString("type"), arrays5.getJSONObject(4).getInt("typeId"));
					onMyClick(chile_img6, arrays5.getJSONObject(5).getString("type"), arrays5.getJSONObject(5).getInt("typeId"));
					onMyClick(chile_img7, arrays5.getJSONObject(6).getString("type"), arrays5.getJSONObject(6).getInt("typeId"));
				}
			} catch (JSONException e) {

				e.printStackTrace();

				myTool.jieXiError2(mContext, e.toString());
			}
		}
	}

	/**
	 * Caches the raw string and empties the four page lists, then rebuilds pages from Advlist keys
	 * "1" to "4", which feed the day, female, man and phone pagers in that order. A non-1 status
	 * reports the errorCode and shows a short toast.
	 */
	private void platerequestAdv2(String result) {
		if (!result.equals("")) {
			md_json_requestAdv2.setStr_json(result);
			saveObject("home_requestAdv2.txt", md_json_requestAdv2);
			ls_view_day.clear();
			ls_view_female.clear();
			ls_view_phone.clear();
			ls_view_man.clear();
			try {
				JSONObject objs = new JSONObject(result);
				if (objs.getInt("status") == 1) {
					JSONObject obj = objs.getJSONObject("Advlist");
					// An empty Advlist leaves all four lists empty, so every roll tick only
					// reschedules itself. A missing key among "1" to "4" throws JSONException and
					// skips all four sections.
					if (obj.length() != 0) {

						JSONArray arr1 = obj.getJSONArray("1");
						JSONArray arr2 = obj.getJSONArray("2");
						JSONArray arr3 = obj.getJSONArray("3");
						JSONArray arr4 = obj.getJSONArray("4");

						for (int i = 0; i < arr1.length(); i++) {
							final JSONObject obj_arry = arr1.getJSONObject(i);
							ImageView img_view = new ImageView(mContext);
							img_view.setScaleType(ScaleType.FIT_XY);
							LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
							img_view.setLayoutParams(lp);
							Glide.with(mContext).load(obj_arry.getString("imgurl")).into(img_view);

							img_view.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									try {
										// A "Product_" href opens goods detail with the numeric
										// suffix, so "Product_123" gives id 123. A "Class_" href
										// opens that category, but only when a network is
										// detected. Any other href makes the click do nothing.
										if (obj_arry.getString("href").startsWith("Product_")) {
											Intent intent = new Intent(mContext, GoodsDetailActivity.class);

											int pid = Integer.parseInt(obj_arry.getString("href").trim().replace("Product_", ""));
											intent.putExtra("extra_goods_id", pid);

											mContext.startActivity(intent);
										} else if (obj_arry.getString("href").startsWith("Class_")) {

											if (myTool.noNet(getActivity())) {
												toastUtils.show(getActivity(), "无网络连接，请打开网络");
											} else {
												Intent intent = new Intent(mContext, GoodsSortActivity2.class);

												int typeId = Integer.parseInt(obj_arry.getString("href").trim().replace("Class_", ""));
												intent.putExtra("extra_type_id", typeId);

												mContext.startActivity(intent);
											}
										}
									} catch (JSONException e) {

										e.printStackTrace();
									}

								}
							});
							ls_view_day.add(img_view);

							// Runs inside the loop right after an add, so the dots and adapter are
							// rebuilt per item and the last pass matches the whole list. An empty
							// array never enters the loop and leaves the section's visibility
							// unchanged.
							if (ls_view_day.size() > 0) {
								initDots_day();
								rel_vp_day.setVisibility(View.VISIBLE);
								ad_day = new Ad_Pager(ls_view_day);
								vp_day.setAdapter(ad_day);
							} else {
								rel_vp_day.setVisibility(View.GONE);
							}
						}

						for (int i = 0; i < arr2.length(); i++) {
							final JSONObject obj_arry = arr2.getJSONObject(i);
							ImageView img_view = new ImageView(mContext);
							img_view.setScaleType(ScaleType.FIT_XY);
							LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
							img_view.setLayoutParams(lp);
							Glide.with(mContext).load(obj_arry.getString("imgurl")).into(img_view);

							// Same href routing as the day pages: the Product_ suffix goes to
							// goods detail and the Class_ suffix goes to a category when a network
							// is detected.
							img_view.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									try {
										if (obj_arry.getString("href").startsWith("Product_")) {
											Intent intent = new Intent(mContext, GoodsDetailActivity.class);

											intent.putExtra("extra_goods_id", Integer.parseInt(obj_arry.getString("href").trim().replace("Product_", "")));
											mContext.startActivity(intent);
										} else if (obj_arry.getString("href").startsWith("Class_")) {

											if (myTool.noNet(getActivity())) {
												toastUtils.show(getActivity(), "无网络连接，请打开网络");
											} else {
												Intent intent = new Intent(mContext, GoodsSortActivity2.class);

												intent.putExtra("extra_type_id", Integer.parseInt(obj_arry.getString("href").trim().replace("Class_", "")));

												mContext.startActivity(intent);
											}
										}
									} catch (JSONException e) {

										e.printStackTrace();
									}
								}
							});

							ls_view_female.add(img_view);

							if (ls_view_female.size() > 0) {
								initDots_female();
								rel_vp_female.setVisibility(View.VISIBLE);
								ad_female = new Ad_Pager(ls_view_female);
								vp_female.setAdapter(ad_female);
							} else {
								rel_vp_female.setVisibility(View.GONE);
							}
						}

						for (int i = 0; i < arr3.length(); i++) {
							final JSONObject obj_arry = arr3.getJSONObject(i);
							ImageView img_view = new ImageView(mContext);
							img_view.setScaleType(ScaleType.FIT_XY);
							LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
							img_view.setLayoutParams(lp);
							Glide.with(mContext).load(obj_arry.getString("imgurl")).into(img_view);

							// Same href routing as the day pages, for the man pager's images.
							img_view.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									try {
										if (obj_arry.getString("href").startsWith("Product_")) {
											Intent intent = new Intent(mContext, GoodsDetailActivity.class);

											intent.putExtra("extra_goods_id", Integer.parseInt(obj_arry.getString("href").trim().replace("Product_", "")));

											mContext.startActivity(intent);
										} else if (obj_arry.getString("href").startsWith("Class_")) {

											if (myTool.noNet(getActivity())) {
												toastUtils.show(getActivity(), "无网络连接，请打开网络");
											} else {
												Intent intent = new Intent(mContext, GoodsSortActivity2.class);

												intent.putExtra("extra_type_id", Integer.parseInt(obj_arry.getString("href").trim().replace("Class_", "")));
												mContext.startActivity(intent);
											}
										}
									} catch (JSONException e) {

										e.printStackTrace();
									}

								}
							});
							ls_view_man.add(img_view);

							if (ls_view_man.size() > 0) {
								initDots_man();
								rel_vp_man.setVisibility(View.VISIBLE);
								ad_man = new Ad_Pager(ls_view_man);
								vp_man.setAdapter(ad_man);
							} else {
								rel_vp_man.setVisibility(View.GONE);
							}
						}

						for (int i = 0; i < arr4.length(); i++) {
							final JSONObject obj_arry = arr4.getJSONObject(i);
							ImageView img_view = new ImageView(mContext);
							img_view.setScaleType(ScaleType.FIT_XY);
							LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
							img_view.setLayoutParams(lp);
							Glide.with(mContext).load(obj_arry.getString("imgurl")).into(img_view);

							// Same href routing as the day pages, for the phone pager's images.
							img_view.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									try {
										if (obj_arry.getString("href").startsWith("Product_")) {
											Intent intent = new Intent(mContext, GoodsDetailActivity.class);

											intent.putExtra("extra_goods_id", Integer.parseInt(obj_arry.getString("href").trim().replace("Product_", "")));

											mContext.startActivity(intent);
										} else if (obj_arry.getString("href").startsWith("Class_")) {

											if (myTool.noNet(getActivity())) {
												toastUtils.show(getActivity(), "无网络连接，请打开网络");
											} else {
												Intent intent = new Intent(mContext, GoodsSortActivity2.class);

												intent.putExtra("extra_type_id", Integer.parseInt(obj_arry.getString("href").trim().replace("Class_", "")));
												mContext.startActivity(intent);
											}
										}
									} catch (JSONException e) {

										e.printStackTrace();
									}

								}
							});
							ls_view_phone.add(img_view);

							if (ls_view_phone.size() != 0) {
								initDots_phone();
								rel_vp_phone.setVisibility(View.VISIBLE);
								ad_phone = new Ad_Pager(ls_view_phone);
								vp_phone.setAdapter(ad_phone);
							} else {
								rel_vp_phone.setVisibility(View.GONE);
							}
						}
					}
				} else {
					myTool.error(mContext, objs.getInt("errorCode"), null, 0);
					toastUtils.show(mContext, "Home");
				}
			} catch (JSONException e) {

				e.printStackTrace();

				myTool.jieXiError2(mContext, e.toString());
			}
		}
	}

	/**
	 * Location runs only while the fragment is in the foreground. The client is stopped, destroyed
	 * and set to null here, so the next location() builds a fresh one.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (mlocationClient != null) {
			mlocationClient.stopLocation();
			mlocationClient.onDestroy();
		}

		mlocationClient = null;
	}

	/**
	 * Cancels the countdown, destroys any remaining location client and closes a visible agent
	 * dialog. It then removes every pending handler message, which ends all four paging loops.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (count_down != null) {
			count_down.cancel();
		}

		if (mlocationClient != null) {
			mlocationClient.onDestroy();
		}

		if (beAgentDialog != null) {
			if (beAgentDialog.isShowing()) {
				beAgentDialog.dismiss();
			}
		}

		handler.removeCallbacksAndMessages(null);

		handler = null;

	}

}
