// Stand-in for Chris Banes' Android-PullToRefresh (not served by any registry): the header/footer loading view,
// built in code (a progress spinner, a state label and a "last updated" label; no resources).
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;

public class LoadingLayout extends FrameLayout implements ILoadingLayout {
    private final ProgressBar mProgress;
    private final TextView mLabel;
    private final TextView mSubLabel;
    private final String mPullLabel;

    public LoadingLayout(Context context, String pullLabel) {
        super(context);
        mPullLabel = pullLabel;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        mProgress = new ProgressBar(context);
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        row.addView(mProgress, new LinearLayout.LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        mLabel = new TextView(context);
        mSubLabel = new TextView(context);
        mSubLabel.setVisibility(View.GONE);
        texts.addView(mLabel);
        texts.addView(mSubLabel);
        row.addView(texts);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        reset();
    }

    public void pullToRefresh() {
        mLabel.setText(mPullLabel);
    }

    public void releaseToRefresh() {
        mLabel.setText("松开刷新");
    }

    public void refreshing() {
        mLabel.setText("正在加载...");
        mProgress.setVisibility(View.VISIBLE);
    }

    public void reset() {
        mLabel.setText(mPullLabel);
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        mSubLabel.setText(label);
        mSubLabel.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }
}
