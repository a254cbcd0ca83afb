// Stand-in for Chris Banes' Android-PullToRefresh (not served by any registry), compact form built in code (no resources):
// a vertical LinearLayout holding a header LoadingLayout, the refreshable view and a footer LoadingLayout; negative padding
// keeps the two loading views off screen until the layout is scrolled. Dragging down while the view is at its top (modes
// PULL_FROM_START/BOTH) or up while it is at its bottom (PULL_FROM_END/BOTH) past the header size starts a refresh and
// calls the OnRefreshListener2 on the UI thread. onReset(), getHeaderLayout(), getHeaderSize() and setHeaderScroll(int)
// are public here because the project drives the header by hand.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean fromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean fromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float FRICTION = 2f;

    private final T mRefreshableView;
    private final FrameLayout mWrapper;
    private final LoadingLayout mHeader;
    private final LoadingLayout mFooter;
    private final int mLoadingSize;
    private final int mTouchSlop;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mListener;
    private boolean mRefreshing;
    private boolean mBeingDragged;
    private boolean mPullingFromStart;
    private float mInitialY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mLoadingSize = (int) (64 * context.getResources().getDisplayMetrics().density);
        mHeader = new LoadingLayout(context, "下拉刷新");
        mFooter = new LoadingLayout(context, "上拉加载更多");
        mRefreshableView = createRefreshableView(context, attrs);
        mWrapper = new FrameLayout(context);
        mWrapper.addView(mRefreshableView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, mLoadingSize));
        addView(mWrapper, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, mLoadingSize));
        setPadding(0, -mLoadingSize, 0, -mLoadingSize);
        updateForMode();
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    protected FrameLayout getRefreshableViewWrapper() {
        return mWrapper;
    }

    public void setMode(Mode mode) {
        mMode = mode == null ? Mode.DISABLED : mode;
        updateForMode();
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    public ILoadingLayout getLoadingLayoutProxy() {
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                mHeader.setLastUpdatedLabel(label);
                mFooter.setLastUpdatedLabel(label);
            }
        };
    }

    public LoadingLayout getHeaderLayout() {
        return mHeader;
    }

    public int getHeaderSize() {
        return mLoadingSize;
    }

    public void setHeaderScroll(int value) {
        scrollTo(0, value);
    }

    public void onRefreshComplete() {
        if (mRefreshing) {
            onReset();
        }
    }

    /**
     * Resets the layout with scrollTo at once, so it snaps back instantly, where the library
     * animates the return with a smooth scroll.
     */
    public void onReset() {
        mRefreshing = false;
        mBeingDragged = false;
        mHeader.reset();
        mFooter.reset();
        scrollTo(0, 0);
        updateForMode();
    }

    private void updateForMode() {
        mHeader.setVisibility(mMode.fromStart() ? VISIBLE : INVISIBLE);
        mFooter.setVisibility(mMode.fromEnd() ? VISIBLE : INVISIBLE);
    }

    /** Starts a drag when the finger has moved past the slop toward a side the mode allows and the view is at that edge. */
    private boolean startDragIfReady(float y) {
        float dy = y - mInitialY;
        if (Math.abs(dy) > mTouchSlop) {
            if (dy > 0 && mMode.fromStart() && isReadyForPullStart()) {
                mBeingDragged = true;
                mPullingFromStart = true;
            } else if (dy < 0 && mMode.fromEnd() && isReadyForPullEnd()) {
                mBeingDragged = true;
                mPullingFromStart = false;
            }
        }
        return mBeingDragged;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            mInitialY = ev.getY();
            mBeingDragged = false;
            break;
        case MotionEvent.ACTION_MOVE:
            if (!mBeingDragged) {
                startDragIfReady(ev.getY());
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            mBeingDragged = false;
            break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            mInitialY = ev.getY();
            mBeingDragged = false;
            return (mMode.fromStart() && isReadyForPullStart()) || (mMode.fromEnd() && isReadyForPullEnd());
        case MotionEvent.ACTION_MOVE:
            if (mBeingDragged || startDragIfReady(ev.getY())) {
                float pull = (ev.getY() - mInitialY) / FRICTION;
                int scroll = (int) Math.min(Math.max(mPullingFromStart ? pull : -pull, 0), 2 * mLoadingSize);
                LoadingLayout layout = mPullingFromStart ? mHeader : mFooter;
                if (scroll >= mLoadingSize) {
                    layout.releaseToRefresh();
                } else {
                    layout.pullToRefresh();
                }
                scrollTo(0, mPullingFromStart ? -scroll : scroll);
            }
            return true;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (mBeingDragged) {
                mBeingDragged = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(getScrollY()) >= mLoadingSize) {
                    startRefreshing();
                } else {
                    onReset();
                }
                return true;
            }
            break;
        }
        return false;
    }

    private void startRefreshing() {
        mRefreshing = true;
        (mPullingFromStart ? mHeader : mFooter).refreshing();
        // Jumps straight to the header or footer height, where the library scrolls there smoothly.
        scrollTo(0, mPullingFromStart ? -mLoadingSize : mLoadingSize);
        // The listener runs at once, inside the ACTION_UP handling that started the refresh, while
        // the library calls it only after its smooth scroll to the loading view has finished.
        if (mListener != null) {
            if (mPullingFromStart) {
                mListener.onPullDownToRefresh(this);
            } else {
                mListener.onPullUpToRefresh(this);
            }
        }
    }
}
