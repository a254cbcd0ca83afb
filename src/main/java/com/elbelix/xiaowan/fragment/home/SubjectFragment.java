/*
 * Shows a paged list of style items in a pull-to-refresh list under a title bar, loads pages from
 * the server and opens a detail screen when an item is tapped. Pull-down asks for page 1, which
 * replaces the adapter contents, and pull-up asks for the page held in pagecount, which each
 * successful non-final page advances. The response's totalPage decides whether pull-up stays
 * enabled. A scroll listener estimates the scroll offset from recorded row sizes to show a
 * back-to-top button. On failure, loadFlag and the network check decide between reporting the
 * error through myTool and showing a no-network header row.
 */
package com.elbelix.xiaowan.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.At_Message;
import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.activity.SubjectDeatailActivity;
import com.elbelix.xiaowan.activity.register.LoginActivity;
import com.elbelix.xiaowan.adapter.home.SubjectAdapter;
import com.elbelix.xiaowan.fragment.BaseTitleFragment;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.tools.MyTool;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.vo.SubjectResult;
import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.SubjectInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class SubjectFragment extends BaseTitleFragment implements OnItemClickListener,
		OnRefreshListener2<ListView> {
	private PullToRefreshListView mSubjects;
	/**
	 * Next page to request on pull-up; starts at 1 and becomes page + 1 after each non-final page
	 * loads.
	 */
	public int pagecount = 1;
	private SubjectAdapter mSubjectAdapter;
	private Handler handler;
	private View rel_top;
	private int screen_height;
	private ImageView top;

	private View no_net_view;
	private LinearLayout no_net_lin;
	private TextView no_net_btn;

	/**
	 * Set true by any successful load; fail reads it and flips it to choose which failure branch
	 * runs next time.
	 */
	private Boolean loadFlag = false;

	/**
	 * Logged-in users open At_Message with request code 101, which onActivityResult handles;
	 * everyone else goes to login with an extra naming this screen as the origin.
	 */
	private View.OnClickListener mClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (PreferUtils.getLoginState(mContext)) {
				Intent intent = new Intent(mContext, At_Message.class);
				startActivityForResult(intent, 101);
			} else {
				Intent intent_message = new Intent(mContext, LoginActivity.class);
				intent_message.putExtra("from_loging", "subject_message");
				startActivity(intent_message);
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LinearLayout root = (LinearLayout) super.onCreateView(inflater, container,
				savedInstanceState);
		setRightMessageImgEnable(View.VISIBLE);
		setTitleEnable(View.VISIBLE);
		setTopBarBg(R.color.white);
		setTitleText("风 格");
		setRightMessageClick(mClickListener);
		addView(inflater.inflate(R.layout.fragment_suject, null));
		WindowManager windowManager = getActivity().getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		// Used as the unit for the back-to-top threshold: on a 1920 px high screen the button
		// appears once the estimated offset reaches 3840 px.
		screen_height = display.getHeight(); // 表示获取屏幕的高
		// 内容区域
		mSubjects = (PullToRefreshListView) root.findViewById(R.id.suject_list);
		rel_top = root.findViewById(R.id.rel_top);
		top = (ImageView) root.findViewById(R.id.top);
		top.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				((ListView) mSubjects.getRefreshableView()).setSelection(0);
			}
		});
		// 风格搭配列表
		mSubjectAdapter = new SubjectAdapter(mContext);
		mSubjects.setAdapter(mSubjectAdapter);
		mSubjects.setOnRefreshListener(this);
		mSubjects.setOnItemClickListener(this);

		mSubjects.setOnScrollListener(new OnScrollListener() {
			// Height and top of each list position as last seen when it was the first visible
			// child, keyed by position.
			private SparseArray<ItemRecod> recordSp = new SparseArray<>(0);
			private int mCurrentfirstVisibleItem = 0;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				mCurrentfirstVisibleItem = firstVisibleItem;
				// Child 0 is the first visible row; its top goes negative as it scrolls off, and
				// both values are saved for that position.
				View firstView = view.getChildAt(0);
				if (null != firstView) {
					ItemRecod itemRecord = recordSp.get(firstVisibleItem);
					if (null == itemRecord) {
						itemRecord = new ItemRecod();
					}
					itemRecord.height = firstView.getHeight();
					itemRecord.top = firstView.getTop();
					recordSp.append(firstVisibleItem, itemRecord);
				}
				if (getScrollY() >= screen_height * 2) {
					top.setVisibility(View.VISIBLE);
				} else {
					top.setVisibility(View.GONE);
				}
			}

			// Sums the recorded heights of every position above the first visible one and
			// subtracts its top; e.g. positions 0 and 1 at 300 px each and position 2 with top -50
			// give 600 - (-50) = 650.
			private int getScrollY() {
				int height = 0;
				for (int i = 0; i < mCurrentfirstVisibleItem; i++) {
					ItemRecod itemRecod = recordSp.get(i);
					// items skipped by a fast scroll have no record
					if (null != itemRecod) {
						height += itemRecod.height;
					}
				}
				ItemRecod itemRecod = recordSp.get(mCurrentfirstVisibleItem);
				// A position with no record yet counts as top 0.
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
		return root;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// Pull-down always reloads from the first page.
		requestSubject(1);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		requestSubject(pagecount);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Inflated once here, but only attached as a list header by fail, and removed again after
		// any successful load.
		no_net_view = LayoutInflater.from(getActivity()).inflate(
				R.layout.include_no_net, null);
		no_net_lin = (LinearLayout) no_net_view.findViewById(R.id.no_net_lin);
		no_net_btn = (TextView) no_net_view.findViewById(R.id.no_net_btn);
		no_net_btn.setText("下拉刷新");
		myTool.getNo4(no_net_lin, (LinearLayout) titleBar,
				((HomeActivity) getActivity()).lin_menu);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Opens the detail only when myTool.noNet returns false; the item comes from the parent's
		// lookup, so header rows do not shift the index.
		if (!myTool.noNet(getActivity())) {
			SubjectInfo subjectInfo = (SubjectInfo) parent.getItemAtPosition(position);
			Intent intent = new Intent(mContext, SubjectDeatailActivity.class);
			intent.putExtra("extra_subject", subjectInfo);
			Log.wtf("subjectInfo_sssss", subjectInfo + "");
			startActivity(intent);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Returning from At_Message, started with request code 101, runs MyTool.isRead on a new
		// MyTool instance.
		case 101:
			MyTool myTools = new MyTool();
			myTools.isRead(getActivity());
			break;
		default:
			break;
		}
	}

	/***
	 * 网络请求
	 * 
	 * @param page
	 */
	public void requestSubject(final int page) {
		// For page 1 the header is shown and scrolled into view, so a load started from code shows
		// the same refreshing indicator as a user pull.
		if (page == 1) {
			mSubjects.getHeaderLayout().setVisibility(View.VISIBLE);
			mSubjects.getHeaderLayout().refreshing();
			mSubjects.setHeaderScroll(-mSubjects.getHeaderSize());
		}
		/***
		 * 风格搭配列表接口！
		 */
		ServerApi.requestHomeGoods(page,
				new HttpResponseHander<SubjectResult>(mContext, SubjectResult.class) {
					@Override
					public void onSuccess(Callback result) {
						loadFlag = true;
						// Ends the refresh state and drops any no-network header before the new
						// data is added.
						mSubjects.onReset();
						((ListView) mSubjects.getRefreshableView())
								.removeHeaderView(no_net_view);
						mSubjects.onRefreshComplete();
						SubjectResult subjectResult = (SubjectResult) result;
						if (page == 1) {
							// Page 1 replaces the list rather than appending to it.
							mSubjectAdapter.remove(mSubjectAdapter.getData());
						}
						// With totalPage 3, page 2 sets pagecount to 3 and enables both pulls,
						// while page 3 leaves pagecount unchanged and allows pull-down only.
						if (page == subjectResult.totalPage) {
							mSubjectAdapter.addDatas(subjectResult.lsc);
							mSubjects.setMode(Mode.PULL_FROM_START);
						} else {
							mSubjectAdapter.addDatas(subjectResult.lsc);
							pagecount = page + 1;
							mSubjects.setMode(Mode.BOTH);
						}
					}

					@Override
					public void onFailure(int errorCode) {
						// The refresh animation is ended before fail runs, so the list does not
						// stay in its refreshing state after an error.
						mSubjects.onReset();
						mSubjects.onRefreshComplete();
						fail(errorCode);
					}
				});
	}

	/**
	 * 获取失败
	 * 
	 * @param errorCode
	 */
	public void fail(int errorCode) {
		// When myTool.noNet returns false, the error is reported through myTool (gosonConnect with
		// the code before any load succeeded, noConnect afterwards). When it returns true, the
		// data is cleared and the no-network header is shown. The first no-network failure sets
		// loadFlag true, and a later failure of the other kind sets it false.
		if (loadFlag == false) {
			if (!myTool.noNet(mContext)) {
				myTool.gosonConnect(mContext, errorCode);
				((ListView) mSubjects.getRefreshableView()).removeHeaderView(no_net_view);
			} else {
				loadFlag = true;
				// The header is removed before it is added so the list keeps a single copy when
				// failures repeat.
				mSubjectAdapter.getData().clear();
				((ListView) mSubjects.getRefreshableView()).removeHeaderView(no_net_view);
				((ListView) mSubjects.getRefreshableView()).addHeaderView(no_net_view);
			}
		} else {
			if (!myTool.noNet(mContext)) {
				loadFlag = false;
				myTool.noConnect(mContext);
				((ListView) mSubjects.getRefreshableView()).removeHeaderView(no_net_view);
			} else {
				mSubjectAdapter.getData().clear();
				((ListView) mSubjects.getRefreshableView()).removeHeaderView(no_net_view);
				((ListView) mSubjects.getRefreshableView()).addHeaderView(no_net_view);
			}
		}
	}

}
