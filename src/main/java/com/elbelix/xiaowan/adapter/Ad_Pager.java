/*
 * Shows a caller-supplied list of views in a ViewPager. Each page is the list's own view, added to
 * the pager on demand and removed when the pager drops it.
 */
package com.elbelix.xiaowan.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager over a fixed list of ready-made views (welcome pages, ad banners, tab pages).
 */
public class Ad_Pager extends PagerAdapter {
    private List<View> views;

    public Ad_Pager(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so identity comparison matches
        // the page.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A view still attached elsewhere (e.g. after the adapter was replaced) is detached first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays in the list and is added again when the page comes
        // back.
        container.removeView((View) object);
    }
}
