/*
 * Renders each ShoppingCarOrder as a simple goods row showing only an image, a title and a price
 * line, and hides the row's other fields. Child views are looked up once when a row is inflated
 * and cached in a Holder stored as the row's tag, so recycled rows skip the lookups.
 */
package com.elbelix.xiaowan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.adapter.base.AbstractAdapter;
import com.elbelix.xiaowan.tools.MyTool;
import com.elbelix.xiaowan.utils.ImageUtils;
import com.elbelix.xiaowan.vo.bean.ShoppingCarOrder;

public class GoodsSimpleAdapter extends AbstractAdapter<ShoppingCarOrder>{

	public GoodsSimpleAdapter(Context mContext) {
		super(mContext);
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder mHolder = null;
		// A null convertView means there is no recycled row to reuse, so the layout is inflated
		// and its child views are cached; otherwise the cached Holder is read back from the tag.
		if(convertView == null) {
			mHolder = new Holder();
			convertView = View.inflate(mContext, R.layout.item_my_try_goods, null);
			mHolder.goodsDescribe = (TextView) convertView.findViewById(R.id.goods_describe);
			mHolder.feature1 = (TextView) convertView.findViewById(R.id.goods_feature1);
			mHolder.price = (TextView) convertView.findViewById(R.id.price);
			mHolder.yongjin = (TextView) convertView.findViewById(R.id.yongjin);
			mHolder.goodsImg = (ImageView) convertView.findViewById(R.id.shopping_car_goods_img);
			mHolder.checkIcon = (ImageView) convertView.findViewById(R.id.check_icon);
			convertView.setTag(mHolder);
		} else {
			mHolder = (Holder) convertView.getTag();
		}
		
		ShoppingCarOrder orderInfo = getItem(position);
		ImageUtils.displayGoodsImg(mHolder.goodsImg, orderInfo.proImgurl);
		// These views are hidden on every bind, not once at inflation, so the hiding also holds
		// for rows that come back through recycling.
		mHolder.checkIcon.setVisibility(View.GONE);
		mHolder.yongjin.setVisibility(View.GONE);
		
		mHolder.feature1.setVisibility(View.GONE);
		// The text is the price prefix followed by whatever MyTool.score returns for proPrice; a
		// new MyTool is created on each bind.
		mHolder.price.setText("价格：¥"+new MyTool().score(orderInfo.proPrice));
		mHolder.goodsDescribe.setText(orderInfo.proTitle);
		
		return convertView;
	}

	/**
	 * Caches the row's child views so getView does not repeat findViewById for a recycled row.
	 */
	public static class Holder {
		public TextView goodsDescribe;
		public TextView feature1;
		public TextView price;
		public TextView yongjin;
		public ImageView goodsImg;
		public ImageView checkIcon;
	}
}
