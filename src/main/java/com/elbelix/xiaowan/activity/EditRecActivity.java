/*
 * Shows a paged pull-to-refresh list of goods the user can check for recommendation, and submits
 * the checked ones. onCreate loads page 1 with the initial loading indicator. Pulling down reloads
 * page 1, and pulling up requests pagecount, the page after the last one received. Each reply
 * replaces or appends adapter data and sets the allowed pull directions by whether a full page
 * arrived. The right title text sends the checked goods' ids and closes the screen.
 */
package com.elbelix.xiaowan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ListView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.adapter.EditRecGoodsAdapter;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.utils.Utils;
import com.elbelix.xiaowan.vo.bean.RecommendInfo;
import com.elbelix.xiaowan.vo.home.EditableRecResult;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class EditRecActivity extends BaseTitleActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {


    private PullToRefreshListView mListView;
    private EditRecGoodsAdapter mAdapter;
    /**
     * The next page to request, set to page + 1 after each successful load; it is 0 until the
     * first reply.
     */
    private int pagecount;
    /**
     * A reply with fewer items than this is treated as the last page.
     */
    private int pageSize = 10;

    public static final String EXYTRA_GOODS = "extra_goods";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRightText("确定");
        setTitleText("商品编辑");
        setLeftImgEnable(View.VISIBLE);
        setRightTextEnable(View.VISIBLE);
        setContentViewWithTop(R.layout.activity_edit_recommend_goods);
        setRightTextClickListener(this);

        mListView = (PullToRefreshListView) findViewById(R.id.list);
        // Pulling stays off until the first reply picks the mode, so a pull-up cannot fire before
        // pagecount is set.
        mListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mListView.setOnRefreshListener(this);

        mAdapter = new EditRecGoodsAdapter(this);
        mListView.setAdapter(mAdapter);

        mListView.getRefreshableView().setHeaderDividersEnabled(false);
        mListView.getRefreshableView().setFooterDividersEnabled(false);

        requstHomeEditableGoods(1, true);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.right_text:
                // The adapter decides which goods count as checked.
                commitRecGoods(mAdapter.getCheckGoods());
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(this,
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // Pull-down always restarts from page 1, which replaces the whole list.
        requstHomeEditableGoods(1, false);
    }

    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(this,
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // Pull-up requests the page after the last loaded one.
        requstHomeEditableGoods(pagecount, false);
    }

    private void requstHomeEditableGoods(final int page, boolean initial) {
        // The initial argument is passed through to showLoading; only the call from onCreate
        // passes true.
        showLoading(initial);
        ServerApi.getHomeEditGoods(XiaoWanApp.pf.getString("userId", ""), page,
                new HttpResponseHander<EditableRecResult>(this, EditableRecResult.class) {
                    @Override
                    public void onSuccess(com.elbelix.xiaowan.vo.base.Callback result) {
                        // The handler is built for EditableRecResult, so the parsed result can be
                        // cast back to that type.
                        EditableRecResult editableRecResult = (EditableRecResult) result;
                        dismissLoading();
                        // Success and failure both reset the list and complete the refresh, so the
                        // pull header stops in either case.
                        mListView.onReset();
                        mListView.onRefreshComplete();
                        // A null list counts as size 0.
                        int size = editableRecResult.PRecommendlist == null ? 0 : editableRecResult.PRecommendlist.size();
                        // With 7 items and pageSize 10, only pull-down stays enabled; with 10
                        // items both directions are. An exactly full last page still enables
                        // pull-up, whose next reply is short and switches the mode back.
                        if (size < pageSize) {
                            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            mListView.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        // Page 1 replaces the adapter data; later pages append to it.
                        if (page == 1) {
                            mAdapter.setData(editableRecResult.PRecommendlist);
                        } else {
                            mAdapter.addDatas(editableRecResult.PRecommendlist);
                        }
                        // After loading page 2, pagecount becomes 3. A failure leaves it
                        // unchanged, so the next pull-up asks for the same page again.
                        pagecount = page + 1;
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        dismissLoading();
                        mListView.onReset();
                        mListView.onRefreshComplete();
                    }
                });
    }

    private void commitRecGoods(ArrayList<RecommendInfo> arrayList){
        // When nothing is checked, the screen closes without any request.
        if(arrayList.size()==0){
            finish();
        }else{
            showLoading();
            // The checked goods' ids are combined into one parameter by Utils.makeRecProIds.
            String proids = Utils.makeRecProIds(arrayList);
            ServerApi.commitRecommendGoods(XiaoWanApp.pf.getString("userId", ""), proids, new HttpResponseHander<com.elbelix.xiaowan.vo.base.Callback>(this, com.elbelix.xiaowan.vo.base.Callback.class) {
                @Override
                public void onSuccess(com.elbelix.xiaowan.vo.base.Callback result) {
                    // The screen closes on any reply that reaches onSuccess, whatever its status.
                    // On failure only loading is dismissed, and the screen stays open for another
                    // try.
                    dismissLoading();
                    new Intent(EditRecActivity.this,HomeActivity.class).putExtra("fragment_show", "home");
                    finish();
                }

                @Override
                public void onFailure(int errorCode) {
                    dismissLoading();
                }
            });
        }

    }
}
