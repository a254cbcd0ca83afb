/*
 * Adds a load-more footer and pull gestures to ListView, sharing one state machine between taps,
 * scroll callbacks and raw touch events. mPullLoading is true from startLoadMore until
 * stopLoadMore, or until pull-load is disabled. While it is true, every other trigger is ignored,
 * so onLoadMore fires once per load. onTouchEvent adds up the pull distance at either edge and
 * resets it on every new gesture. The list registers itself as its own scroll listener and passes
 * each event on to the listener the caller set.
 */
package com.android.custom.widget.xlistview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.custom.widget.R;

/**
 * A ListView with a "load more" footer. While pull-load is enabled the footer reads "查看更多";
 * tapping it, coming to rest with it in view, or pulling up past the end calls
 * IXListViewListener.onLoadMore() and shows a spinner until stopLoadMore(). With pull-refresh
 * enabled, pulling down past the top calls onRefresh() once per gesture.
 * Scroll listeners set by callers still receive every scroll event.
 */
public class XListView extends android.widget.ListView implements AbsListView.OnScrollListener {
	private static final String HINT_NORMAL = "查看更多";
	private static final String HINT_READY = "松开载入更多";
	private static final String HINT_LOADING = "正在加载...";

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private IXListViewListener mListener;
	private OnScrollListener mScrollListener;
	private boolean mEnablePullRefresh = true;
	/**
	 * False by default, so the footer stays hidden and loading cannot start until
	 * setPullLoadEnable(true) is called.
	 */
	private boolean mEnablePullLoad;
	private boolean mPullLoading;

	private LinearLayout mFooterView;
	private View mFooterContent;
	private ProgressBar mFooterProgress;
	private TextView mFooterHint;
	private boolean mFooterAdded;

	/**
	 * -1 means no gesture is being tracked; the first move of a new gesture then counts from its
	 * own position.
	 */
	private float mLastY = -1;
	/**
	 * Grows positive while pulling down at the top and negative while pulling up at the end. It
	 * goes back to 0 as soon as a move is anything other than such a pull.
	 */
	private float mPullDistance;
	private boolean mRefreshCalled;
	/**
	 * 50dp in pixels; at density 3.0 this is 150 px.
	 */
	private final int mPullThreshold;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPullThreshold = (int) (50 * context.getResources().getDisplayMetrics().density);
		// The override of setOnScrollListener only stores the caller's listener, so super must be
		// used here to register this class.
		super.setOnScrollListener(this);
		initFooter(context);
	}

	private void initFooter(Context context) {
		float density = context.getResources().getDisplayMetrics().density;
		mFooterView = new LinearLayout(context);
		LinearLayout content = new LinearLayout(context);
		content.setId(R.id.xlistview_footer_content);
		content.setOrientation(LinearLayout.HORIZONTAL);
		content.setGravity(Gravity.CENTER);
		int pad = (int) (10 * density);
		content.setPadding(pad, pad, pad, pad);
		mFooterProgress = new ProgressBar(context);
		mFooterProgress.setId(R.id.xlistview_footer_progressbar);
		int size = (int) (20 * density);
		LinearLayout.LayoutParams plp = new LinearLayout.LayoutParams(size, size);
		plp.rightMargin = pad;
		content.addView(mFooterProgress, plp);
		mFooterHint = new TextView(context);
		mFooterHint.setId(R.id.xlistview_footer_hint_textview);
		mFooterHint.setTextColor(Color.GRAY);
		mFooterHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		content.addView(mFooterHint);
		mFooterView.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		mFooterContent = content;
		mFooterContent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		showFooterState(HINT_NORMAL, false);
		// Only the inner content is hidden. The outer footer wrapper stays in the list, so
		// setPullLoadEnable can show it again without touching the adapter.
		mFooterContent.setVisibility(View.GONE);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer is added only once, however often setAdapter is called. It is added before
		// super.setAdapter, which older platform versions require for footers.
		if (!mFooterAdded) {
			mFooterAdded = true;
			addFooterView(mFooterView, null, false);
		}
		super.setAdapter(adapter);
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		if (!enable) {
			// Disabling pull-load drops a load in progress without calling stopLoadMore, so a
			// later enable starts from the normal state.
			mPullLoading = false;
			mFooterContent.setVisibility(View.GONE);
		} else {
			mFooterContent.setVisibility(View.VISIBLE);
			// If a load is still running when pull-load is enabled again, the spinner is kept.
			if (!mPullLoading) {
				showFooterState(HINT_NORMAL, false);
			}
		}
	}

	/** Ends a load-more started by this list; the footer reads "查看更多" again. */
	public void stopLoadMore() {
		if (mPullLoading) {
			mPullLoading = false;
			showFooterState(HINT_NORMAL, false);
		}
	}

	private void showFooterState(String hint, boolean loading) {
		mFooterHint.setText(hint);
		mFooterProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
	}

	private void startLoadMore() {
		if (!mEnablePullLoad || mPullLoading) {
			return;
		}
		mPullLoading = true;
		showFooterState(HINT_LOADING, true);
		if (mListener != null) {
			mListener.onLoadMore();
		}
	}

	private boolean isFooterVisible() {
		// getAdapter returns the wrapped adapter, which includes the footer, so count-1 is the
		// footer's position. For example, with 10 items the count is 11, and the footer counts as
		// visible once position 10 is on screen.
		return mFooterAdded && getAdapter() != null
				&& getLastVisiblePosition() >= getAdapter().getCount() - 1;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			mPullDistance = 0;
			mRefreshCalled = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// A move with no down before it, such as a down taken by a child, starts tracking
			// here. That first delta is then 0.
			if (mLastY < 0) {
				mLastY = ev.getRawY();
			}
			float delta = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			boolean atTop = !canScrollVertically(-1);
			boolean atBottom = !canScrollVertically(1);
			if (delta > 0 && atTop) {
				mPullDistance += delta;
				// mRefreshCalled is reset only on ACTION_DOWN, so one long pull calls onRefresh at
				// most once.
				if (mEnablePullRefresh && !mRefreshCalled && mPullDistance > mPullThreshold
						&& mListener != null) {
					mRefreshCalled = true;
					mListener.onRefresh();
				}
			} else if (delta < 0 && atBottom) {
				mPullDistance += delta;
				if (mEnablePullLoad && !mPullLoading) {
					// For example, with a 150 px threshold, a pull to -160 shows the ready hint
					// and easing back to -100 shows the normal hint again.
					showFooterState(-mPullDistance > mPullThreshold ? HINT_READY : HINT_NORMAL, false);
				}
			} else {
				mPullDistance = 0;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Releasing past the threshold starts a load only if the footer is on screen.
			// Otherwise the hint goes back to normal.
			if (mEnablePullLoad && !mPullLoading && -mPullDistance > mPullThreshold && isFooterVisible()) {
				startLoadMore();
			} else if (mEnablePullLoad && !mPullLoading) {
				showFooterState(HINT_NORMAL, false);
			}
			mLastY = -1;
			mPullDistance = 0;
			break;
		}
		// The pull logic only watches the events; super still scrolls the list.
		return super.onTouchEvent(ev);
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		mScrollListener = l;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Coming to rest with the footer in view is enough to load, with no pull needed.
		// startLoadMore ignores this while disabled or already loading.
		if (scrollState == SCROLL_STATE_IDLE && isFooterVisible()) {
			startLoadMore();
		}
		if (mScrollListener != null) {
			mScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (mScrollListener != null) {
			mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
