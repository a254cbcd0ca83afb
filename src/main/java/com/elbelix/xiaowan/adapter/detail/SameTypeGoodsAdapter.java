/*
 * Shows one row per similar product, with an image, a title and a price, and opens
 * GoodsDetailActivity for that product when its row is tapped. setData swaps the product list by
 * reference and notifies observers; getCount reports 0 for a null list. Rows reuse their views
 * through a Holder kept in the view tag.
 */
package com.elbelix.xiaowan.adapter.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.GoodsDetailActivity;
import com.elbelix.xiaowan.tools.MyTool;
import com.elbelix.xiaowan.utils.ImageUtils;
import com.elbelix.xiaowan.utils.Utils;
import com.elbelix.xiaowan.vo.detail.bean.SameTypeGoodsInfo;

import java.util.ArrayList;

public class SameTypeGoodsAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Starts as an empty list, so the adapter shows no rows until setData is called.
	 */
	ArrayList<SameTypeGoodsInfo> productList;

	public SameTypeGoodsAdapter(Context context) {
		mContext = context;
		productList = new ArrayList<SameTypeGoodsInfo>();
	}

	public void setData(ArrayList<SameTypeGoodsInfo> productList) {
		this.productList = productList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return productList != null ? productList.size() : 0;
	}

	@Override
	public SameTypeGoodsInfo getItem(int position) {
		return productList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		Holder mHolder;

		if (convertView == null) {
			mHolder = new Holder();
			convertView = View.inflate(mContext,
					R.layout.item_goods_detail_same_type_goods, null);
			mHolder.goodsPreview = (ImageView) convertView
					.findViewById(R.id.goods_detail_item_same_type_img);
			mHolder.describe = (TextView) convertView
					.findViewById(R.id.goods_detail_same_type_name);
			mHolder.price = (TextView) convertView.findViewById(R.id.price);
			convertView.setTag(mHolder);
		} else {
			mHolder = (Holder) convertView.getTag();
		}
		final SameTypeGoodsInfo goodsInfo = getItem(position);
		mHolder.describe.setText(goodsInfo.protitle);
		// proprice is turned into a string and formatted by MyTool.score, then shown after the
		// yuan sign.
		mHolder.price.setText("¥" + new MyTool().score(goodsInfo.proprice + ""));
		// proimgurl is split into a list by Utils.parseArrayStr, and only the first URL is shown;
		// an empty string is passed when the list has no entries.
		ArrayList<String> arrayList = Utils.parseArrayStr(goodsInfo.proimgurl);

		ImageUtils.displayGoodsImg(mHolder.goodsPreview,
				(arrayList.size() >= 1 ? arrayList.get(0) : ""));

		// The listener is replaced on every bind so a recycled row opens the product it now shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, GoodsDetailActivity.class);
				// The detail screen receives a source label under "class" and the similar
				// product's id under "goodsId".
				intent.putExtra("class", "RecommendedAdapter");
				intent.putExtra("goodsId", goodsInfo.similarProid);
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}

	public static class Holder {
		public ImageView goodsPreview;
		public TextView describe;
		public TextView price;
	}

}
