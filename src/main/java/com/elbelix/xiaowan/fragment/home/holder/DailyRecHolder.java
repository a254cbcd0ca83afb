/*
 * Shows recommended goods in a GridView fed by a HomeRecommentAdapter. bindView passes the list
 * in, and the adapter's mode decides where a tap on a grid cell leads.
 */
package com.elbelix.xiaowan.fragment.home.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.EditRecActivity;
import com.elbelix.xiaowan.activity.GoodsDetailActivity;
import com.elbelix.xiaowan.adapter.home.HomeRecommentAdapter;
import com.elbelix.xiaowan.vo.base.ItemTypeBase;
import com.elbelix.xiaowan.vo.bean.RecommendInfo;
import com.elbelix.xiaowan.vo.home.RecResult;

/**
 * 推荐商品
 * 
 * 
 */
public class DailyRecHolder extends BaseHolder {

	private View view;
	private HomeRecommentAdapter mAdapter;
	private View header;
	private GridView mGridView;
	
	/**
	 * Forwards the mode to the adapter. The click listener reads the adapter's mode at click time,
	 * so a change here affects later taps without a rebind.
	 */
	public void setMode(int mode){
		this.mAdapter.setMode(mode);
	}
	
    

	public DailyRecHolder(Context context, int mode) {
		super(context);
		view = View.inflate(context, R.layout.item_home_recomment_page, null);

		mAdapter = new HomeRecommentAdapter(context);
		mAdapter.setMode(mode);
		header = view.findViewById(R.id.recomment_header);
		mGridView = (GridView) view.findViewById(R.id.recomment_goods_list);
		mGridView.setAdapter(mAdapter);
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				RecommendInfo mGoodsInfo = (RecommendInfo) parent.getItemAtPosition(position);
				// Mode 2 opens goods detail for the tapped entry's proId with typeId 1. Every
				// other mode opens EditRecActivity, whichever cell was tapped.
				if(mAdapter.getMode() == 2){
					Intent intent = new Intent(mContext, GoodsDetailActivity.class);
					intent.putExtra("extra_goods_id", mGoodsInfo.proId);
					intent.putExtra("typeId", 1);
					mContext.startActivity(intent);
				}else{
					Intent intent=new Intent(mContext,EditRecActivity.class);
					((Activity)mContext).startActivity(intent);
				}
				
			}
		});

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void bindView(ItemTypeBase itemTypeBase) {
		RecResult recResult = (RecResult) itemTypeBase;
		// A null or empty list leaves the adapter's earlier data in place instead of clearing the
		// grid.
		if (recResult.rlist != null && recResult.rlist.size() != 0) {
			mAdapter.setData(recResult.rlist);
		}
	}

	@Override
	public View getHolderView() {
		return view;
	}

}
