/*
 * Binds a read-only goods line of an order, showing image, price, attribute value, count and name,
 * with no click handling. The parent order can be stored through setOrderInfo, but getView does
 * not read it. setGoodsCommentStatus updates the review status of the item whose opid matches and
 * redraws the list.
 */
package com.elbelix.xiaowan.adapter.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.adapter.base.AbstractAdapter;
import com.elbelix.xiaowan.tools.MyTool;
import com.elbelix.xiaowan.utils.ImageUtils;
import com.elbelix.xiaowan.vo.bean.OrderGoodsInfo;
import com.elbelix.xiaowan.vo.bean.OrderInfo;

public class OrderGoodsAdapter extends AbstractAdapter<OrderGoodsInfo> {
	private OrderInfo mRootOrderInfo;
	public OrderInfo getOrderInfo() {
		return mRootOrderInfo;
	}

	public void setOrderInfo(OrderInfo orderInfo) {
		this.mRootOrderInfo = orderInfo;
	}
	  
	public OrderGoodsAdapter(Context c) {
		super(c);
	}

	public static class Holder {
		public TextView goodsDescribe;

		public ImageView goodsImg;

		public TextView feature1;

		public TextView price;

		public TextView count;
	}

	/**
	 * Only the first item with a matching opid is updated, and no match changes nothing.
	 */
	public void setGoodsCommentStatus(OrderGoodsInfo orderGoodsInfo) {
		int count = getCount();
		for (int i = 0; i < count; i++) {
			OrderGoodsInfo item = getItem(i);
			if (item.opid == orderGoodsInfo.opid) {
				item.opcommentstatus = orderGoodsInfo.opcommentstatus;
				notifyDataSetChanged();
				break;
			}
		}
	}

	@Override
	public View getView(int i, View recycleView, ViewGroup arg2) {
		OrderGoodsInfo orderGoodsInfo = getItem(i);
		Holder mHolder;
		// A holder is created once for each inflated view and kept as its tag, so recycled views
		// skip the findViewById lookups.
		if (recycleView == null) {
			mHolder = new Holder();
			recycleView = View.inflate(mContext, R.layout.item_order_goods, null);
			mHolder.goodsDescribe = (TextView) recycleView.findViewById(R.id.goods_describe);
			mHolder.feature1 = (TextView) recycleView.findViewById(R.id.goods_feature1);
			mHolder.price = (TextView) recycleView.findViewById(R.id.price);
			mHolder.count = (TextView) recycleView.findViewById(R.id.count);
			mHolder.goodsImg = (ImageView) recycleView.findViewById(R.id.shopping_car_goods_img);
			recycleView.setTag(mHolder);
		} else {
			mHolder = (Holder) recycleView.getTag();
		}
		ImageUtils.displayGoodsImg(mHolder.goodsImg, orderGoodsInfo.opproimg);
		// The price is converted to a string and passed through MyTool.score before the ¥ prefix
		// is added.
		mHolder.price.setText("¥" + new MyTool().score(orderGoodsInfo.opproprice + ""));
		mHolder.feature1.setText(orderGoodsInfo.opproattrval);
		mHolder.count.setText("X" + orderGoodsInfo.opprocount + "");
		mHolder.goodsDescribe.setText(orderGoodsInfo.opproname);
		return recycleView;
	}

	// 1 when every item has been commented, otherwise 2
	private int getIsLast() {
		// Returns 2 as soon as any item's status is not 1, so an empty list yields 1.
		int isLastComment = 1;
		int count = getCount();
		for (int i = 0; i < count; i++) {
			OrderGoodsInfo item = getItem(i);
			if (item.opcommentstatus != 1) {
				return 2;
			}
		}
		return isLastComment;
	}
}
