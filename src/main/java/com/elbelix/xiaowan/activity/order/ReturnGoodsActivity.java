/*
 * Pages through the current user's return and refund requests. requestReturnGoods(page) asks
 * ServerApi.queryReturnGoods for one page; page 1 clears the adapter and shows the header spinner,
 * while later pages append. After each response the pull mode is reset: when the page equals the
 * reported pageSize only pull-down stays, otherwise pull-up is enabled too and pagecount moves to
 * the next page. Tapping a row opens ReturnGoodsProcessActivity for result with request code 1,
 * and any result for that code reloads from page 1.
 */
package com.elbelix.xiaowan.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.base.BaseLazyLoadActivity;
import com.elbelix.xiaowan.adapter.base.AbstractAdapter;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.tools.MyTool;
import com.elbelix.xiaowan.utils.ImageUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.utils.Utils;
import com.elbelix.xiaowan.vo.ReturnGoodsResult;
import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.OrderGoodsInfo;
import com.elbelix.xiaowan.vo.bean.OrderGoodsInfo2;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 退货/退款 列表
 */
public class ReturnGoodsActivity extends BaseLazyLoadActivity{
	/**
	 * 商品的退货状态
	 */
	public interface OrderPro {
		/** 无状态 */
		int NONE = 0;
		/** 退货 */
		int RETRUN = 1;
		/** 换货(包含退货) */
		int CHANGE = 2;
		/** 退款 */
		int REFUND = 3;
		/** 退款完成 */
		int REFUND_DONE = 4;
		/** 退款关闭 */
		int REFUND_CLOSED = 5;
		/** 完成退货 */
		int RETRUN_DONE = 6;
		/** 关闭退货 */
		int RETRUN_CLOSED = 7;
		/** 换货成功 */
		int CHANGE_DONE = 8;
		/** 换货关闭 */
		int CHANGE_CLOSED = 9;
		/** 换货关闭 */
		int CHANGE_CLOS = 10;
		/** 等待退款 */
		int LODING_MONEY = 11;
	}
	private PullToRefreshListView mToRefreshView;
	private ReturnGoodsAdapter mAdapter;
	/**
	 * Next page that pull-up requests; advanced only by a successful response that is not the last
	 * page.
	 */
	private int pagecount = 1;
	private boolean initial = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLeftImgEnable(View.VISIBLE);
		setTitleText("退货/退款");
		setContentViewWithTop(R.layout.activity_return_goods);
		mAdapter = new ReturnGoodsAdapter(this);
		mToRefreshView = (PullToRefreshListView) findViewById(R.id.goods_list);
		mToRefreshView.setAdapter(mAdapter);
		// Pulling stays off until the first response sets a mode.
		mToRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);
		mToRefreshView.setOnRefreshListener(this);
		requestReturnGoods(1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Reloads on any result code, including cancel, whenever the process screen returns.
		case 1:
			requestReturnGoods(1);
			break;
		default:
			break;
		}
	}
	
	private void requestReturnGoods(final int page){
		// For page 1 the header spinner is shown by hand, scrolling the list by minus the header
		// height so it is visible.
		if (page == 1) {
			mToRefreshView.getHeaderLayout().setVisibility(View.VISIBLE);
			mToRefreshView.getHeaderLayout().refreshing();
			mToRefreshView.setHeaderScroll(-mToRefreshView.getHeaderSize());
		}
		
		ServerApi.queryReturnGoods(XiaoWanApp.pf.getString("userId", ""), page, new HttpResponseHander<ReturnGoodsResult>(this, ReturnGoodsResult.class) {

			@Override
			public void onSuccess(Callback result) {
				 mToRefreshView.onReset();
				mToRefreshView.onRefreshComplete();
				ReturnGoodsResult mResult = (ReturnGoodsResult)result;
				// Only a first-page load clears existing rows, so pull-down replaces the list and
				// pull-up appends.
				if(page==1){
					mAdapter.remove(mAdapter.getData());
				}
				// pageSize is compared as the last page number: with pageSize 3, page 3 leaves
				// only pull-down and keeps pagecount, while page 2 sets pagecount to 3 and enables
				// both directions.
				if(page==mResult.pageSize){
					mAdapter.addDatas(mResult.Orderpro);
					mToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				}else{
					mAdapter.addDatas(mResult.Orderpro);
					pagecount=page+1;
					mToRefreshView.setMode(PullToRefreshBase.Mode.BOTH);
				}
			}

			@Override
			public void onFailure(int errorCode) {
				mToRefreshView.onReset();
				// On failure both directions are enabled and pagecount is unchanged, so pulling up
				// retries the same page.
				mToRefreshView.setMode(PullToRefreshBase.Mode.BOTH);
				mToRefreshView.onRefreshComplete();
			}
		});
	}
	/**
	 * Binds each return request to a row, using a view holder cached in the row's tag.
	 */
	class ReturnGoodsAdapter extends AbstractAdapter<OrderGoodsInfo2> {
		public ReturnGoodsAdapter(Context mContext) {
			super(mContext);
		}

		public class Holder {
			public TextView orderNo;//订单号
			public TextView goodsDescribe;//规格
			public TextView orderGoodsTitle;//商品标题
			public TextView orderState;//订单状态
			public TextView totalPrice;//商品总额
			public TextView goodsPrice;//商品价格
			public ImageView goodsImg;//商品图片
			public TextView applyReturnMoney;//申请退款多少钱
			public TextView count;//数量
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holder mHolder;
			if (convertView == null) {
				mHolder = new Holder();
				convertView = View.inflate(mContext, R.layout.item_return_goods, null);
				mHolder.orderNo = (TextView) convertView.findViewById(R.id.order_no);//订单号
				mHolder.goodsDescribe = (TextView) convertView.findViewById(R.id.goods_feature1);//规格
				mHolder.orderGoodsTitle = (TextView) convertView.findViewById(R.id.goods_describe);//商品标题
				mHolder.orderState = (TextView) convertView.findViewById(R.id.order_state);//订单状态
				mHolder.totalPrice = (TextView) convertView.findViewById(R.id.total_money);//商品总额
				mHolder.goodsPrice = (TextView) convertView.findViewById(R.id.price);//商品价格
				mHolder.goodsImg = (ImageView) convertView.findViewById(R.id.shopping_car_goods_img);//商品图片
				mHolder.applyReturnMoney = (TextView) convertView.findViewById(R.id.apply_return_money);//申请退款多少钱
				mHolder.count = (TextView) convertView.findViewById(R.id.count);//数量
				convertView.setTag(mHolder);
			} else {
				mHolder = (Holder) convertView.getTag();
			}
			// Each row shows only the first goods item of the request, and the request's
			// xopbstatus is copied into that item before the state text is computed.
			final OrderGoodsInfo2 mGoods = (OrderGoodsInfo2) getItem(position);
			final OrderGoodsInfo mGoodsInfo = mGoods.lop.get(0);
			mGoodsInfo.opbackstatus = mGoods.xopbstatus;
			System.out.println(mGoodsInfo);
		    mHolder.orderState.setText(Utils
					.getOrderStateByOpbackstatus(mGoodsInfo.opbacktype,mGoodsInfo.opbackstatus));
			mHolder.orderGoodsTitle.setText(mGoodsInfo.opproname);
			ImageUtils.displayGoodsImg(mHolder.goodsImg,mGoodsInfo.opproimg);
			mHolder.goodsDescribe = (TextView) convertView.findViewById(R.id.goods_feature1);//规格
			mHolder.totalPrice.setText(new MyTool()
					.score((mGoodsInfo.opproprice*mGoodsInfo.opprocount) + ""));
			// Type 2 shows a refund amount of 0.00; other types show unit price times count, so
			// 19.9 with count 2 passes 39.8 to MyTool.score.
			if(mGoods.xopbtype==2){
				mHolder.applyReturnMoney.setText("0.00");
			}else{
				mHolder.applyReturnMoney.setText(new MyTool()
				.score((mGoodsInfo.opproprice*mGoodsInfo.opprocount) + ""));
			}

			mHolder.goodsPrice.setText("¥" + new MyTool()
					.score((mGoodsInfo.opproprice) + ""));
			mHolder.count.setText("X" + mGoodsInfo.opprocount);
			mHolder.orderNo.setText(mGoodsInfo.oporderno);
			// The listener is set on every bind, so recycled rows open the item now shown; result
			// code 1 triggers the reload in onActivityResult.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent mIntent = new Intent(mContext, ReturnGoodsProcessActivity.class);
					mIntent.putExtra("extra_goodsinfo", mGoodsInfo);
					startActivityForResult(mIntent, 1);
				}
			
			
			});
			
			return convertView;
		}

	}

	@Override
	public void onPullDown() {
		// Pull-down always restarts from page 1.
		requestReturnGoods(1);
	}

	@Override
	public void onPullUp() {
		// Pull-up requests the page stored by the last successful load.
		requestReturnGoods(pagecount);		
	}

}
