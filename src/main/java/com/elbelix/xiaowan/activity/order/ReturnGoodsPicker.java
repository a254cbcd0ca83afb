/*
 * A bottom dialog lets the user choose property values and a quantity for one goods item. It then
 * writes the chosen attribute ids and their text into the hosting ApplyReturnActivity. show()
 * requests the property types; their success callback fills the adapter, header and stock text and
 * builds attrMap. Each property check then requests the stock record for the current id
 * combination and refreshes the stock, price, title and image. Confirm parses quantity and stock
 * back out of the footer TextViews, so those texts carry the state between steps. The context must
 * be an Activity, and an ApplyReturnActivity for confirm to finish.
 */
package com.elbelix.xiaowan.activity.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.adapter.detail.GoodsPropertyTypesAdapter;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.ImageUtils;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.elbelix.xiaowan.utils.Utils;
import com.elbelix.xiaowan.vo.GoodsStockResult;
import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.GoodsMapInfo;
import com.elbelix.xiaowan.vo.bean.GoodsStockInfo;
import com.elbelix.xiaowan.vo.detail.GoodsPropertyTypesResult;
import com.elbelix.xiaowan.vo.detail.bean.GoodsPropertTypeInfo;
import com.elbelix.xiaowan.vo.detail.bean.GoodsPropertyInfo;
import com.android.custom.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class ReturnGoodsPicker extends Dialog implements View.OnClickListener {

	/**
	 * Checked property ids from the adapter, re-read on every property check and again on confirm.
	 */
	public String ids;
	private View content;
	private View header;
	private View footer;
	private ListView typeList;
	private View reduce;
	private View add;
	private TextView buyCount;
	private TextView stockCount;
	private View confirm;
	private View closeBtn;
	private GoodsPropertyTypesAdapter mTypesAdapter;
	private LoadingDialog mLoadingDialog;

	private ImageView headView;
	private TextView goodsTitle;
	private TextView price;
	private GoodsMapInfo mGoodsInfo;
	private Context context;
	private String uId;
	/**
	 * Emptied whenever the dialog is cancelled or dismissed.
	 */
	private ArrayList<GoodsPropertyInfo> mPropertyInfos;

	private GoodsPropertyTypesResult propertyTypesResult;
	/**
	 * Stock record of the last resolved combination; while null, confirm first fetches one without
	 * ids.
	 */
	private GoodsStockInfo mCurrentGoodsStockInfo;
	private ToastUtils toastUtils = new ToastUtils();

	public ReturnGoodsPicker(Context context, GoodsMapInfo mGoodsInfo) {
		super(context);
		uId = PreferUtils.getUid(context);
		this.context = context;
		this.mGoodsInfo = mGoodsInfo;
		// Inflated without a parent; it becomes the window content in onCreate via setContentView.
		content = LayoutInflater.from(context).inflate(
				R.layout.dialog_goods_property, null);
		header = content.findViewById(R.id.header_layout);
		footer = LayoutInflater.from(context).inflate(
				R.layout.list_footer_goods_property, null);
		mPropertyInfos = new ArrayList<GoodsPropertyInfo>();
		mLoadingDialog = new LoadingDialog(context);

		reduce = footer.findViewById(R.id.reduce);
		add = footer.findViewById(R.id.add);
		buyCount = (TextView) footer.findViewById(R.id.count);
		stockCount = (TextView) footer.findViewById(R.id.stock_count);

		headView = (ImageView) header.findViewById(R.id.goods_img);
		goodsTitle = (TextView) header.findViewById(R.id.goods_title);
		price = (TextView) header.findViewById(R.id.price);
		typeList = (ListView) content.findViewById(R.id.property_type_list);
		confirm = content.findViewById(R.id.confirm);
		closeBtn = header.findViewById(R.id.close_btn);
		mTypesAdapter = new GoodsPropertyTypesAdapter(context);
		// The footer is added before setAdapter, which older ListView versions require for footers
		// to appear.
		typeList.addFooterView(footer);
		typeList.setAdapter(mTypesAdapter);
		mTypesAdapter.setCheckedListener(mCheckedListener);

		// Hidden until the property types load, so the quantity buttons cannot act on the empty
		// initial stock text.
		footer.setVisibility(View.GONE);

		reduce.setOnClickListener(this);
		add.setOnClickListener(this);
		confirm.setOnClickListener(this);
		closeBtn.setOnClickListener(this);

		// Cancelling a Dialog also dismisses it, so the clear runs twice in that case; clearing an
		// empty list does nothing.
		setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				mPropertyInfos.clear();
			}
		});
		setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				mPropertyInfos.clear();
			}
		});

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Any toast from this dialog's ToastUtils is hidden on every touch, before normal
		// dispatch.
		toastUtils.hideToast();
		return super.dispatchTouchEvent(ev);
	}

	private void initialHeader(GoodsMapInfo mGoodsInfo) {
		if (mGoodsInfo != null) {
			// A price of zero or less shows as empty text. The first image URL is used, or an
			// empty string when the list is null or empty.
			price.setText(mGoodsInfo.proprice > 0 ? "￥" + mGoodsInfo.proprice
					: "");
			goodsTitle.setText(mGoodsInfo.protitle);
			ImageUtils.displayGoodsImg2(headView,
					mGoodsInfo.proimgurl != null
							&& mGoodsInfo.proimgurl.size() > 0 ? mGoodsInfo.proimgurl
							.get(0) : "");
		}
	}

	@Override
	public void show() {
		super.show();
		// The types request runs on every show, so reopening reloads the properties and resets the
		// header and stock text.
		requstGoodsProperty();
	}

	private GoodsPropertyTypesAdapter.OnPropertyCheckedListener mCheckedListener = new GoodsPropertyTypesAdapter.OnPropertyCheckedListener() {

		@Override
		public void onPropertyChecked(int parentPos, int childPos) {
			// The stock query always uses the adapter's full current selection; parentPos and
			// childPos only choose the fallback image.
			requestGoodsByPropertyIds(parentPos, childPos);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(content);

		getWindow().setWindowAnimations(R.style.AnimationDialog);
		// The cast requires the context passed to the constructor to be an Activity.
		Utils.setDialogAttributes((Activity) context, this, 1.0f, 0.75f,
				Gravity.BOTTOM);
		getWindow().setBackgroundDrawableResource(android.R.color.white);
	}

	/**
	 * Built from the loaded property types and used with ids on confirm to produce the attribute
	 * text; null until the types request succeeds.
	 */
	private SparseArray<String> attrMap;

	private void requestGoodsByPropertyIds(final int parentPos,final int childPos) {
		ids = mTypesAdapter.getCheckedIds();
		mLoadingDialog.show();
		ServerApi.getGoodsByPropertyIds(mGoodsInfo.proid, ids,
				new HttpResponseHander<GoodsStockResult>(context,
						GoodsStockResult.class) {
					@Override
					public void onSuccess(Callback result) {
						mLoadingDialog.dismiss();
						GoodsStockResult goodsStockResult = (GoodsStockResult) result;
						mCurrentGoodsStockInfo = goodsStockResult.proInfo;
						int count = 0;
						// A null record counts as zero stock. The toast appears, and the stock
						// text is still set to 0, so a later confirm is rejected.
						if (goodsStockResult.proInfo == null) {
							count = 0;
						} else {
							count = goodsStockResult.proInfo.count;
						}
						if (count == 0) {
							toastUtils.show(context, "库存不足请选择其他类别");
						}
						stockCount.setText(String.valueOf(count));
						if (goodsStockResult.proInfo != null) {
							price.setText(goodsStockResult.proInfo.price > 0 ? "￥"
									+ goodsStockResult.proInfo.price : "");
							if (goodsStockResult.proInfo.title == null
									|| "".equals(goodsStockResult.proInfo.title)) {
								goodsTitle.setText(mGoodsInfo.protitle);
							} else {
								goodsTitle
										.setText(goodsStockResult.proInfo.title);
							}
							// The record's own url wins when non-empty. Otherwise
							// pataUrl[childPos] of proList[parentPos] is used if both indices fit.
							// For example, parentPos 1 and childPos 2 need proList size at least 2
							// and pataUrl size at least 3; if not, the image stays as it is.
							if (goodsStockResult.proInfo.url == null
									|| "".equals(goodsStockResult.proInfo.url)) {
								if (propertyTypesResult.proList != null
										&& propertyTypesResult.proList.size() >= (parentPos+1)
										&& propertyTypesResult.proList.get(parentPos).pataUrl != null
										&& propertyTypesResult.proList.get(parentPos).pataUrl.size() >= (childPos+1)
										) {
									String url = propertyTypesResult.proList
											.get(parentPos).pataUrl.get(childPos);
									ImageUtils
											.displayGoodsImg2(headView, url);
								}
							} else {
								ImageUtils.displayGoodsImg2(headView,
										goodsStockResult.proInfo.url);
							}
						} else {
							price.setText("");
							goodsTitle.setText("");
						}
					}

					@Override
					public void onFailure(int errorCode) {
						mLoadingDialog.dismiss();
						// Only code 302 zeroes the stock text; other failures keep the previous
						// stock on screen.
						if (errorCode == 302) {
							stockCount.setText(String.valueOf(0));
						}
					}
				});
	}

	private void requstGoodsProperty() {
		if (mGoodsInfo != null) {
			mLoadingDialog.show();
			ServerApi.getGoodsPropertyTypes(mGoodsInfo.proid,
					new HttpResponseHander<GoodsPropertyTypesResult>(context,
							GoodsPropertyTypesResult.class) {
						@Override
						public void onSuccess(Callback result) {
							footer.setVisibility(View.VISIBLE);
							initialHeader(mGoodsInfo);
							mLoadingDialog.dismiss();
							propertyTypesResult = (GoodsPropertyTypesResult) result;
							// Until a selection narrows it, the stock text shows the item's
							// overall procount.
							stockCount.setText(String
									.valueOf(mGoodsInfo.procount));
							mTypesAdapter.setData(propertyTypesResult.proList);
							attrMap = Utils.propertyTypeMap(propertyTypesResult.proList);
						}

						@Override
						public void onFailure(int errorCode) {
							mLoadingDialog.dismiss();
						}
					});
		}
	}

	@Override
	public void dismiss() {
		mLoadingDialog.dismiss();
		super.dismiss();
	}

	/**
	 * Scans every property type for the id and returns the URL at the same index. Returns an empty
	 * string when nothing matches or the URL list is shorter than that index.
	 */
	private String getImgUrlByPataId(int pataId) {
		List<GoodsPropertTypeInfo> mPropertyTypes = mTypesAdapter.getData();
		for (GoodsPropertTypeInfo goodsPropertyInfo : mPropertyTypes) {
			for (int i = 0; i < goodsPropertyInfo.pataId.size(); i++) {
				if (pataId == goodsPropertyInfo.pataId.get(i)
						&& goodsPropertyInfo.pataUrl != null
						&& goodsPropertyInfo.pataUrl.size() >= i + 1) {
					return goodsPropertyInfo.pataUrl.get(i);
				}
			}
		}
		return "";
	}

	private void removeProperty(GoodsPropertyInfo mPropertyInfo) {
		// At most the first entry with the same pataid is removed. The break stops the for-each
		// right after the removal, so it never reaches the iterator's next step on the changed
		// list.
		for (GoodsPropertyInfo mInfo : mPropertyInfos) {
			if (mInfo.pataid == mPropertyInfo.pataid) {
				mPropertyInfos.remove(mInfo);
				break;
			}
		}
	}

	// 获取当前选中的商品直接确认按钮
	private void requestProno() {
		mLoadingDialog.show();
		// Null ids request the stock record without a property selection. On success it is stored
		// and confirmation continues; on failure only the loading view closes.
		ServerApi.getGoodsByPropertyIds(mGoodsInfo.proid, null,
				new HttpResponseHander<GoodsStockResult>(context,
						GoodsStockResult.class) {
					@Override
					public void onSuccess(Callback result) {
						mLoadingDialog.dismiss();
						mCurrentGoodsStockInfo = ((GoodsStockResult) result).proInfo;
						addToShoppingCar();
					}

					@Override
					public void onFailure(int errorCode) {
						mLoadingDialog.dismiss();
						
					}
				});

	}

	/**
	 * Checks run in order: the stock text must parse and be non-zero, then the quantity must
	 * parse, be non-zero and not exceed stock. With stock "5", a quantity of "7" is rejected,
	 * while "3" writes ids and attribute text into ApplyReturnActivity and dismisses.
	 */
	private void addToShoppingCar() {
		if (mGoodsInfo != null) {
			int stockCountInt;
			try {
				stockCountInt = Integer.parseInt(stockCount.getText()
						.toString());
			} catch (NumberFormatException e) {
				e.printStackTrace();
				toastUtils.show(context,  "该商品已经卖完~");
				return;
			}
			if (stockCountInt == 0) {
				toastUtils.show(context, "该商品已经卖完~");
			} else {
				// Re-read so confirm uses the current checks even when no stock request for them
				// has completed.
				ids = mTypesAdapter.getCheckedIds();
				int count = 0;
				try {
					count = Integer.parseInt(buyCount.getText().toString());
				} catch (NumberFormatException e) {
					e.printStackTrace();

					toastUtils.show(context, "请选择商品购买数量");
					return;
				}
				if (count == 0) {

					toastUtils.show(context, "请选择商品购买数量");
				}  else if (count > stockCountInt) {
					toastUtils.show(context, "购买数量不能大于商品库存");
				} else {
					((ApplyReturnActivity)context).proattr=ids;
					String attrsByIds = Utils.getAttrsByIds(ids, attrMap);
					((ApplyReturnActivity)context).proattrval=attrsByIds;
					((ApplyReturnActivity)context).returnMoney.setText(attrsByIds);
					dismiss();
				}
			}
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirm:
			if (mCurrentGoodsStockInfo != null) {
				addToShoppingCar();
			} else {
				requestProno();
			}
			break;
		case R.id.reduce:
			try {
				int count = Integer.parseInt(buyCount.getText().toString());
				// The decrement floors at zero: "0" stays "0"; non-numeric text leaves it
				// unchanged.
				if (count <= 0) {
					count = 0;
				} else {
					count--;
				}
				buyCount.setText(String.valueOf(count));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			break;
		case R.id.add:
			try {
				int count = Integer.parseInt(buyCount.getText().toString());
				int stockCount = Integer.parseInt(this.stockCount.getText()
						.toString());
				// The increment is capped at stock. Count 4 with stock 4 stays 4; count 6 after a
				// new selection dropped stock to 3 is clamped to 3.
				if (count >= stockCount) {
					count = stockCount;
				} else {
					count++;
				}
				buyCount.setText(String.valueOf(count));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			break;
		case R.id.close_btn:
			dismiss();
			break;
		default:
			break;
		}
	}
}
