/*
 * Lets the user pick a product's properties and a quantity in a bottom dialog, then adds that
 * variant to the shopping cart. Showing the dialog loads the product's property groups. Each check
 * in the list adapter asks the server for the stock record of the checked combination, which
 * updates the price, title, image and stock count. Quantity and stock are kept only as text in two
 * footer TextViews; the plus and minus buttons and the cart step parse them back to numbers.
 * Confirm uses the stored stock record, or first fetches one with no property ids, before posting
 * to the cart and passing the count to the listener.
 */
package com.elbelix.xiaowan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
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
import com.elbelix.xiaowan.tools.MyTool;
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

public class GoodsPropertyPicker extends Dialog implements View.OnClickListener {
	private View content, header, footer;
	private Context context;

	private GoodsPropertyTypesAdapter mTypesAdapter;

	private ArrayList<GoodsPropertyInfo> mPropertyInfos;
	private GoodsMapInfo mGoodsInfo;
	/**
	 * Stock record from the last lookup. Confirm adds to the cart directly when it is set, and
	 * fetches a record first when it is null.
	 */
	private GoodsStockInfo mCurrentGoodsStockInfo;
	private OnAddGoodsToShoppingCar mGoodsToShoppingCar;

	private LoadingDialog mLoadingDialog;

	private TextView stockCount;
	private TextView buyCount;

	/**
	 * User id read once at construction and sent with the cart request.
	 */
	private String uId;

	private ImageView headView;

	private TextView price;
	private TextView goodsTitle;
	private ListView typeList;

	private View reduce, add;

	private View closeBtn, confirm;
	private ToastUtils toastUtils = new ToastUtils();

	/**
	 * Property groups from the last load; the image fallback in requestGoodsByPropertyIds indexes
	 * into its proList.
	 */
	private GoodsPropertyTypesResult propertyTypesResult;

	/**
	 * Receives the added quantity after the server accepts the cart request, just before the
	 * dialog closes.
	 */
	public interface OnAddGoodsToShoppingCar {
		public void onAddGoods(int tmpcount);
	}

	/**
	 * Every property check triggers a new stock lookup. The clicked group and item positions are
	 * passed only for the image fallback.
	 */
	private GoodsPropertyTypesAdapter.OnPropertyCheckedListener mCheckedListener = new GoodsPropertyTypesAdapter.OnPropertyCheckedListener() {
		
		@Override
		public void onPropertyChecked(int parentPos, int childPos) {
			requestGoodsByPropertyIds(parentPos, childPos);
		}
	};


	/**
	 *
	 * @param context
	 * @param mGoodsInfo
	 *            商品信息
	 */
	public GoodsPropertyPicker(Context context, GoodsMapInfo mGoodsInfo) {
		super(context);
		this.uId = PreferUtils.getUid(context);
		this.context = context;
		this.mGoodsInfo = mGoodsInfo;
		content = LayoutInflater.from(context).inflate(
				R.layout.dialog_goods_property, null);
		header = content.findViewById(R.id.header_layout);
		
		// Holds the quantity buttons and the stock count; it is added as a list footer, so it sits
		// below the property groups.
		footer = LayoutInflater.from(context).inflate(R.layout.list_footer_goods_property, null);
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
		typeList.addFooterView(footer);
		typeList.setAdapter(mTypesAdapter);
		mTypesAdapter.setCheckedListener(mCheckedListener);
		
		// Hidden until requstGoodsProperty succeeds, so quantities can't be changed before a stock
		// count is shown.
		footer.setVisibility(View.GONE);

		reduce.setOnClickListener(this);
		add.setOnClickListener(this);
		confirm.setOnClickListener(this);
		closeBtn.setOnClickListener(this);
		
		
		// Stays disabled until the first stock lookup finishes, whether that lookup succeeds or
		// fails.
		confirm.setEnabled(false);
		// Cancel and dismiss both empty the collected property list, so a reopened dialog starts
		// with no entries.
		setOnCancelListener(new OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				mPropertyInfos.clear();
			}
		});
		setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				mPropertyInfos.clear();
			}
		});

	}
	
	public void setGoodsToShoppingCar(OnAddGoodsToShoppingCar mGoodsToShoppingCar){
		this.mGoodsToShoppingCar = mGoodsToShoppingCar;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		toastUtils.hideToast();
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 初始化界面头部数据
	 */
	private void initialHeader(GoodsMapInfo mGoodsInfo) {
		if (mGoodsInfo != null) {
			// A zero or negative price shows an empty label, and a positive one is formatted by
			// MyTool.score. A null or empty image list falls back to an empty url.
			price.setText(mGoodsInfo.proprice > 0 ? "¥"
					+ new MyTool().score(mGoodsInfo.proprice + "")
					: "");
			goodsTitle.setText(mGoodsInfo.protitle);
			ImageUtils.displayGoodsImg2(headView,
					mGoodsInfo.proimgurl != null && mGoodsInfo.proimgurl.size() > 0 ? mGoodsInfo.proimgurl
							.get(0) : "");
		}
	}

	@Override
	public void show() {
		// On first display super.show() runs onCreate, so the content is attached before the
		// request starts. Every show reloads the property types.
		super.show();
		requstGoodsProperty();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		 setContentView(content);
		getWindow().setWindowAnimations(R.style.AnimationDialog);
		// The context must be an Activity, or this cast throws.
		Utils.setDialogAttributes((Activity) context,this, 1,0.75f, Gravity.BOTTOM);
		getWindow().setBackgroundDrawableResource(android.R.color.white);
	}

	/**
	 * 通过选择商品类型获取商品
	 */
	private void requestGoodsByPropertyIds(final int parentPos, final int childPos) {
		// Sends every checked id, not only the clicked one, so the server answers for the whole
		// combination.
		String ids = mTypesAdapter.getCheckedIds();
		mLoadingDialog.show();
		ServerApi.getGoodsByPropertyIds(mGoodsInfo.proid, ids,
				new HttpResponseHander<GoodsStockResult>(context,
						GoodsStockResult.class) {

					@Override
					public void onSuccess(Callback result) {
						mLoadingDialog.dismiss();
						GoodsStockResult goodsStockResult = (GoodsStockResult) result;
						mCurrentGoodsStockInfo = goodsStockResult.proInfo;
						// A missing record counts as zero stock and shows the low-stock toast.
						int stockCountValue = goodsStockResult.proInfo == null ? 0
								: goodsStockResult.proInfo.count;
						if(stockCountValue == 0) toastUtils.show(context, "库存不足请选择其他类别");
						stockCount.setText(String.valueOf(stockCountValue));

						if (goodsStockResult.proInfo != null) {
							// Shows the raw price value with a fullwidth yen sign, without the
							// MyTool.score formatting used in initialHeader.
							price.setText(goodsStockResult.proInfo.price > 0 ? "￥"
									+ goodsStockResult.proInfo.price
									: "");
							if (goodsStockResult.proInfo.title != null
									&& !"".equals(goodsStockResult.proInfo.title))
								goodsTitle.setText(goodsStockResult.proInfo.title);
							else
								goodsTitle.setText(mGoodsInfo.protitle);
							// The image falls back to the clicked item's pataUrl. The size checks
							// guard both indexes: parentPos 1 needs at least 2 groups in proList,
							// and childPos 2 needs at least 3 urls.
							if (goodsStockResult.proInfo.url != null
									&& !"".equals(goodsStockResult.proInfo.url))
								ImageUtils.displayGoodsImg2(headView, goodsStockResult.proInfo.url);
							else if(propertyTypesResult.proList != null && 
									propertyTypesResult.proList.size() >= parentPos+1 && 
									propertyTypesResult.proList.get(parentPos).pataUrl != null &&
										propertyTypesResult.proList.get(parentPos).pataUrl.size() >= childPos + 1){
								String url = propertyTypesResult.proList.get(parentPos).pataUrl.get(childPos);
								ImageUtils.displayGoodsImg2(headView, url);
							}
							confirm.setEnabled(true);
						} else {
							price.setText("");
							goodsTitle.setText("");
						}
					}

					@Override
					public void onFailure(int errorCode) {
						mLoadingDialog.dismiss();
						// Error 302 sets the stock count to zero, so a later cart step refuses;
						// the code is then passed to MyTool.gosonConnect.
						if(errorCode == 302) stockCount.setText(String.valueOf(0));
						new MyTool().gosonConnect((Activity)context, errorCode);
					}
					
					@Override
					public void onFinish() {
						super.onFinish();
						// Runs after success or failure, so confirm is enabled even when the
						// lookup failed.
						confirm.setEnabled(true);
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
							// The footer and header are filled only after a successful load. On
							// failure only the loading dialog is closed.
							footer.setVisibility(View.VISIBLE);
							initialHeader(mGoodsInfo);
							mLoadingDialog.dismiss();
							propertyTypesResult = (GoodsPropertyTypesResult) result;
							// Starts from the product's overall stock until a property check
							// replaces it.
							stockCount.setText(String.valueOf(mGoodsInfo.procount));
							mTypesAdapter.setData(propertyTypesResult.proList);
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
		// The loading dialog is closed as well, so a pending request's spinner doesn't outlive
		// this dialog.
		mLoadingDialog.dismiss();
		super.dismiss();
	}

	/**
	 * Scans each group for pataId and returns the url at the same index in pataUrl. It returns an
	 * empty string when no group matches or the url list is too short.
	 */
	private String getImgUrlByPataId(int pataId) {
		for (GoodsPropertTypeInfo goodsPropertyInfo : mTypesAdapter.getData()) {
			for (int i = 0; i < goodsPropertyInfo.pataId.size(); i++) {
				if (pataId == goodsPropertyInfo.pataId.get(i)
						&& goodsPropertyInfo.pataUrl != null && goodsPropertyInfo.pataUrl.size() >= i + 1) {
					return goodsPropertyInfo.pataUrl.get(i);
				}
			}
		}
		return "";
	}

	/**
	 * Removes the first entry with the same pataid. The break leaves the loop right after the
	 * removal, because continuing a for-each over a modified ArrayList throws
	 * ConcurrentModificationException.
	 */
	private void removeProperty(GoodsPropertyInfo mPropertyInfo) {
		for (GoodsPropertyInfo goodsPropertyInfo : mPropertyInfos) {
			if (goodsPropertyInfo.pataid == mPropertyInfo.pataid) {
				mPropertyInfos.remove(goodsPropertyInfo);
				break;
			}
		}
	}

	/**
	 * Serves confirm presses made while no stock record is stored. It fetches a record without
	 * property ids, then goes straight to the cart step.
	 */
	private void requestProno() {
		mLoadingDialog.show();
		ServerApi.getGoodsByPropertyIds(mGoodsInfo.proid, null,
				new HttpResponseHander<GoodsStockResult>(context,
						GoodsStockResult.class) {

					@Override
					public void onSuccess(Callback result) {
						mLoadingDialog.dismiss();
						GoodsStockResult goodsStockResult = (GoodsStockResult) result;
						mCurrentGoodsStockInfo = goodsStockResult.proInfo;
						// No stock record counts as zero stock, so the cart step refuses.
						if (goodsStockResult.proInfo == null) stockCount.setText(String.valueOf(0));
						addToShoppingCar();
					}


					@Override
					public void onFailure(int errorCode) {
						mLoadingDialog.dismiss();
					}
				});
	}

	/**
	 * Validates the stock and quantity read back from the footer TextViews, then posts the order
	 * with the proNo of the current stock record.
	 */
	private void addToShoppingCar() {
		if (mGoodsInfo != null) {
			final int stockCountInt;
			// Empty or non-numeric stock text is treated as sold out.
			try {
				stockCountInt = Integer.parseInt(stockCount.getText()
						.toString());
			} catch (NumberFormatException e) {
				e.printStackTrace();
				toastUtils.show(context, "该商品已经卖完~");
				return;
			}
			if (stockCountInt == 0) {
				toastUtils.show(context, "该商品已经卖完~");
				return;
			}
			String ids = mTypesAdapter.getCheckedIds();
			final int count;
			try {
				count = Integer.parseInt(buyCount.getText().toString());
			} catch (NumberFormatException e) {
				e.printStackTrace();
				toastUtils.show(context, "请选择商品购买数量");
				return;
			}
			if (count == 0) {
				toastUtils.show(context, "请选择商品购买数量");
				return;
			}
			// For example, buying 6 with a stock of 5 is refused.
			if (count > stockCountInt) {
				toastUtils.show(context, "购买数量不能大于商品库存");
				return;
			}
			mLoadingDialog.show();
			// Confirm calls this directly only when a record is stored, and requestProno sets the
			// stock to zero when none came back. So on the confirm path a record exists when this
			// runs.
			ServerApi.addToShaoppingCar(uId, mGoodsInfo.proid, ids, count,
					mCurrentGoodsStockInfo.proNo,
					new HttpResponseHander<Callback>(context, Callback.class) {

						@Override
						public void onSuccess(Callback result) {
							mLoadingDialog.dismiss();

							if (mGoodsToShoppingCar != null)
								mGoodsToShoppingCar.onAddGoods(count);

							GoodsPropertyPicker.this.dismiss();
							toastUtils.show(context,
									"添加成功，请前往购物车查看~");
						}

						@Override
						public void onFailure(int errorCode) {
							mLoadingDialog.dismiss();
							new MyTool().gosonConnect((Activity)context, errorCode);
						}
					});

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add:
			try {
				int buyCountInt = Integer.parseInt(buyCount.getText()
						.toString());
				int stockCountInt = Integer.parseInt(stockCount.getText()
						.toString());
				// Steps up by one but never past stock: 3 of 5 becomes 4, 5 of 5 stays 5, and 7 of
				// 5 drops to 5. Unparseable text leaves the count unchanged.
				buyCountInt = buyCountInt >= stockCountInt ? stockCountInt
						: ++buyCountInt;
				buyCount.setText(String.valueOf(buyCountInt));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			break;
		case R.id.reduce:
			try {
				int buyCountInt = Integer.parseInt(buyCount.getText()
						.toString());

				// The floor is 1, so 4 becomes 3 and 1 stays 1.
				buyCountInt = buyCountInt <= 1 ? 1 : --buyCountInt;
				buyCount.setText(String.valueOf(buyCountInt));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			break;
		case R.id.confirm:
			// With no stored record, requestProno fetches one before the cart step.
			if (mCurrentGoodsStockInfo != null) {
				addToShoppingCar();
			} else {
				requestProno();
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
