/*
 * Backs a shopping-cart list in which each row is a swipeable SlideView showing one cart item with
 * a check box, unit price, quantity stepper and remove action. Selection lives in each item's
 * isSelected flag. After every change to it, the selected count and total price are recomputed and
 * reported through OnShoppingCarAdapterListener, together with check-all or cancel-check-all
 * events. Quantity changes and removals go to the server through ServerApi first, and the local
 * data changes only in the success callback, which also messages the hosting HomeActivity's cart
 * fragment.
 */
package com.elbelix.xiaowan.adapter.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.GoodsDetailActivity;
import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.fragment.home.ShoppingCarFragment;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.tools.MyTool;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.elbelix.xiaowan.vo.bean.ShoppingCarOrderInfo2;
import com.android.custom.widget.adpter.ItemRemovableAdapter;
import com.android.custom.widget.view.SlideView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ShopingCarAdapter extends ItemRemovableAdapter {

	/**
	 * Used for inflating rows, loading images, starting activities and, in the server callbacks,
	 * cast to HomeActivity and Activity, so it must be the hosting HomeActivity.
	 */
	private Context mContext;
	private OnShoppingCarAdapterListener mShoppingCarAdapterListener;
	private ArrayList<ShoppingCarOrderInfo2> orderInfos;
	/**
	 * Tracks whether every item is selected; setData, toggleCheckAll and row check clicks keep it
	 * in step and fire onCheckAll or onCancelCheckAll when it changes.
	 */
	public boolean isCheckAll = false;
	/**
	 * Read once from preferences at construction and sent with every cart request.
	 */
	private String uId;
	/**
	 * Product id that setData looks for when choosing which item to preselect.
	 */
	private int fromGoodsId;

	public ShopingCarAdapter(Context context) {
		mContext = context;
		uId = PreferUtils.getUid(context);
	}

	public void setShoppingCarAdapterListener(OnShoppingCarAdapterListener shoppingCarAdapterListener) {
		mShoppingCarAdapterListener = shoppingCarAdapterListener;
	}

	/**
	 * Keeps the caller's list itself, so later removals and quantity edits change that same list.
	 */
	public void setData(ArrayList<ShoppingCarOrderInfo2> orderInfos) {
		this.orderInfos = orderInfos;
		boolean isHave = false;
		if (orderInfos != null && orderInfos.size() > 0) {
			for (ShoppingCarOrderInfo2 carOrderInfo : orderInfos) {
				// Only the first item with a matching proid is preselected, because the loop
				// breaks there.
				if (carOrderInfo.proid == fromGoodsId) {
					carOrderInfo.isSelected = true;
					isHave = true;
					break;
				}
			}
			// With no match, the first item is selected instead, so a non-empty list always starts
			// with at least one selection.
			if (!isHave) {
				orderInfos.get(0).isSelected = true;
			}
		}
		int selectedCount = getSelectedOrderCount();
		// With three items and only the first selected, 1 differs from 3, so a previously set
		// isCheckAll is cleared; a single-item list gives 1 == 1 and turns check-all on.
		if (selectedCount == getCount()) {
			isCheckAll = true;
			if (mShoppingCarAdapterListener != null) {
				mShoppingCarAdapterListener.onCheckAll();
			}
		} else if (isCheckAll) {
			isCheckAll = false;
			if (mShoppingCarAdapterListener != null) {
				mShoppingCarAdapterListener.onCancelCheckAll();
			}
		}
		// Totals are reported on every setData, even when the check-all state did not change.
		if (mShoppingCarAdapterListener != null) {
			mShoppingCarAdapterListener.onTotalInfoUpdate(getTotalPrice(), selectedCount);
		}
		notifyDataSetChanged();
	}

	// 获取选中的商品
	public ArrayList<ShoppingCarOrderInfo2> getCheckOrder() {
		// Walks positions in list order through getItem; returns an empty list when nothing is
		// selected or no data is set.
		ArrayList<ShoppingCarOrderInfo2> checkoOrderInfos = new ArrayList<ShoppingCarOrderInfo2>();
		int count = getCount();
		for (int i = 0; i < count; i++) {
			ShoppingCarOrderInfo2 orderInfo = getItem(i);
			if (orderInfo.isSelected) {
				checkoOrderInfos.add(orderInfo);
			}
		}
		return checkoOrderInfos;
	}

	// 选中的商品数量
	public int getGoodsCount() {
		// Sums quantities, not rows: two selected items with procount 2 and 3 give 5, while
		// getSelectedOrderCount gives 2.
		int selectedCount = 0;
		final int count = getCount();
		for (int i = 0; i < count; i++) {
			ShoppingCarOrderInfo2 orderInfo = getItem(i);
			if (orderInfo.isSelected) {
				selectedCount += orderInfo.procount;
			}
		}
		return selectedCount;
	}

	public boolean isCheckAll() {
		return isCheckAll;
	}

	/**
	 * Flips every item to the opposite of the current isCheckAll, then redraws and reports the new
	 * totals.
	 */
	public void toggleCheckAll() {
		final int count = getCount();
		// Does nothing on an empty or unset list, so isCheckAll cannot become true with no items.
		if (count > 0) {
			if (isCheckAll) {
				isCheckAll = false;
				for (ShoppingCarOrderInfo2 orderInfo : orderInfos) {
					orderInfo.isSelected = false;
				}
				notifyDataSetChanged();
				if (mShoppingCarAdapterListener != null) {
					mShoppingCarAdapterListener.onCancelCheckAll();
					// Zero totals are sent directly, since nothing is selected after the loop.
					mShoppingCarAdapterListener.onTotalInfoUpdate(0, 0);
				}
			} else {
				isCheckAll = true;
				for (ShoppingCarOrderInfo2 orderInfo : orderInfos) {
					orderInfo.isSelected = true;
				}
				notifyDataSetChanged();
				if (mShoppingCarAdapterListener != null) {
					mShoppingCarAdapterListener.onCheckAll();
					// The row count doubles as the selected count here, because every item is now
					// selected.
					mShoppingCarAdapterListener.onTotalInfoUpdate(getTotalPrice(), getCount());
				}
			}
		}

	}

	@Override
	public int getCount() {
		// Returns 0 before setData or after a null list, so the list view asks for no rows.
		return orderInfos != null ? orderInfos.size() : 0;
	}

	@Override
	public ShoppingCarOrderInfo2 getItem(int position) {
		return orderInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public int getSelectedOrderCount() {
		int count = 0;
		if (orderInfos != null) {
			for (ShoppingCarOrderInfo2 orderInfo : orderInfos) {
				if (orderInfo.isSelected) {
					count++;
				}
			}
		}
		return count;
	}

	public double getTotalPrice() {
		double totalprice = 0;
		if (orderInfos != null) {
			for (ShoppingCarOrderInfo2 orderInfo : orderInfos) {
				if (orderInfo.isSelected) {
					// Line total is quantity times unit price: procount 2 at price 9.5 adds 19.0.
					totalprice += orderInfo.procount * orderInfo.price;
				}
			}
		}
		return totalprice;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder mHolder;
		final ShoppingCarOrderInfo2 orderInfo = getItem(position);
		// Recycled views are the SlideViews this method returns, so the cast holds for any
		// non-null convertView.
		SlideView slideView = (SlideView) convertView;
		final Holder holder;
		if (convertView == null) {
			mHolder = new Holder();
			View mView = View.inflate(mContext, R.layout.item_shopping_car, null);
			slideView = new SlideView(mContext);
			slideView.setContentView(mView);

			mHolder.slideView = slideView;
			// Looked up from the SlideView rather than the inflated item layout, so the remove
			// control can sit in the slide menu outside the content view.
			mHolder.remove = slideView.findViewById(R.id.holder);
			mHolder.checkImg = (ImageView) mView.findViewById(R.id.check_img);
			mHolder.goodsDescribe = (TextView) mView.findViewById(R.id.goods_describe);
			mHolder.feature1 = (TextView) mView.findViewById(R.id.goods_feature1);
			mHolder.add = (View) mView.findViewById(R.id.add);
			mHolder.reduce = (View) mView.findViewById(R.id.reduce);
			mHolder.price = (TextView) mView.findViewById(R.id.total_price);
			mHolder.count = (TextView) mView.findViewById(R.id.count);
			mHolder.goodsImg = (ImageView) mView.findViewById(R.id.shopping_car_goods_img);
			mHolder.editBtn = (TextView) mView.findViewById(R.id.edit_btn);
			holder = mHolder;
			slideView.setTag(holder);
		} else {
			holder = (Holder) slideView.getTag();
		}
		// Closes a recycled row so it does not show the slide menu left open by the row it last
		// displayed.
		slideView.shrink();

		Glide.with(mContext).load(orderInfo.faceimg).into(holder.goodsImg);
		if (orderInfo.isSelected) {
			holder.checkImg.setImageResource(R.drawable.check_selected_icon);
		} else {
			holder.checkImg.setImageResource(R.drawable.check_normal_icon);
		}
		// Shows the unit price formatted by MyTool.score, not the line total.
		holder.price.setText("¥" + new MyTool().score("" + orderInfo.price));
		holder.feature1.setText(orderInfo.pataValue);
		holder.count.setText("" + orderInfo.procount);
		holder.goodsDescribe.setText(orderInfo.title);
		// Listeners are set again on every bind so their closures capture this row's orderInfo and
		// position rather than a recycled row's.
		holder.goodsImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent goodsIn = new Intent(mContext, GoodsDetailActivity.class);
				goodsIn.putExtra("extra_goods_id", orderInfo.proid);
				mContext.startActivity(goodsIn);
			}
		});

		holder.editBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// status 0: closed, status 2: open
				if (holder.slideView.getStatus() == 0) {
					holder.slideView.open();
					//shrink last visible slideview if need
					if (mLastSlideViewWithStatusOn != null && !mLastSlideViewWithStatusOn.equals(holder.slideView)) {
						mLastSlideViewWithStatusOn.shrink();
					}
					// Recorded as the open row only if it reports status 2 after open.
					if (holder.slideView.getStatus() == 2) {
						mLastSlideViewWithStatusOn = holder.slideView;
					}
				} else {
					holder.slideView.shrink();
				}
			}
		});

		holder.slideView.setOnSlideListener(new SlideView.OnSlideListener() {
			@Override
			public void onSlide(View view, int status) {
				// Sliding a different row closes the row last recorded as open.
				if (mLastSlideViewWithStatusOn != null && !mLastSlideViewWithStatusOn.equals(view)) {
					mLastSlideViewWithStatusOn.shrink();
				}
				if (status == 2) {
					mLastSlideViewWithStatusOn = (SlideView) view;
				}
			}
		});
		holder.remove.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The row stays in the list until the server confirms the removal.
				requestRemoveOrder(position);
			}
		});
		holder.checkImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The icon is chosen from the old flag before it is flipped, so it shows the new
				// state without a full redraw.
				holder.checkImg.setImageResource(orderInfo.isSelected ? R.drawable.check_normal_icon
						: R.drawable.check_selected_icon);
				orderInfo.isSelected = !orderInfo.isSelected;
				int selectedCount = getSelectedOrderCount();

				// Deselecting any item ends check-all; otherwise check-all turns on only once the
				// selected count reaches the row count.
				if (!orderInfo.isSelected && isCheckAll) {
					isCheckAll = false;
					if (mShoppingCarAdapterListener != null) {
						mShoppingCarAdapterListener.onCancelCheckAll();
					}
				} else {
					if (selectedCount == getCount()) {
						isCheckAll = true;
						if (mShoppingCarAdapterListener != null) {
							mShoppingCarAdapterListener.onCheckAll();
						}
					}
				}
				if (mShoppingCarAdapterListener != null) {
					mShoppingCarAdapterListener.onTotalInfoUpdate(getTotalPrice(), selectedCount);
				}
			}
		});

		holder.add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Quantity is capped at the item's stock; at the cap a toast is shown and no
				// request is sent.
				if (orderInfo.procount >= orderInfo.prostock) {
					new ToastUtils().show(mContext, "已达购买上限");
					return;
				}
				int newCount = orderInfo.procount;
				newCount++;
				// procount stays unchanged here; the success callback writes the new count.
				requestUpdateCartGoodsCount(position, newCount);
			}
		});

		holder.reduce.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Quantity never drops below 1; the label is reset to 1 and no request is sent.
				if (orderInfo.procount <= 1) {
					holder.count.setText("1");
					return;
				} else {
					int newCount = orderInfo.procount;
					newCount--;
					requestUpdateCartGoodsCount(position, newCount);
				}
			}
		});
		return slideView;
	}

	private void requestUpdateCartGoodsCount(final int pos, final int count) {
		// The item is captured now so the callback updates this object even if the list changes
		// meanwhile.
		final ShoppingCarOrderInfo2 orderInfo = getItem(pos);
		ServerApi.updateCarGoodsCount(uId, orderInfo.proid, orderInfo.proattr, count, orderInfo.prono, 2,
				new HttpResponseHander<com.elbelix.xiaowan.vo.base.Callback>(mContext,
						com.elbelix.xiaowan.vo.base.Callback.class) {
					@Override
					public void onSuccess(com.elbelix.xiaowan.vo.base.Callback result) {
						// Stores the confirmed count, then messages fragment index 3 of
						// HomeActivity and reports the new totals.
						orderInfo.procount = count;
						((ShoppingCarFragment) ((HomeActivity) mContext).mFragments[3]).handler.sendEmptyMessage(111);
						if (mShoppingCarAdapterListener != null) {
							mShoppingCarAdapterListener
									.onTotalInfoUpdate(getTotalPrice(), getSelectedOrderCount());
						}
					}

					@Override
					public void onFailure(int errorCode) {
						// Failures leave the local count unchanged and pass the error code to
						// MyTool.gosonConnect.
						new MyTool().gosonConnect((Activity) mContext, errorCode);
					}
				});
	}

	private void requestRemoveOrder(final int pos) {
		final ShoppingCarOrderInfo2 orderInfo = getItem(pos);
		// Sends the item's cpid, proid, prono, proattr and from fields to identify the cart entry.
		ServerApi.remvoeShoppingCarGoods(uId, orderInfo.cpid, orderInfo.proid, orderInfo.prono, orderInfo.proattr,
				orderInfo.from,
				new HttpResponseHander<com.elbelix.xiaowan.vo.base.Callback>(mContext,
						com.elbelix.xiaowan.vo.base.Callback.class) {
					@Override
					public void onSuccess(com.elbelix.xiaowan.vo.base.Callback result) {
						// Removes by the index captured at bind time, then redraws and reports the
						// totals over what remains.
						orderInfos.remove(pos);
						notifyDataSetChanged();
						((ShoppingCarFragment) ((HomeActivity) mContext).mFragments[3]).handler
								.sendEmptyMessage(111);
						if (mShoppingCarAdapterListener != null) {
							mShoppingCarAdapterListener.onTotalInfoUpdate(getTotalPrice(), getSelectedOrderCount());
						}
					}

					@Override
					public void onFailure(int errorCode) {
					}
				});

	}

	/**
	 * Caches a row's child views; stored as the SlideView's tag so recycled rows skip the
	 * findViewById lookups.
	 */
	public static class Holder {
		public ImageView checkImg;
		public SlideView slideView;
		public TextView goodsDescribe;
		public TextView feature1;
		public TextView feature2;
		public View add;
		public View reduce;
		public TextView price;
		public TextView count;
		public ImageView goodsImg;
		public TextView editBtn;
		public View remove;
	}

	/**
	 * Implemented by the cart screen to mirror the adapter's check-all state and selection totals.
	 */
	public interface OnShoppingCarAdapterListener {

		void onCheckAll();

		void onCancelCheckAll();

		/**
		 * price is the sum of procount times price over selected items, and count is the number of
		 * selected rows in every call made here.
		 */
		void onTotalInfoUpdate(double price, int count);

	}

}
