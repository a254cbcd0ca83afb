/*
 * Sets up a pull-to-refresh list backed by an IncomingAdapter, under a title bar with a back image
 * and a right image. Pull-down asks requestBonusInfo for page 1, and pull-up asks for the page
 * held in pagecount.
 */
package com.elbelix.xiaowan.activity;

import android.os.Bundle;
import android.view.View;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.base.BaseLazyLoadActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 导师奖金
 */

public class BonusActivity extends BaseLazyLoadActivity {


    private PullToRefreshListView listBonus;
    private int pagecount;
    private boolean initial;
    private IncomingAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLeftImgEnable(View.VISIBLE);
        setTitleText("导师奖金");
        setRightImgEnable(View.VISIBLE);
        // Clicks on the right image go to this activity's inherited click handling.
        setRightImgClickListener(this);
        setContentViewWithTop(R.layout.activity_mentor_bonus);

        listBonus = (PullToRefreshListView) findViewById(R.id.list_bonus);
        mAdapter = new IncomingAdapter(this);
        listBonus.setAdapter(mAdapter);

        initial = false;
    }

    private void requestBonusInfo(final int page) {
    }

    @Override
    public void onPullDown() {
        requestBonusInfo(1);
    }

    @Override
    public void onPullUp() {
        requestBonusInfo(pagecount);
    }

}
