/*
 * Keeps a row of tab TextViews and an indicator view in step. A click on the goods or video tab
 * selects index 0 or 1, which moves the indicator, colors the new tab dark_red and the previous
 * one top_line_color, and calls OnTabClickListenr with the index.
 */
package com.elbelix.xiaowan.widget.controller;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elbelix.xiaowan.R;

import java.util.ArrayList;
import java.util.List;

public class CollectionBarController implements View.OnClickListener {
	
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
	 * The list order must match onClick: goods at index 0, video at 1. The colors are kept as
	 * resource ids and resolved through getResources() on each recolor.
	 */
	public CollectionBarController(Context context,ArrayList<TextView> views) {
		this.mContext = context;
		
		normalColor = R.color.top_line_color;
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
		this.mIndicator = mTabView;
		this.mIndicator.setTabNum(mItems.size());
		this.mIndicator.setCurrentNum(0);
	}
	
	/**
	 * 选中某一个条目
	 * @param pos
	 */
	public void selectedItem(int pos){
		// setIndicatorView must be called first, since mIndicator is used here. Example: the first
		// selectedItem(0) colors tab 0 and skips configNormalItem(-1); selectedItem(1) then colors
		// 1 and resets 0; repeating selectedItem(1) changes nothing and does not notify.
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
			case R.id.goods:
				selectedItem(0);
				break;
			case R.id.video:
				selectedItem(1);
				break;
		}
	}

}
