/*
 * Lists GoodsInfo items as rows showing an image, title, price and sold count, and opens
 * GoodsDetailActivity with the tapped item's proid. The image is loaded through Glide, with a
 * colour shown until it arrives. The typeId passed to the two-argument constructor is only read
 * for a log message on click.
 */
package com.elbelix.xiaowan.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.GoodsDetailActivity;
import com.elbelix.xiaowan.adapter.base.AbstractAdapter;
import com.elbelix.xiaowan.tools.MyTool;
import com.elbelix.xiaowan.vo.bean.GoodsInfo;
import com.bumptech.glide.Glide;

public class GoodsSortListAdapter extends AbstractAdapter<GoodsInfo>{
	/**
	 * Stays 0 when the one-argument constructor is used.
	 */
	private int typeId;

	public GoodsSortListAdapter(Context mContext, int typeId) {
		super(mContext);
		this.typeId = typeId;
	}
	public GoodsSortListAdapter(Context mContext) {
		super(mContext);
	}

	public static class Holder{
		public ImageView imgSortGoods;
		public TextView describe1;
		public TextView price1;
		public TextView sellCount1;	
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder mHolder = null;
		if (convertView == null) {
			mHolder = new Holder();
			convertView = View.inflate(mContext, R.layout.item_sort_goods, null);
			mHolder.imgSortGoods = (ImageView) convertView.findViewById(R.id.img_sort_goods);
			mHolder.describe1 = (TextView) convertView.findViewById(R.id.describe1);
			mHolder.price1 = (TextView) convertView.findViewById(R.id.price1);
			mHolder.sellCount1 = (TextView) convertView.findViewById(R.id.sale_count1);
			convertView.setTag(mHolder);
		}
		// Read back from the tag on both paths, so a freshly inflated row and a recycled row are
		// bound the same way.
		mHolder = (Holder) convertView.getTag();

		final GoodsInfo info1 = getItem(position);
		
		Glide.with(mContext).load(info1.profaceimg).placeholder(R.color.bg).into(mHolder.imgSortGoods);
		mHolder.describe1.setText(info1.protitle);
		// proprice is joined to an empty string to turn it into a String before it is formatted.
		mHolder.price1.setText("¥" + new MyTool().score(info1.proprice + ""));
		mHolder.sellCount1.setText("已售"+info1.prosellcount);
		
		// A new listener is set on every bind and replaces the one from the row's earlier use;
		// info1 is final so the listener keeps the item bound at this moment.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, GoodsDetailActivity.class);
				intent.putExtra("extra_goods_id", info1.proid);
				Log.wtf("gggg", typeId+"gggggggggggggg");
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}
}
