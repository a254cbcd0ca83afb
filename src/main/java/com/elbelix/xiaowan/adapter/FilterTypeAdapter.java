/*
 * Shows filter groups as a list of collapsible sections, each with a title bar and a grid of brand
 * chips driven by a nested FilterTypeDetailAdapter. Tapping a title expands or collapses its grid
 * by animating the grid's layout height, and a single isAnimateEnd flag shared by all rows blocks
 * further taps until the running animation ends. Each group's isExpland flag records the open
 * state, so rebound rows show it correctly. The check listener set on this adapter is handed to
 * each inner grid adapter when that row is first created.
 */
package com.elbelix.xiaowan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.vo.bean.BrandInfo;
import com.elbelix.xiaowan.vo.bean.BrandRootInfo;
import com.elbelix.xiaowan.widget.ExplandGridView;
import com.elbelix.xiaowan.widget.RotateImageView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;

public class FilterTypeAdapter extends BaseAdapter {

    public static final String TAG = "FilterTypeAdapter";
    public Context mContext;
    /**
     * Each entry is one group. Both the list constructor and setData wrap the given brand list in
     * a new BrandRootInfo and append it, so two calls to setData produce two groups.
     */
    private ArrayList<BrandRootInfo> mTypesGoods = new ArrayList<BrandRootInfo>();

    /**
     * False from the start of an expand or collapse animation until its end; title taps on every
     * row are ignored while it is false, so only one animation runs at a time.
     */
    private boolean isAnimateEnd = true;

    /**
     * Copied into each inner adapter only when its row is created, so it must be set before the
     * list first lays out its rows for those rows to report checks.
     */
    private FilterTypeDetailAdapter.OnCheckOnItemListener mCheckOnItemListener;

    public void setCheckOnItemListener(FilterTypeDetailAdapter.OnCheckOnItemListener mCheckOnItemListener) {
        this.mCheckOnItemListener = mCheckOnItemListener;
    }

    public FilterTypeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public FilterTypeAdapter(Context mContext, ArrayList<BrandInfo> mTypesGoods) {
        this.mContext = mContext;
        BrandRootInfo brandRootInfo = new BrandRootInfo();
        brandRootInfo.bralist = mTypesGoods;
        this.mTypesGoods.add(brandRootInfo);
    }

    /**
     * Appends a new group holding the list and redraws; existing groups are kept.
     */
    public void setData(ArrayList<BrandInfo> mTypesGoods) {
        BrandRootInfo brandRootInfo = new BrandRootInfo();
        brandRootInfo.bralist = mTypesGoods;
        this.mTypesGoods.add(brandRootInfo);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mTypesGoods == null ? 0 : mTypesGoods.size();
    }

    @Override
    public BrandRootInfo getItem(int position) {
        return mTypesGoods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BrandRootInfo typesGoods = getItem(position);
        Holder mHolder = null;
        if (convertView == null) {
            mHolder = new Holder();
            convertView = View.inflate(mContext, R.layout.item_filter, null);
            mHolder.titleLayout = convertView.findViewById(R.id.item_title_layout);
            mHolder.rightIcon = (RotateImageView) convertView.findViewById(R.id.right_icon);
            mHolder.mGridView = (ExplandGridView) convertView.findViewById(R.id.filter_type_item_list);
            mHolder.title = (TextView) convertView.findViewById(R.id.title);
            mHolder.gridViewParent = (FrameLayout) convertView.findViewById(R.id.grid_parent);

            // New rows get their own detail adapter; recycled rows keep theirs and only swap its
            // data, so the listener attached here stays with the row view.
            FilterTypeDetailAdapter mAdapter = new FilterTypeDetailAdapter(mContext, typesGoods.bralist);
            mAdapter.setCheckOnItemListener(mCheckOnItemListener);
            mHolder.mGridView.setAdapter(mAdapter);
            convertView.setTag(mHolder);
        } else {
            mHolder = (Holder) convertView.getTag();
            FilterTypeDetailAdapter mAdapter = (FilterTypeDetailAdapter) mHolder.mGridView.getAdapter();
            mAdapter.setData( typesGoods.bralist);
        }

        // The group's flag, not the view, sets visibility and icon, so a recycled row shows its
        // new group in the right state.
        if(typesGoods.isExpland) {
            mHolder.mGridView.setVisibility(View.VISIBLE);
            mHolder.rightIcon.setImageResource(R.drawable.filter_down);
        } else {
            mHolder.mGridView.setVisibility(View.GONE);
            mHolder.rightIcon.setImageResource(R.drawable.filter_up);
        }

        mHolder.title.setText(typesGoods.title);

        final Holder holder = mHolder;

        mHolder.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps during any running animation are dropped without changing the group's flag.
                if(isAnimateEnd) {
                    //视图展开或关闭的动画
                    if(!typesGoods.isExpland) {
                        // The grid is made visible first so it is drawn while its height grows
                        // from 0.
                        holder.mGridView.setVisibility(View.VISIBLE);
                        // Measuring with UNSPECIFIED specs lets the grid report its full content
                        // height, which becomes the animation's end height.
                        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        holder.mGridView.measure(widthSpec, heightSpec);
                        playExplandAnimatrion(0, holder.mGridView.getMeasuredHeight(), holder.mGridView);
                        holder.rightIcon.setImageResource(R.drawable.filter_down);
                    } else {
                        // Collapses from the grid's current laid-out height to 0; the grid is only
                        // set to GONE when the animation ends.
                        playCloseAnimatrion(holder.mGridView.getHeight(), 0, holder.mGridView);
                        holder.rightIcon.setImageResource(R.drawable.filter_up);
                    }
                    // The flag flips at once, before the animation finishes, so a rebind during
                    // the animation shows the target state.
                    typesGoods.isExpland = !typesGoods.isExpland;
                }
            }
        });


        return convertView;
    }

    /**
     * 打开动画
     */
    public void playExplandAnimatrion(int from ,int to, final ExplandGridView view) {
        // Runs from 'from' to 'to' over 300 ms, writing each value into the grid's layout height
        // and reapplying the params so it relays out every frame. With the overshoot interpolator,
        // an expand from 0 to 400 passes 400 briefly and then settles back on it.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new OvershootInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Expand mode on the grid is switched off for the animation's duration and back on
                // once it ends.
                view.setEnableExplandMode(true);
                isAnimateEnd = true;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                view.setEnableExplandMode(false);
                isAnimateEnd = false;
            }
        });

        valueAnimator.start();
    }

    /**
     * 关闭动画
     */
    public void playCloseAnimatrion(int from, int to, final ExplandGridView view) {
        // Same per-frame height update as expanding, but the accelerate interpolator starts slowly
        // and speeds up toward 0, with no overshoot.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setEnableExplandMode(true);
                // Hiding at the end makes the closed grid take no space even though its layout
                // height is already 0.
                view.setVisibility(View.GONE);
                isAnimateEnd = true;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                view.setEnableExplandMode(false);
                isAnimateEnd = false;
            }
        });

        valueAnimator.start();
    }


    public static class Holder {

        public View titleLayout;
        public RotateImageView rightIcon;
        public ExplandGridView mGridView;
        public TextView title;
        public FrameLayout gridViewParent;
    }
}
