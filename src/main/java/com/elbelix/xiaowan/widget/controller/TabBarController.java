/*
 * Controls five order-status tabs and an indicator. Clicking one of the five ids selects index 0
 * to 4, which moves the indicator, colors the chosen tab dark_red and the previous one week_black,
 * and calls OnTabClickListenr with the index.
 */
package com.elbelix.xiaowan.widget.controller;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elbelix.xiaowan.R;

import java.util.ArrayList;
import java.util.List;

public class TabBarController implements View.OnClickListener {
	
	private Context mContext;
	private ScllorTabView mIndicator;
	
	private int normalColor;	
	private int selectedColor;
	
	private int priSelectedPos = -1;
	private OnTabClickListenr mOnTabClickListenr;
	
	public interface OnTabClickListenr{
		public void onClickTab(int position);
	}
	private List<TextView> mItems;
	
	public void setOnTabClickListenr(OnTabClickListenr mOnTabClickListenr) {
		this.mOnTabClickListenr = mOnTabClickListenr;
	}
	
	/**
	 * Index i of views must be the tab whose id maps to i in onClick, for example all_order at 0
	 * and waitting_comment at 4. Clicks on any other id are ignored.
	 */
	public TabBarController(Context context,ArrayList<TextView> views) {
		this.mContext = context;
		
		normalColor = R.color.week_black;
		selectedColor = R.color.dark_red;
		
		this.mItems = views;
		
		for (TextView mView : mItems) {
			mView.setOnClickListener(this);
		}
	}
	
	/**
	 * 设置tabView
	 * @param mTabView
	 */
	public void setIndicatorView(ScllorTabView mTabView){
		// Must run before any selection, as selectedItem uses mIndicator. It gives the indicator
		// the tab count, for example 5, and position 0 without coloring any tab.
		this.mIndicator = mTabView;
		this.mIndicator.setIndicat();
		this.mIndicator.setTabNum(mItems.size());
		this.mIndicator.setCurrentNum(0);
	}
	
	/**
	 * 选中某一个条目
	 * @param pos
	 */
	public void selectedItem(int pos){
		// The guard skips repeat clicks on the current tab, so the listener fires only when the
		// index changes.
		if (pos != priSelectedPos){
			mIndicator.setCurrentNum(pos);
			configSelectedItem(pos);
			configNormalItem(priSelectedPos);
			priSelectedPos = pos;
			if (null != mOnTabClickListenr){
				mOnTabClickListenr.onClickTab(pos);
			}
		} 				
	}
	
	/**
	 * 配置选中TextView的文字颜色
	 * @param pos
	 */
	public void configSelectedItem(int pos){
		View t = mItems.get(pos);
		if (t instanceof TextView){
			TextView item = (TextView) t;
			item.setTextColor(mContext.getResources().getColor(selectedColor));
		}
	}
	
	/**
	 * 配置非选中TextView的文字颜色
	 * @param pos
	 */
	public void configNormalItem(int pos){
		if (pos != -1){
			View t = mItems.get(pos);
			if (t instanceof TextView){
				TextView item = (TextView) t;
				item.setTextColor(mContext.getResources().getColor(normalColor));
			}
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.all_order:
				selectedItem(0);
				break;
			case R.id.padding_pay:
				selectedItem(1);
				break;
			case R.id.waitting_delivery:
				selectedItem(2);
				break;		
			case R.id.waitting_receive_goods:
				selectedItem(3);
				break;	
			case R.id.waitting_comment:
				selectedItem(4);
				break;	
		}
	}

}
