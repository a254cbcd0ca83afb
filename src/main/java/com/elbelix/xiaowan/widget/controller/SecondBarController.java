/*
 * Binds four detail tabs to a ViewPager and an indicator view found in the given root view. Tab
 * clicks and page selections both go through selectedItem, which recolors the tabs and moves the
 * pager. Pager scrolling feeds position and offset to the indicator so it follows the swipe.
 * setComentCount puts counts into the third and fourth tab labels.
 */
package com.elbelix.xiaowan.widget.controller;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.elbelix.xiaowan.R;

import java.util.ArrayList;
import java.util.List;

public class SecondBarController implements View.OnClickListener {

	private Context mContext;
	private ScllorTabView mIndicator;
	private ViewPager mViewPager;

	private int normalColor;
	private int selectedColor;

	private int priSelectedPos = -1;

	private List<TextView> mItems;

	/**
	 * No tab is colored until the first selection, since priSelectedPos starts at -1 and only
	 * selectedItem applies colors; the indicator starts at index 0.
	 */
	public SecondBarController(Context context, View rooView) {
		this.mContext = context;

		normalColor = R.color.week_black2;
		selectedColor = R.color.dark_red;

		mIndicator = (ScllorTabView) rooView.findViewById(R.id.tab_view);
		mIndicator.setIndicat();
		mItems = new ArrayList<TextView>();
		TextView tab1 = (TextView) rooView.findViewById(R.id.tab_pic_detail);
		TextView tab2 = (TextView) rooView.findViewById(R.id.tab_params);
		TextView tab3 = (TextView) rooView.findViewById(R.id.tab_comment);
		TextView tab4 = (TextView) rooView.findViewById(R.id.tab_public_books);
		tab1.setOnClickListener(this);
		tab2.setOnClickListener(this);
		tab3.setOnClickListener(this);
		tab4.setOnClickListener(this);

		mItems.add(tab1);
		mItems.add(tab2);
		mItems.add(tab3);
		mItems.add(tab4);

		mViewPager = (ViewPager) rooView.findViewById(R.id.detail_second_pager);

		this.mIndicator.setTabNum(mItems.size());
		this.mIndicator.setCurrentNum(0);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				// arg0 is the page at the left edge and arg1 its scroll fraction from 0 to 1, as
				// ViewPager reports them.
				mIndicator.setOffset(arg0, arg1);
			}

			@Override
			public void onPageSelected(int arg0) {
				selectedItem(arg0);
			}
		});
	}

	/**
	 * 选中某一个条目
	 * 
	 * @param pos
	 */
	public void selectedItem(int pos) {
		// priSelectedPos is updated before setCurrentItem, so when the pager reports the same page
		// back through onPageSelected, the guard returns without repeating the work.
		if (pos != priSelectedPos) {
			configSelectedItem(pos);
			configNormalItem(priSelectedPos);
			priSelectedPos = pos;
			mViewPager.setCurrentItem(pos);
		}
	}

	/**
	 * 配置选中TextView的文字颜色
	 * 
	 * @param pos
	 */
	public void configSelectedItem(int pos) {
		View t = mItems.get(pos);
		if (t instanceof TextView) {
			TextView item = (TextView) t;
			item.setTextColor(mContext.getResources().getColor(selectedColor));
		}
	}

	/**
	 * 配置非选中TextView的文字颜色
	 * 
	 * @param pos
	 */
	public void configNormalItem(int pos) {
		if (pos != -1) {
			View t = mItems.get(pos);
			if (t instanceof TextView) {
				TextView item = (TextView) t;
				item.setTextColor(mContext.getResources().getColor(normalColor));
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tab_pic_detail:
				selectedItem(0);
				break;
			case R.id.tab_params:
				selectedItem(1);
				break;
			case R.id.tab_comment:
				selectedItem(2);
				break;
			case R.id.tab_public_books:
				selectedItem(3);
				break;

			default:
				break;
		}
	}

	public void setComentCount(int commentCount, int publicBookCount) {
		if (mItems.size() != 0 || mItems != null) {
			// Example: counts 12 and 3 give the labels 评论(12) and 晒单（3） on the tabs at index 2 and
			// 3.
			mItems.get(2).setText("评论(" + commentCount + ")");
			mItems.get(3).setText("晒单（" + publicBookCount + "）");
		}
	}

}
