/*
 * Narrows Ad_Pager's constructor to an ArrayList; all pager behaviour is inherited unchanged.
 */
package com.elbelix.xiaowan.adapter;

import android.view.View;

import java.util.ArrayList;

/**
 * Pager over a fixed list of views; same as Ad_Pager.
 */
public class ViewpagerAdapter extends Ad_Pager {

    public ViewpagerAdapter(ArrayList<View> views) {
        super(views);
    }
}
