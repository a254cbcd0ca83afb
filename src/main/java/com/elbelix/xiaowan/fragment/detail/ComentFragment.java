/*
 * Displays a product's reviews in a list with four filter tabs (all, good, middle, bad), fetching
 * pages from the server for each tab. onCreateView wires the views, positions a back-to-top
 * control through MyTool using the host GoodsDetailActivity, and loads the all-reviews tab. Tab
 * clicks go through getComment, which resets paging and clears the list before requesting, while
 * load-more goes through getCommentByPage, which keeps the current page counter. Each new request
 * cancels the previous handle, and each success advances pageCount and enables or disables
 * load-more against the response's page limit.
 */
package com.elbelix.xiaowan.fragment.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.GoodsDetailActivity;
import com.elbelix.xiaowan.adapter.detail.GoodsComentAdapter;
import com.elbelix.xiaowan.fragment.BaseProgressFragment;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.tools.MyTool;
import com.elbelix.xiaowan.utils.GDebug;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.detail.CommentResult;
import com.elbelix.xiaowan.vo.detail.bean.Commentinfo;
import com.android.custom.widget.xlistview.VerticalXListView;
import com.android.custom.widget.xlistview.XListView;
import com.loopj.android.http.RequestHandle;

import io.vov.vitamio.utils.Log;

/**
 * 口碑
 *
 */
public class ComentFragment extends BaseProgressFragment implements XListView.IXListViewListener, View.OnClickListener {

    private View mRoot;

    public VerticalXListView commentList;

    private int goodsId;

    private GoodsComentAdapter mAdapter;

    private OnLoadInfoListener mListener;

    private int pageCount = 1;

    /**
     * -1 means no tab's response has been applied yet, so the first getComment call for any level
     * always requests.
     */
    private int comlevel = -1;

    private int pageSize = 10;

    private boolean initial = true;

    private View emptyView;

    public static final String TAG = "ComentFragment";

    private View allCommentLayout;

    private View goodCommentLayout;

    private View middleCommentLayout;

    private View badCommentLayout;

    private TextView allCommentTitle;

    private TextView goodCommentTitle;

    private TextView middleCommentTitle;

    private TextView badCommentTitle;

    private TextView allCommentCount;

    private TextView goodCommentCount;

    private TextView middleCommentCount;

    private TextView badCommentCount;

    private RequestHandle mRequestHandle;

    private TextView currentTitle;

    private TextView currentCount;

    /**
     * These values are stored in comlevel and passed to the server as the level filter; 0 is
     * served by a separate all-comments request instead.
     */
    public static final int ALL_COMMENT = 0;

    public static final int GOOD_COMMENT = 1;

    public static final int MIDDLE_COMMENT = 2;

    public static final int BAD_COMMENT = 3;

    public MyTool myTool;

    public void setGoodsId(int id) {
        this.goodsId = id;
    }

    public void setListener(OnLoadInfoListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        myTool = new MyTool();
        mRoot = inflater.inflate(R.layout.fragment_comment, null);
        commentList =  (VerticalXListView) mRoot.findViewById(R.id.comment_lsit);
        allCommentLayout = mRoot.findViewById(R.id.all_commnet_layout);
        goodCommentLayout = mRoot.findViewById(R.id.good_commnet_layout);
        middleCommentLayout = mRoot.findViewById(R.id.middle_commnet_layout);
        badCommentLayout = mRoot.findViewById(R.id.bad_commnet_layout);
        allCommentTitle = (TextView) mRoot.findViewById(R.id.all_comment_title);
        goodCommentTitle = (TextView) mRoot.findViewById(R.id.good_comment_title);
        middleCommentTitle = (TextView) mRoot.findViewById(R.id.middle_comment_title);
        badCommentTitle = (TextView) mRoot.findViewById(R.id.bad_comment_title);
        allCommentCount = (TextView) mRoot.findViewById(R.id.all_comment_count);
        goodCommentCount = (TextView) mRoot.findViewById(R.id.good_comment_count);
        middleCommentCount = (TextView) mRoot.findViewById(R.id.middle_comment_count);
        badCommentCount = (TextView) mRoot.findViewById(R.id.bad_comment_count);
        emptyView = mRoot.findViewById(R.id.empty_view);
        GDebug.e(TAG, "goodsId: " + goodsId);
        mAdapter = new GoodsComentAdapter(getActivity());
        commentList.setXListViewListener(this);
        commentList.setHeaderDividersEnabled(false);
        commentList.setFooterDividersEnabled(false);
        // Pull-to-refresh stays off permanently, and load-more stays off until a response shows
        // that more pages exist.
        commentList.setPullRefreshEnable(false);
        commentList.setPullLoadEnable(false);
        commentList.setEmptyView(emptyView);
        commentList.setAdapter(mAdapter);
        allCommentLayout.setOnClickListener(this);
        goodCommentLayout.setOnClickListener(this);
        middleCommentLayout.setOnClickListener(this);
        badCommentLayout.setOnClickListener(this);
        currentTitle = allCommentTitle;
        currentCount = allCommentCount;
        initial = false;
        // Requires the host to be a GoodsDetailActivity whose top fragment's scroll view is
        // already measured, since its height and the activity's top view are handed to MyTool.
        myTool.topShow(commentList,((GoodsDetailActivity)getActivity()).mTopFragment.mScrollView.getMeasuredHeight(),((GoodsDetailActivity)getActivity()).top,getActivity());
        getComment(ALL_COMMENT);
        return mRoot;
    }

    private void getComment(int comlevel) {
        // Requests again when the level differs from the last applied one, or when a request is
        // still running, which restarts that level from page 1; re-clicking the current tab after
        // its load finished does nothing.
        if (this.comlevel != comlevel || (mRequestHandle != null && !mRequestHandle.isFinished())) {
            pageCount = 1;
            // Clearing here empties the list immediately, before the new response arrives.
            mAdapter.clear();
            if (comlevel == ALL_COMMENT) {
                requestAllComments();
            } else {
                requestCommentByLevel(comlevel);
            }
        }
    }

    // 加载所有评论
    private void requestAllComments() {
        if (mRequestHandle != null) {
            // Cancels any earlier request before starting this one, so mRequestHandle always
            // refers to the latest request.
            mRequestHandle.cancel(true);
        }
        mRequestHandle = ServerApi.getGoodsComment(goodsId, pageCount,new HttpResponseHander<CommentResult>(getActivity(),CommentResult.class) {
            @Override
            public void onSuccess(Callback result) {
                commentList.stopLoadMore();
                // If the last applied level was a filtered tab, its entries are dropped before the
                // all-comments page is added.
                if (comlevel != ALL_COMMENT) {
                    mAdapter.clear();
                    comlevel = ALL_COMMENT;
                }
                comlevel = ALL_COMMENT;
                // pageCount now names the next page to fetch.
                pageCount++;
                mAdapter.setCommentLevel(comlevel);
                CommentResult commentResult = (CommentResult) result;
                mAdapter.addData(commentResult.commentlist);
                // 加载完毕
                if (pageCount > commentResult.pageSize) {
                    commentList.setPullLoadEnable(false);
                } else {
                    commentList.setPullLoadEnable(true);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                // Load-more is re-enabled on failure so the user can retry the same page, since
                // pageCount was not advanced.
                commentList.setPullLoadEnable(true);
                commentList.stopLoadMore();
            }
        });
    }

    /**
     * Fills the four tab counters; it touches views created in onCreateView, so it may only run
     * after this fragment's view exists.
     */
    public void initialCommentCount(int all, int good, int midlle, int bad) {
        allCommentCount.setText(String.valueOf(all));
        goodCommentCount.setText(String.valueOf(good));
        middleCommentCount.setText(String.valueOf(midlle));
        badCommentCount.setText(String.valueOf(bad));
        Log.e(TAG, "all: " + all + "\ngood: " + good + "\nmidlle: " + midlle + "\n");
    }

    // 根据评论类型加载
    private void requestCommentByLevel(final int comlevel) {
        if (mRequestHandle != null) {
            mRequestHandle.cancel(true);
        }
        mRequestHandle = ServerApi.getCommentByLevel(goodsId, pageCount,
                comlevel, new HttpResponseHander<CommentResult>(
                        getActivity(), CommentResult.class) {
                    @Override
                    public void onSuccess(Callback result) {
                        // Load-more is enabled first and then set again below from the page limit,
                        // so its final state depends only on that comparison.
                        commentList.setPullLoadEnable(true);
                        commentList.stopLoadMore();
                        // The parameter shadows the field: ComentFragment.this.comlevel is the
                        // last applied level, and comlevel is the one requested.
                        if (ComentFragment.this.comlevel != comlevel) {
                            mAdapter.clear();
                            ComentFragment.this.comlevel = comlevel;
                        }
                        pageCount++;
                        CommentResult commentResult = (CommentResult) result;
                        mAdapter.setCommentLevel(comlevel);
                        mAdapter.addData(commentResult.commentlist);
                        if (commentResult.commentlist != null) {
                            GDebug.e("HttpResponseHander", " requestCommentByLevel size: "+commentResult.commentlist.size());
                        }
                        // 加载完毕
                        if (pageCount>commentResult.pageSize) {
                            commentList.setPullLoadEnable(false);
                        } else {
                            commentList.setPullLoadEnable(true);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        commentList.setPullLoadEnable(true);
                        commentList.stopLoadMore();
                    }
                });
    }

    /**
     * Used for load-more: unlike getComment it neither resets pageCount nor clears the list, so
     * the next page is appended.
     */
    private void getCommentByPage(int comlevel) {
        if (comlevel == ALL_COMMENT) {
            requestAllComments();
        } else {
            requestCommentByLevel(comlevel);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_commnet_layout:
                getComment(ALL_COMMENT);
                // The request starts before the tab colors change, and the highlight moves even
                // when getComment decides not to request.
                onClickTab(allCommentTitle, allCommentCount);
                break;
            case R.id.good_commnet_layout:
                getComment(GOOD_COMMENT);
                onClickTab(goodCommentTitle, goodCommentCount);
                break;
            case R.id.middle_commnet_layout:
                getComment(MIDDLE_COMMENT);
                onClickTab(middleCommentTitle, middleCommentCount);
                break;
            case R.id.bad_commnet_layout:
                getComment(BAD_COMMENT);
                onClickTab(badCommentTitle, badCommentCount);
                break;
            default:
                break;
        }
    }

    /**
     * Resets the previous tab's title and count to week_black2, highlights the new pair in
     * dark_red, and remembers it for the next switch.
     */
    public void onClickTab(TextView tilte, TextView count) {
        if (currentTitle != null) {
            currentTitle.setTextColor(getResources().getColor(
                    R.color.week_black2));
            currentCount.setTextColor(getResources().getColor(
                    R.color.week_black2));
        }
        tilte.setTextColor(getResources().getColor(R.color.dark_red));
        count.setTextColor(getResources().getColor(R.color.dark_red));
        currentTitle = tilte;
        currentCount = count;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // Before any response has set comlevel, load-more falls back to the all-comments tab.
        getCommentByPage(comlevel == -1 ? ALL_COMMENT : comlevel);
    }

    public interface OnLoadInfoListener {
        void onCommentInfoLoaded(Commentinfo commentInfo);
    }
}
