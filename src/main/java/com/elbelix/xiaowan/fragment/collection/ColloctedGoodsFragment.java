/*
 * Shows the user's collected goods in a pull-to-refresh grid backed by a goods adapter. Unlike the
 * video list, the page to fetch is the pageCount field itself: pull-down resets it to 1, pull-up
 * reuses it, and each successful response advances it unless the last page was reached. A page-1
 * response replaces the grid contents and later pages append. The grid then switches to pull-down
 * only on the final page, or to both directions otherwise.
 */
package com.elbelix.xiaowan.fragment.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.adapter.GoodsCollectionAdapter;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.vo.ShoppingCarResult;
import com.elbelix.xiaowan.vo.base.Callback;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

public class ColloctedGoodsFragment extends
        BaseCollectionFragment<GoodsCollectionAdapter> {

    private View content;

    private PullToRefreshGridView mGridView;

    private boolean iniatial = true;

    private int pageCount = 1;

    public static final String TAG = "ColloctedGoodsFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        content = inflater
                .inflate(R.layout.fragment_collected_goods, null);
        mGridView = (PullToRefreshGridView) content
                .findViewById(R.id.goods_list);
        mAdapter = new GoodsCollectionAdapter(mContext);
        mAdapter.setListener(mListener);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnRefreshListener(this);
        mGridView.setMode(PullToRefreshBase.Mode.DISABLED);
        requestCollection();
        iniatial = false;
        return content;
    }

    @Override
    public void onPullDown() {
        pageCount = 1;
        requestCollection();
    }

    @Override
    public void onPullUp() {
        requestCollection();
    }

    private void requestCollection() {
        ServerApi.getCollectionGoods(uId, pageCount,
                new HttpResponseHander<ShoppingCarResult>(null, ShoppingCarResult.class) {
                    @Override
                    public void onSuccess(Callback result) {
                        mGridView.onRefreshComplete();
                        ShoppingCarResult listResult = (ShoppingCarResult) result;
                        if (pageCount == 1)
                            mAdapter.remove(mAdapter.getData());
                        // With pageCount 2 and a response reporting pageCount 2, this is the last
                        // page, so pull-up is turned off and the field stays at 2.
                        if (pageCount == listResult.pageCount) {
                            mAdapter.addDatas(listResult.productList);
                            mGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            mAdapter.addDatas(listResult.productList);
                            // Advances only on a non-final page, so the next pull-up fetches the
                            // following page; for example, page 1 of 3 moves it to 2.
                            pageCount += 1;
                            mGridView.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        // The toast fires for any empty page, including a first page with no
                        // collected goods.
                        if (listResult.productList.size() == 0) {
                            Toast.makeText(mContext, "暂无收藏商品", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        mGridView.onRefreshComplete();
                    }
                });
    }
}
