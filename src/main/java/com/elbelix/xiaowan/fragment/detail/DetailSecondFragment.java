/*
 * Hosts the lower half of the product detail screen: a four-page ViewPager holding picture
 * details, parameters, reviews and buyer show orders, with a SecondBarController tab bar kept in
 * sync. The child fragments are created in onCreateView, so goodsId must be set before then, and
 * the product data setters forward to the children only once they exist. Map info stored earlier
 * is applied during creation. On each page change the host activity's top view is hidden, then
 * shown again only on pages whose MyTool reports it visible.
 */
package com.elbelix.xiaowan.fragment.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.GoodsDetailActivity;
import com.elbelix.xiaowan.adapter.FragmentAdapter;
import com.elbelix.xiaowan.utils.Utils;
import com.elbelix.xiaowan.vo.bean.GoodsInfo;
import com.elbelix.xiaowan.vo.bean.GoodsMapInfo;
import com.elbelix.xiaowan.vo.detail.bean.Commentinfo;
import com.elbelix.xiaowan.widget.controller.SecondBarController;

import java.util.ArrayList;

public class DetailSecondFragment extends Fragment {

    private View mRoot;

    private ViewPager mViewPager;

    public PicDetailFragment mDetailFragment;

    public ParamsFragment paramsFragment;

    public ComentFragment mComentFragment;

    public ShowOrderFragment mBookFragment;

    private SecondBarController mBarController;

    private FragmentAdapter mAdapter;

    private ArrayList<Fragment> fragments;

    private GoodsInfo mGoodsInfo;

    private GoodsMapInfo mGoodsMapInfo;

    /**
     * Copied into the review and show-order fragments in onCreateView, so a later setGoodsId does
     * not reach them.
     */
    private int goodsId;

    public void setGoodsId(int id) {
        this.goodsId = id;
    }

    public static final String TAG = "DetailSecondFragment";

    /**
     * Page indexes follow the order the fragments are added: 0 picture detail, 1 parameters, 2
     * reviews, 3 show orders.
     */
    public void switchToComment() {
        mViewPager.setCurrentItem(2);
    }

    public void switchToShowOrder() {
        mViewPager.setCurrentItem(3);
    }

    public void setGoodsInfo(GoodsInfo mGoodsInfo) {
        this.mGoodsInfo = mGoodsInfo;
        // Before onCreateView, paramsFragment is null, so the info is only stored; unlike the map
        // info, onCreateView does not reapply it.
        if (mGoodsInfo != null && paramsFragment != null) {
            paramsFragment.setUrl(mGoodsInfo.prospecificationsid);
            // The raw field goes through Utils.parseDetailImgStr here, while setGoodsMapInfo
            // passes its field straight to setImgs.
            mDetailFragment.setImgs(Utils.parseDetailImgStr(mGoodsInfo.prodetailimgrul));
        }
    }

    public void setGoodsMapInfo(GoodsMapInfo mGoodsMapInfo) {
        this.mGoodsMapInfo = mGoodsMapInfo;
        if (mGoodsMapInfo != null && paramsFragment != null) {
            paramsFragment.setUrl(mGoodsMapInfo.prospecificationsid);
            mDetailFragment.setImgs(mGoodsMapInfo.prodetailimgrul);
        }
    }

    private ComentFragment.OnLoadInfoListener mInfoListener = new ComentFragment.OnLoadInfoListener() {

        @Override
        public void onCommentInfoLoaded(Commentinfo info) {
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_detail_second, null);
        // Pads the root by the title bar dimension so the pager content starts below the
        // activity's title bar.
        configContentPadding();
        mViewPager = (ViewPager) mRoot.findViewById(R.id.detail_second_pager);
        mBarController = new SecondBarController(getActivity(), mRoot);
        // Tab 0 is highlighted up front to match the pager's initial page.
        mBarController.selectedItem(0);
        mDetailFragment = new PicDetailFragment();
        paramsFragment = new ParamsFragment();
        mComentFragment = new ComentFragment();
        mBookFragment = new ShowOrderFragment();
        mComentFragment.setGoodsId(goodsId);
        mBookFragment.setGoodsId(goodsId);
        mComentFragment.setListener(mInfoListener);
        fragments = new ArrayList<Fragment>();
        fragments.add(mDetailFragment);
        fragments.add(paramsFragment);
        fragments.add(mComentFragment);
        fragments.add(mBookFragment);
        // Map info set before the view existed is applied here, once the child fragments have been
        // constructed.
        if (mGoodsMapInfo != null) {
            paramsFragment.setUrl(mGoodsMapInfo.prospecificationsid);
            mDetailFragment.setImgs(mGoodsMapInfo.prodetailimgrul);
        }
        mAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapter);
        // A limit equal to the page count keeps every page loaded once created, so pages are not
        // destroyed when swiping and their myTool fields stay usable in onPageSelected.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int select) {
                mBarController.selectedItem(select);
                ((GoodsDetailActivity) getActivity()).top.setVisibility(View.GONE);
                // The top view is hidden first and shown again only on pages 0, 2 and 3 when that
                // page's MyTool flag_visible is set; page 1 always leaves it hidden.
                if(select == 0){
                    if (mDetailFragment.myTool.flag_visible){
                        ((GoodsDetailActivity)getActivity()).top.setVisibility(View.VISIBLE);
                    }else{
                        ((GoodsDetailActivity)getActivity()).top.setVisibility(View.GONE);
                    }
                }else if(select == 2){
                    if (mComentFragment.myTool.flag_visible){
                        ((GoodsDetailActivity)getActivity()).top.setVisibility(View.VISIBLE);
                    }else{
                        ((GoodsDetailActivity)getActivity()).top.setVisibility(View.GONE);
                    }
                }else if(select == 3){
                    if (mBookFragment.myTool.flag_visible){
                        ((GoodsDetailActivity)getActivity()).top.setVisibility(View.VISIBLE);
                    }else{
                        ((GoodsDetailActivity)getActivity()).top.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrolled(int positon, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return mRoot;
    }

    public void judgeTopShow() {
    }
    
    private void configContentPadding() {
        int titleBarHeight = getActivity().getResources().getDimensionPixelSize(
                R.dimen.goods_detail_title_bar);
        mRoot.setPadding(0, titleBarHeight, 0, 0);
    }

    /**
     * Updates only the tab bar's review and show-order counts.
     */
    public void setCommentAndShowOrderCount(int commcount, int showOrder) {
        mBarController.setComentCount(commcount, showOrder);
    }
    
    /**
     * Also fills the review tab's per-level counters, which requires mComentFragment's view to
     * have been created.
     */
    public void setCommentAndShowOrderCount(int allCommCount, int goodCount, int midlleCount, int badCount, int showOrder) {
        mBarController.setComentCount(allCommCount, showOrder);
        mComentFragment.initialCommentCount(allCommCount,goodCount,midlleCount,badCount);
    }
}
