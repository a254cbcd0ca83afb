/*
 * Shows the user's collected videos in a pull-to-refresh grid, paging through the server list.
 * onCreateView builds the adapter, passes it the remove listener the host set beforehand, and
 * loads page 1 with pulling disabled until a response arrives. Each successful response clears the
 * grid when it is page 1, appends the items, and sets the pull mode and the next page number.
 * Pull-down reloads page 1, while pull-up requests pageCount.
 */
package com.elbelix.xiaowan.fragment.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.adapter.VideoCollectionAdapter;
import com.elbelix.xiaowan.net.ResponseHandler;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.vo.CollectedVideoResult;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

public class CollectedVideosFragment extends
        BaseCollectionFragment<VideoCollectionAdapter> {

    private View content;

    private PullToRefreshGridView mGridView;

    private int pageCount = 1;

    public static final String TAG = "ColloctedGoodsFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        content = inflater
                .inflate(R.layout.fragment_collected_goods, null);
        mGridView = (PullToRefreshGridView) content
                .findViewById(R.id.goods_list);
        mAdapter = new VideoCollectionAdapter(mContext);
        // mListener must be set through setRemoveDoneListener before onCreateView runs, since it
        // is copied into the adapter only here.
        mAdapter.setListener(mListener);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnRefreshListener(this);
        mGridView.setMode(PullToRefreshBase.Mode.DISABLED);
        requestCollection(1);
        return content;
    }

    @Override
    public void onPullDown() {
        requestCollection(1);
    }

    @Override
    public void onPullUp() {
        // pageCount holds the page after the last one loaded, so after page 2 of 5 loads it is 3.
        requestCollection(pageCount);
    }

    private void requestCollection(final int page) {
        // Reads the stored user id, falling back to an empty string when none is saved.
        String uId = XiaoWanApp.pf.getString("userId", "");
        ServerApi.getCollectedVideos(uId, page,new ResponseHandler<CollectedVideoResult>(mContext, CollectedVideoResult.class) {
            @Override
            public void onSuccess(CollectedVideoResult result) {
                // Runs on both success and failure so the pull header or footer stops its
                // refreshing state.
                mGridView.onRefreshComplete();
                if (page == 1)
                    mAdapter.remove(mAdapter.getData());
                // Compares the requested page with totalPage. With totalPage 3, the page 3
                // response matches and leaves only pull-down enabled.
                if (page == result.totalPage) {
                    mAdapter.addDatas(result.vList);
                    mGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mAdapter.addDatas(result.vList);
                    pageCount = page + 1;
                    mGridView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                if (result.vList.size() == 0) {
                    Toast.makeText(mContext, "暂无收藏视频", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(int errorCode) {
                mGridView.onRefreshComplete();
            }
        });
    }
}
