/*
 * Binds after-sale records to rows that show the first goods entry of each record: name, image,
 * unit price, count, order number, total and requested refund, plus a state text derived from the
 * after-sale type and status. Tapping a row opens the return process screen with that goods entry
 * as the extra_goodsinfo extra.
 */
package com.elbelix.xiaowan.adapter.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.order.ReturnGoodsProcessActivity;
import com.elbelix.xiaowan.adapter.base.AbstractAdapter;
import com.elbelix.xiaowan.tools.MyTool;
import com.elbelix.xiaowan.utils.ImageUtils;
import com.elbelix.xiaowan.utils.Utils;
import com.elbelix.xiaowan.vo.bean.OrderGoodsInfo;
import com.elbelix.xiaowan.vo.bean.OrderGoodsInfo2;

public class ReturnGoodsAdapter extends AbstractAdapter<OrderGoodsInfo2>{

	public ReturnGoodsAdapter(Context mContext) {
		super(mContext);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		Holder mHolder;
		// Views are looked up only when a row is first inflated; recycled rows take their Holder
		// from the tag.
		if(view==null){
			mHolder = new Holder();
			view = View.inflate(mContext, R.layout.item_return_goods, null);
			
			mHolder.orderNo = (TextView) view.findViewById(R.id.order_no);
			mHolder.goodsDescribe = (TextView) view.findViewById(R.id.goods_feature1);
			mHolder.orderGoodsTitle = (TextView) view.findViewById(R.id.goods_describe);
			mHolder.orderState = (TextView) view.findViewById(R.id.order_state);
			mHolder.totalPrice = (TextView) view.findViewById(R.id.total_money);
			mHolder.goodsPrice = (TextView) view.findViewById(R.id.price);
			mHolder.goodsImg = (ImageView) view.findViewById(R.id.shopping_car_goods_img);
			mHolder.applyReturnMoney = (TextView) view.findViewById(R.id.apply_return_money);
			
			mHolder.count = (TextView) view.findViewById(R.id.count);
			
			view.setTag(mHolder);
		}else{
			mHolder = (Holder) view.getTag();
		}
		
		
		OrderGoodsInfo2 mGoods = getItem(position);
		
		// Only the first entry of lop is shown, so lop must be non-empty or get(0) throws.
		final OrderGoodsInfo mGoodsInfo = mGoods.lop.get(0);
		// The record's xopbstatus is copied into the goods entry, so the state text below and the
		// object sent to the process screen both carry the record's status.
		mGoodsInfo.opbackstatus = mGoods.xopbstatus;
		
		System.out.println(mGoodsInfo);
		
		//根据售后类型和售后状态显示状态
		mHolder.orderState.setText(Utils.getOrderStateByOpbackstatus(mGoodsInfo.opbacktype, mGoodsInfo.opbackstatus));
		
		
		
		//商品名称
		mHolder.orderGoodsTitle.setText(mGoodsInfo.opproname);
		
		ImageUtils.displayGoodsImg(mHolder.goodsImg, mGoodsInfo.opproimg);
		
		mHolder.goodsDescribe = (TextView) view.findViewById(R.id.goods_feature1);
		
		
		//订单总价格=单品支付金额*数量
		mHolder.totalPrice.setText(new MyTool().score((mGoodsInfo.opproprice * mGoodsInfo.opprocount)+""));
		
		//申请退款金额=单品支付金额*数量
		if(mGoods.xopbtype==2){
			//申请退款金额=0
			mHolder.applyReturnMoney.setText("0.00");
		}else{
			// For any xopbtype other than 2, the refund equals the total computed above, unit
			// price times count: a price of 20 and a count of 3 pass 60 to score as text. Type 2
			// shows 0.00 instead.
			mHolder.applyReturnMoney.setText(new MyTool().score(((mGoodsInfo.opproprice) * mGoodsInfo.opprocount)+""));
		}
		mHolder.goodsPrice.setText("¥"+new MyTool().score(mGoodsInfo.opproprice+""));
		mHolder.count.setText("X"+mGoodsInfo.opprocount);
		
		mHolder.orderNo.setText(mGoodsInfo.oporderno);
		
		// Re-attached on every bind, so a recycled row opens the process screen for the goods it
		// now shows.
		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, ReturnGoodsProcessActivity.class);
				intent.putExtra("extra_goodsinfo", mGoodsInfo);
				mContext.startActivity(intent);
			}
		});
		
		return view;
	}
	
	/**
	 * Row views kept as the row's tag for reuse.
	 */
	public static class Holder{
		public TextView orderGoodsTitle;
		public TextView orderNo;
		public TextView totalPrice;
		public TextView applyReturnMoney;
		public TextView orderState;
		public ImageView goodsImg;
		public TextView goodsDescribe;
		public TextView goodsPrice;
		public TextView count;
	}

}
