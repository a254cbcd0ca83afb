/*
 * Lists recommended goods, each row showing image, title, price and sold count, with an edit icon
 * visible only in EDIT mode. The adapter owns its list and fills it by copying in setData.
 * toggleMode switches between Mode.EDIT and Mode.NORMAL and redraws.
 */
package com.elbelix.xiaowan.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.tools.MyTool;
import com.elbelix.xiaowan.vo.bean.RecommendInfo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 
 * 类  描  述 ：主页推荐列表中心商品的适配器
 */
public class HomeRecommentAdapter extends BaseAdapter {
	/**
	 * Starts in EDIT, unlike HomeFragmentAdapter, which starts in NORMAL.
	 */
	private int mode = Mode.EDIT;
	ArrayList<RecommendInfo> mGoodsInfos;
	private Context mContext;
	public HomeRecommentAdapter(Context mContext) {
		this.mContext = mContext;
		mGoodsInfos = new ArrayList<RecommendInfo>();
	}
	
	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}
	
	public void toggleMode() {
		mode = mode==Mode.NORMAL?Mode.EDIT:Mode.NORMAL;
		notifyDataSetChanged();
	}
	
	/**
	 * Copies the given items into the owned list, so later changes to the caller's list are not
	 * seen; null leaves the list empty.
	 */
	public void setData(ArrayList<RecommendInfo> mGoodsInfos){
		this.mGoodsInfos.clear();
		if (mGoodsInfos != null) {
			this.mGoodsInfos.addAll(mGoodsInfos);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mGoodsInfos.size();
	}

	@Override
	public RecommendInfo getItem(int position) {
		return mGoodsInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder mHolder = null;
		if (convertView ==null) {
			mHolder = new Holder();
			convertView = View.inflate(mContext, R.layout.item_home_recomment, null);
			mHolder.goodsImg1 = (ImageView) convertView.findViewById(R.id.recomment_one);
			mHolder.describe1 = (TextView) convertView.findViewById(R.id.describe1);
			mHolder.price1 = (TextView) convertView.findViewById(R.id.price1);
			mHolder.sellCount1 = (TextView) convertView.findViewById(R.id.sale_count1);
			mHolder.editText = convertView.findViewById(R.id.edit_icon);
			convertView.setTag(mHolder);
		}else {
			mHolder = (Holder) convertView.getTag();
		}
		RecommendInfo info = getItem(position);
		Glide.with(mContext).load(info.proFaceimg).into(mHolder.goodsImg1);
		mHolder.describe1.setText(info.proTitle);
		// The price is passed to MyTool.score as a string and prefixed with ¥; the sold count gets
		// the 已售 prefix.
		mHolder.price1.setText("¥"+new MyTool().score(""+(info.proPrice)));
		mHolder.sellCount1.setText("已售"+info.proSellcount);
		// Visibility is set both ways on every bind, so a recycled row never keeps the icon state
		// of its previous item.
		if (mode==Mode.EDIT) {
			mHolder.editText.setVisibility(View.VISIBLE);
		}else {
			mHolder.editText.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	/**
	 * NORMAL is 2 and EDIT is 1, and HomeFragmentAdapter uses the same values for its own mode.
	 */
	public interface Mode{
		int NORMAL = 2;
		int EDIT = 1;
	}
	
	public static class Holder{
		public ImageView  goodsImg1;
		public TextView describe1;
		public TextView price1;
		public TextView sellCount1;
		public View editText;
	}
}
