/*
 * Shows the order-confirmation screen for the cart products passed in by intent, grouped into one
 * list item per classification id. The user picks an address, coupons and points here, then
 * submits. onCreate reads the products, the pre-discount total and the count, builds the list with
 * an address header and a price footer, and fires the coupon/coin-rule request and the address
 * request. The coupon response fills ticketResult and sets isRequestSuccess, which gates every
 * click. priceAfterDiscount is the shared running total that coupon results and postage adjust.
 * Address, coupon and points choices come back through onActivityResult. Submission sends
 * everything to the server and hands the real price to the AliPayUtils cashier intent.
 */
package com.elbelix.xiaowan.activity.order;

import com.elbelix.xiaowan.Constant;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.activity.info.AddressManagerActivity;
import com.elbelix.xiaowan.adapter.order.ConfirmOrdersAdapter;
import com.elbelix.xiaowan.alipay.AliPayUtils;
import com.elbelix.xiaowan.dialog.CoinRulesDialog;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.GDebug;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.elbelix.xiaowan.vo.AddressInfosResult;
import com.elbelix.xiaowan.vo.CalculateOrderPriceResult;
import com.elbelix.xiaowan.vo.OrderCouponResult;
import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.AddressInfo;
import com.elbelix.xiaowan.vo.bean.CoinRulesInfo;
import com.elbelix.xiaowan.vo.bean.HomeCoupon;
import com.elbelix.xiaowan.vo.bean.ShoppingCarOrderInfo2;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单页面
 */
public class ConfirmOrderActivity extends BaseTitleActivity{
	/**
	 * Tag used by the GDebug logging in convertData.
	 */
	public static final String TAG = "ConfirmBookActivity";

	private String uId;
	private TextView afterDiscountPriceView;
	private TextView countView;

	public static final String EXTRA_ORDERS = "extra_orders";
	public static final String EXTRA_PRICE = "extra_price";
	public static final String EXTRA_COUNT = "extra_count";

	/**
	 * Request codes passed to startActivityForResult and switched on in onActivityResult to tell
	 * which screen returned.
	 */
	public static final int REQUEST_DISCOUNT_TICKET_CODE = 11;
	public static final int REQUEST_ADDRESS_CODE = 12;
	public static final int REQUEST_USE_WANBI = 13;
	private ArrayList<ShoppingCarOrderInfo2> products;
	/**
	 * Total passed in by the caller and kept across recreation; it is the basis for the
	 * free-postage threshold and the maximum usable points.
	 */
	private Double priceBeforeDiscount;
	/**
	 * Starts equal to priceBeforeDiscount, gains postage once the coupon request succeeds, and has
	 * the old coupon amount swapped for the new one on each coupon result. The points deduction is
	 * only subtracted for display and is never stored here.
	 */
	private Double priceAfterDiscount;
	private int goodsCount;
	private ConfirmOrdersAdapter mAdapter;
	private ListView mListView;
	private View header;
	private View footer;
	private TextView address_hint;
	private TextView phone;
	private TextView address;
	private TextView customName;
	private TextView use_coupon;
	private TextView mailPrice;
	private TextView goodsTotalPrice;
	private View addresLayout;
	private EditText commentEditor;
	private AddressInfo mCurrentAddressInfo;
	private TextView coinUseState;
	private TextView usecoin;
	private TextView coinCount;
	private TextView tv_default;
	private ToastUtils toastUtils = new ToastUtils();
	private boolean canUserCoin = false;
	private ImageView img_wanbi_detail,img_get_coin;
	private View wanibiLayout;
	private View submitOrder;
	private Double mailPriceValue;
	private OrderCouponResult ticketResult;
	private CoinRulesDialog mCoinRulesDialog;
	/**
	 * Stays false until the coupon/coin-rule response arrives; onClick ignores every click until
	 * then, because its handlers read ticketResult.
	 */
	private boolean isRequestSuccess = false;
	/**
	 * Points chosen on the points screen; 0 means none are used, and the value is sent with the
	 * order.
	 */
	private int currentUserWanbiCount = 0;
	/**
	 * Guards against double submission: cleared just before summitOrder, set back on submit
	 * failure and in onStop.
	 */
	private boolean flag=true;//全局的标记
	/**
	 * Static copy of the points screen's input; an empty string means no points were chosen.
	 */
	public static String str_changeMoney;
	private TextView txt_score_order;
	private ArrayList<String> classification=new ArrayList<String>();//本页面的所有的classification的集合
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_comfirm_orders);
		setLeftImgEnable(View.VISIBLE);
		setRelTitleBarBg(R.color.white);
		setRightViewOrderEnable(View.VISIBLE);
		setRight_View_OrderClickListener(mClick);
		setTitleText("确认订单");
		// The field is static, so it is reset on each creation to keep a previous visit's value
		// out.
		str_changeMoney="";//拿到使用的积分折现金的数量

		// After recreation the values come from onSaveInstanceState; otherwise they come from the
		// launching intent, with 0 as the default for price and count.
		if (savedInstanceState != null) {
			//如果activity需要重启动
			products=(ArrayList<ShoppingCarOrderInfo2>) savedInstanceState
					.getSerializable(EXTRA_ORDERS);
			priceBeforeDiscount=savedInstanceState.getDouble(EXTRA_PRICE);
			goodsCount=savedInstanceState.getInt(EXTRA_COUNT);
		}else{
			products = (ArrayList<ShoppingCarOrderInfo2>) getIntent()
					.getSerializableExtra(EXTRA_ORDERS);
			priceBeforeDiscount=getIntent().getDoubleExtra(EXTRA_PRICE, 0);
			goodsCount = getIntent().getIntExtra(EXTRA_COUNT, 0);// 商品总数
		}
		
		priceAfterDiscount = priceBeforeDiscount;// 默认优惠后的价格是没优惠的总价格

		uId = PreferUtils.getUid(this);
		mListView = (ListView) findViewById(R.id.comfirm_book_list);
		
		submitOrder = findViewById(R.id.submit_order2);// 提交按钮
		afterDiscountPriceView = (TextView) findViewById(R.id.discounted_total_price);
		countView = (TextView) findViewById(R.id.count);
		header = View.inflate(this, R.layout.list_header_confirm_book, null);
		footer = View.inflate(this, R.layout.list_footer_comfirm_order, null);
		
		// Header and footer are added before setAdapter, which older ListView versions require.
		mListView.addHeaderView(header);
		mListView.addFooterView(footer);
		
		tv_default = (TextView) header.findViewById(R.id.tv_default);
		txt_score_order = (TextView) footer.findViewById(R.id.score_order);
		use_coupon = (TextView) footer.findViewById(R.id.use_coupon);
		address_hint = (TextView) header.findViewById(R.id.address_hint);
		phone = (TextView) header.findViewById(R.id.address_phone);
		address = (TextView) header.findViewById(R.id.address);
		customName = (TextView) header.findViewById(R.id.address_name);
		View headerLayout = header.findViewById(R.id.header_layout);// 地址区域

		// 万币相关
		coinCount = (TextView) footer.findViewById(R.id.wan_bi_count);
		coinUseState = (TextView) footer.findViewById(R.id.wan_bi_useful);
		goodsTotalPrice = (TextView) footer
				.findViewById(R.id.goods_total_price);
		mailPrice = (TextView) footer.findViewById(R.id.mail_price);
		usecoin = (TextView) footer.findViewById(R.id.usecoin);
		img_wanbi_detail = (ImageView) footer.findViewById(R.id.img_wanbi_detail);// 抵扣规则
		img_get_coin = (ImageView) footer.findViewById(R.id.img_get_coin);// 领取规则

		commentEditor = (EditText) footer.findViewById(R.id.comment);
		wanibiLayout = footer.findViewById(R.id.wanibi_layout);
		// 初始化adapter
		mAdapter = new ConfirmOrdersAdapter(this);
		// Groups the flat product list into one adapter item per classification id.
		ArrayList<ConfirmOrdersAdapter.Item> convertData = convertData(products);
		mListView.setAdapter(mAdapter);
		mAdapter.setConvertData(convertData);

		getOrderIds(convertData);

		img_wanbi_detail.setOnClickListener(this);// 抵扣规则
		img_get_coin.setOnClickListener(this);// 领取规则
		submitOrder.setOnClickListener(this);
		headerLayout.setOnClickListener(this);// 进入选地址界面
		wanibiLayout.setOnClickListener(this);// 使用万币

		countView.setText(String.valueOf(goodsCount));
		afterDiscountPriceView.setText(myTool.score("" + priceAfterDiscount));
		goodsTotalPrice.setText(myTool.score("" + priceBeforeDiscount));
		// Points the order earns: the sum of canGetScore times procount. For example, 5×2 plus 3×1
		// gives 13, shown as "13分".
		int order_score_count = 0;
		for (int i = 0; i < products.size(); i++) {
			int canGetScore = products.get(i).canGetScore;// 这个商品的可以得到的积分
			int n = products.get(i).procount;// 商品数量
			order_score_count = order_score_count + (canGetScore * n);
		}
		txt_score_order.setText(order_score_count+"分");
		// Both requests run at once and each shows and dismisses the loading indicator itself.
		requestDiscountInfo(getClfIds());
		requestAddress();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// flagAddressCount is a static flag on AddressManagerActivity; when it is false, only the
		// "no address" hint is shown.
		if (AddressManagerActivity.flagAddressCount == false) {
			address_hint.setVisibility(View.VISIBLE);
			customName.setVisibility(View.GONE);
			phone.setVisibility(View.GONE);
			address.setVisibility(View.GONE);
			tv_default.setVisibility(View.GONE);
		} else {
			// Masks the stored phone number when it is 11 characters long, keeping indexes 0–2 and
			// 7–10. For example, "12345678901" becomes "123****8901". The masked value is written
			// back to the same preference.
			String str_phone = XiaoWanApp.pf.getString("rephoneno", "");
			if (!str_phone.equals("")) {
			if (!TextUtils.isEmpty(str_phone) && str_phone.length() == 11) {
				int i;
				StringBuilder sb = new StringBuilder();
				for (i = 0; i < str_phone.length(); i++) {
					char c = str_phone.charAt(i);
					if (i < 3 || i > str_phone.length() - 5) {
						sb.append(c);
					} else {
						sb.append("*");
					}
				}
				XiaoWanApp.pf.edit()
						.putString("rephoneno", sb.toString())
						.commit();
			}
			// Asks the server for addresses again only when the shown name and phone match the
			// stored preference values, and the stored combined address equals the stored area
			// plus detail address.
			if (customName.getText().toString().replaceAll("", "").trim()
					.equals(XiaoWanApp.pf.getString("rename", "").replaceAll("", "")
							.trim())
					&& phone.getText().toString().replaceAll("", "").trim()
							.equals(XiaoWanApp.pf
									.getString("rephoneno", "").replaceAll("",
											"").trim())
					&& XiaoWanApp.pf
							.getString("address", "")
							.equals((XiaoWanApp.pf
									.getString("rearea", "").replaceAll(
											"", "").trim() + XiaoWanApp.pf
									.getString("readdress", ""))))
			{	requestAddress();
				
			}
		  }
			}

	}

	/**
	 * 得到全场包邮计算，只看第一个有商品的分类的第一个商品
	 */
	private double getMailPrice(ArrayList<ConfirmOrdersAdapter.Item> data) {
		// Only the first non-empty group's first product decides. If its promailprice is nonzero,
		// postage is 0 once priceBeforeDiscount reaches coinrule.leastmailprice, and
		// coinrule.mailprice otherwise. For example, with a threshold of 99, postage of 10 and a
		// total of 80, the result is 10. ticketResult must already be set.
		double mailPrice = 0;
		for (ConfirmOrdersAdapter.Item item : data) {
			Iterator<ShoppingCarOrderInfo2> iterator = item.infos.iterator();
			if (!iterator.hasNext()) {
				continue;
			}
			ShoppingCarOrderInfo2 mShoppingCarOrderInfo = iterator.next();
			Log.e("tag",
					"全场包邮价：" + mShoppingCarOrderInfo.leastmailprice);
			if (mShoppingCarOrderInfo.promailprice != 0) {

				if (priceBeforeDiscount >= (double) ticketResult.coinrule.leastmailprice) {
					mailPrice = 0.00;
				} else {
					mailPrice = (double) ticketResult.coinrule.mailprice;
				}
			}
			// Stops after the first group that has a product, so later groups never affect
			// postage.
			break;
		}
		return mailPrice;
	}

	/**
	 * 得到clfIds
	 */
	private String getClfIds() {
		// Joins the second '-' segment of each product's classification with commas, keeping
		// duplicates and product order. For example, "2-3", "4-3" and "1-5" give "3,3,5".
		StringBuilder sb = new StringBuilder();
		for (ShoppingCarOrderInfo2 mShoppingCarOrderInfo : products) {
			String[] split = mShoppingCarOrderInfo.classification.split("-");
			sb.append(split[1]).append(",");
			
		}
		// Drops the trailing comma left by the loop.
		sb.deleteCharAt(sb.length() - 1);
				return sb.toString();
	}

	/**
	 * Handler for the right-hand title-bar view; it opens the order list.
	 */
	private View.OnClickListener mClick = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent_look_order = new Intent(mContext,
					MyOrderActivity.class);
			
			startActivity(intent_look_order);
			
		}
	};
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Every click is ignored until the coupon request has succeeded, because the branches
		// below read ticketResult.
		if (isRequestSuccess) {
			switch (v.getId()) {
			case R.id.img_wanbi_detail://抵扣规则
				getCoinRule("1");
				break;
			case R.id.img_get_coin://领取规则
				getCoinRule("2");
				break;
			case R.id.submit_order2:
				// flag is cleared only after the address check passes, so a missing address never
				// blocks a later submit.
				if(flag){
					if (mCurrentAddressInfo == null) {
						toastUtils.show(mContext, "请选择收货地址");
						return;
					}
					flag=false;
				summitOrder();}
				break;

			case R.id.header_layout:
				Intent intent = new Intent(this, AddressManagerActivity.class);
				intent.putExtra("extra_mode", 1);
				startActivityForResult(intent, REQUEST_ADDRESS_CODE);
				break;
			case R.id.wanibi_layout:
				if (ticketResult != null) {
					CoinRulesInfo mCoinRulesInfo = ticketResult.coinrule;
					// Maximum usable points is priceBeforeDiscount × coinpercent /
					// coinchangemoney, truncated and capped at walletmoney. For example, 200 × 0.5
					// / 0.25 = 400, capped to a wallet of 300. The points screen opens only when
					// this reaches coincoinleastcount.
					int i = (int) (((priceBeforeDiscount * (double) mCoinRulesInfo.coinpercent) / (double) mCoinRulesInfo.coinchangemoney));
					if (i > ticketResult.walletmoney) {
						i = ticketResult.walletmoney;
					}
					if (i >= mCoinRulesInfo.coincoinleastcount) {
						Intent wanibi=new Intent(this, UseWanBiActivity.class);
						wanibi.putExtra("extra_wanbi", i);
						wanibi.putExtra("extra_times_values", ticketResult.coinrule.coinchangemoney);
						Log.wtf("coinrule",""+ticketResult.coinrule.coinchangemoney);
						startActivityForResult(wanibi, REQUEST_USE_WANBI);
					}
				}
				break;
			}
		}
	}

	/**
	 * 得到抵扣和领取规则
	 */
	private void getCoinRule(final String type) {
		// Fetches rule text by type, where "1" is the deduction rules and "2" is the earning
		// rules. Status 1 shows the text in a dialog. Any other status goes to the error handler
		// with errorCode, and malformed JSON goes to the parse-error handler. An empty body is
		// ignored.
		HttpUtils utils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addBodyParameter("type", type);
		utils.send(HttpRequest.HttpMethod.POST,
				Constant.SERVER_ADDRESS + "/config/getCoinRule.do", params,
				new RequestCallBack<String>() {
					@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
					@Override
					public void onFailure(HttpException error, String msg) {
						// Skips the callback once the activity is finishing or destroyed;
						// isDestroyed needs API 17, hence the TargetApi annotation.
						if (mContext.isFinishing() || mContext.isDestroyed())
							return;
						dismissLoading();
						myTool.judgeConnect(mContext, msg);
					}

					@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						if (mContext.isFinishing() || mContext.isDestroyed())
							return;
						dismissLoading();
						if (!responseInfo.result.equals("")) {
							try {
								JSONObject s = new JSONObject(responseInfo.result);
								if (s.getInt("status") == 1) {
									if (type.equals("1")) {
										myTool.confimOrderprogressDialog(mContext,
												"积分抵扣规则", s.getString("coinRule"));
									} else if (type.equals("2")) {
										myTool.confimOrderprogressDialog(mContext,
												"积分领取规则", s.getString("coinRule"));
									}

								} else {
									myTool.error(mContext,
											s.getInt("errorCode"), null, 0);
								}
							} catch (JSONException e) {
								e.printStackTrace();
								myTool.jieXiError(mContext);
							}
						}

					}
				});
	}

	public ArrayList<ConfirmOrdersAdapter.Item> convertData(
			ArrayList<ShoppingCarOrderInfo2> infos) {

		// Groups products by the integer in the second '-' segment of classification, keeping the
		// first-seen order of groups and products. For example, ids 3, 5, 3 give two items: [p1,
		// p3] for 3 and [p2] for 5. A null input yields an empty list.
		ArrayList<ConfirmOrdersAdapter.Item> result = new ArrayList<ConfirmOrdersAdapter.Item>();

		if (infos == null)
			return result;

		for (ShoppingCarOrderInfo2 info : infos) {

			int classification = Integer.parseInt(info.classification
					.split("-")[1]);// 取出分类id

			GDebug.e(TAG, "classification: " + classification);

			ConfirmOrdersAdapter.Item theItem = null;

			// isExist and getItem both do a linear scan of the groups built so far; the product
			// joins the matching group instead of starting a new one.
			if (isExist(result, classification)) {

				if ((theItem = getItem(result, classification)) != null)

					theItem.infos.add(info);
				continue;
			}
			theItem = new ConfirmOrdersAdapter.Item();
			theItem.infos.add(info);
			theItem.classification = classification;
			result.add(theItem);
		}

		return result;
	}


	/**
	 * 拼接所有商品的proid
	 */
	private String getOrderIds(ArrayList<ConfirmOrdersAdapter.Item> result) {

		StringBuilder sb = new StringBuilder();
		for (ConfirmOrdersAdapter.Item item : result) {

			for (ShoppingCarOrderInfo2 info : item.infos) {
				sb.append(info.proid).append(",");
			}
		}

		sb.deleteCharAt(sb.length() - 1);
		return sb.toString();
	}

	/**
	 * Returns the first group whose classification equals the id, or null.
	 */
	private ConfirmOrdersAdapter.Item getItem(
			ArrayList<ConfirmOrdersAdapter.Item> result, int classification) {
		for (ConfirmOrdersAdapter.Item item : result) {
			if (classification == item.classification) {
				return item;
			}
		}

		return null;
	}

	/**
	 * Linear scan that reports whether any group already has this classification id.
	 */
	private boolean isExist(ArrayList<ConfirmOrdersAdapter.Item> result,
			int classification) {
		for (ConfirmOrdersAdapter.Item item : result) {
			if (classification == item.classification)
				return true;
		}
		return false;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the three values onCreate reads, so recreation does not depend on the intent.
		outState.putSerializable(EXTRA_ORDERS, products);
		outState.putDouble(EXTRA_PRICE, priceBeforeDiscount);
		outState.putInt(EXTRA_COUNT, goodsCount);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed result from any of the three screens changes nothing.
		if (resultCode != Activity.RESULT_OK) {

			return;
		}

		switch (requestCode) {
		case REQUEST_DISCOUNT_TICKET_CODE:
			if (data == null)
				return;

			HomeCoupon result = (HomeCoupon) data.getSerializableExtra("extra");

			// Swaps coupons: the amount of the coupon currently applied to this classification is
			// added back before the new cheepprice is subtracted, and it is read before
			// setUsedDiscountTicket records the new one. For example, 110 with an old coupon of 10
			// becomes 120, then 105 with a new coupon of 15.
			priceAfterDiscount += mAdapter
					.getCurrentUseDiscountTicketPriceByClfId(result.clfId);

			priceAfterDiscount -= result.cheepprice;
			mAdapter.setUsedDiscountTicket(result);
			use_coupon.setText("-¥" + myTool.score("" + result.cheepprice));
			// The displayed total also subtracts the current points deduction, which
			// priceAfterDiscount itself never includes.
			afterDiscountPriceView.setText(myTool.score("" + (priceAfterDiscount
					- currentUserWanbiCount * ticketResult.coinrule.coinchangemoney)));
			goodsTotalPrice.setText(myTool.score("" + priceBeforeDiscount));
			break;
		case REQUEST_ADDRESS_CODE:
			if (data == null) {//没有地址
				address_hint.setVisibility(View.VISIBLE);
				customName.setVisibility(View.GONE);
				phone.setVisibility(View.GONE);
				address.setVisibility(View.GONE);
				tv_default.setVisibility(View.GONE);
				
				return;
			}
				customName.setVisibility(View.VISIBLE);
				phone.setVisibility(View.VISIBLE);
				address.setVisibility(View.VISIBLE);
				
				AddressInfo addressInfo = (AddressInfo) data
						.getSerializableExtra("extra_address");
			Log.wtf("con",""+addressInfo.reisdefault);
			
			// reisdefault 1 marks the default address and shows the default badge.
			if(addressInfo.reisdefault == 1) {
				tv_default.setVisibility(View.VISIBLE);
			}else {
				tv_default.setVisibility(View.GONE);
			}
				initalAddresslayout(addressInfo);
			
			break;
		case REQUEST_USE_WANBI:
			Log.wtf("str_editText",UseWanBiActivity.str_editText);
			// The points choice is read from a static field on UseWanBiActivity rather than from
			// the result intent.
			str_changeMoney =UseWanBiActivity.str_editText;
			if (str_changeMoney.equals("")) {
				// 重置为0
				currentUserWanbiCount=0;
				coinUseState.setText("可用");
				usecoin.setText("¥0.00");
				Log.wtf("priceAfterDiscount",""+priceAfterDiscount);
				/**
				 * 在没有使用集分宝的时候显示
				 */
				Log.wtf("priceAfterDiscountddddddddd",""+priceAfterDiscount);
				goodsTotalPrice.setText(myTool
						.score("" + priceBeforeDiscount));
				afterDiscountPriceView
						.setText(myTool.score("" + priceAfterDiscount));

			} else {
				// 积分的数量
				currentUserWanbiCount=Integer.parseInt(str_changeMoney);
				
				double one = currentUserWanbiCount
						* ticketResult.coinrule.coinchangemoney;// 积分抵扣的金额
				coinUseState.setText("已用" + currentUserWanbiCount + "积分抵"
						+ "¥" + myTool.score("" + one));
				usecoin.setText("-¥" +myTool.score("" + one));
				
				goodsTotalPrice.setText(myTool
						.score("" + priceBeforeDiscount));
				
				afterDiscountPriceView
						.setText(myTool.score(""	+ (priceAfterDiscount - one)));

			}

			
			
			
			break;
		}
	}

	/*
	 * 根据地址是否为空进行初始化地址
	 */
	private void initalAddresslayout(AddressInfo addressInfo) {
			// The stored address is what summitOrder sends, and the submit click requires it to be
			// non-null.
			mCurrentAddressInfo=addressInfo;
			customName.setVisibility(View.VISIBLE);
			phone.setVisibility(View.VISIBLE);
			address.setVisibility(View.VISIBLE);
			address_hint.setVisibility(View.GONE);
			// The phone is masked the same way as in onResume; a number that is not 11 characters
			// leaves the phone view's text unchanged.
			if (!TextUtils.isEmpty(mCurrentAddressInfo.rephoneno) && mCurrentAddressInfo.rephoneno.length() == 11) {
					int i;
					StringBuilder sb = new StringBuilder();
					for (i = 0; i <mCurrentAddressInfo. rephoneno.length(); i++) {
						char c =mCurrentAddressInfo. rephoneno.charAt(i);
						if (i <3 ||i > mCurrentAddressInfo.rephoneno.length() - 5) {
							sb.append(c);
						} else {
							sb.append("*");
						}
					}
					phone.setText(sb.toString());
				}
			Log.wtf("phone",mCurrentAddressInfo.rephoneno);
			Log.wtf("name",mCurrentAddressInfo.rename);
			customName.setText(mCurrentAddressInfo.rename);
			// Persists area plus detail address under "address"; onResume compares this value with
			// the separate area and address preferences.
			XiaoWanApp.pf.edit().putString("address", mCurrentAddressInfo.rearea + mCurrentAddressInfo.readdress).commit();
			address.setText(mCurrentAddressInfo.rearea + " " + mCurrentAddressInfo.readdress);
	}

	/**
	 * 提交确认订单
	 */
	private void summitOrder() {
		Log.wtf("提交订单","提交订单");
		String leavemessage = commentEditor.getText().toString();
		String cartIds = mAdapter.getCartIds();
		String couponIds = mAdapter.getCouponIds();
		showLoading();
		// Posts the order with the current address, cart ids and coupon ids from the adapter, the
		// note, and the chosen points. The postage flag is 1 when postage is 0 and 2 otherwise. A
		// positive real price returned by the server opens the AliPayUtils cashier intent and
		// finishes this screen.
		ServerApi.sumitOrder(
				uId,
				mCurrentAddressInfo.rename,
				cartIds,
				mCurrentAddressInfo.rearea + " "
						+ mCurrentAddressInfo.readdress,
				mCurrentAddressInfo.rephoneno, // 电话
				leavemessage, // 订单留言
				mailPriceValue == 0 ? 1 : 2,
				couponIds,//优惠券iD
				currentUserWanbiCount,//积分
				new HttpResponseHander<CalculateOrderPriceResult>(this,CalculateOrderPriceResult.class) {
					@Override
					public void onSuccess(Callback result) {
						// 手机支付
						dismissLoading();
						CalculateOrderPriceResult orderPriceResult = (CalculateOrderPriceResult) result;
						afterDiscountPriceView.setText(myTool.score("" + orderPriceResult.realprice));
						if(orderPriceResult.realprice>0){
							Intent intent = AliPayUtils.makeIntentToCashier(ConfirmOrderActivity.this,
									orderPriceResult.realprice,
									orderPriceResult.orderno);
							startActivity(intent);
							finish();
						}
					}

					@Override
					public void onFailure(int errorCode) {
						dismissLoading();
						// Re-enables submission so the user can retry after a failed order.
						flag=true;
						myTool.isGosnNet(mContext, errorCode);
					}
				});
	}
	@Override
	protected void onStop() {
		super.onStop();
		// Re-enables submission whenever the screen stops, for example while the cashier or
		// another screen is in front.
		flag=true;
	}
	/**
	 * 请求所有地址
	 */
	private void requestAddress() {
		// Fills the header from every address marked default, so if several are marked the last
		// one wins. An empty list hides the address views and shows the hint.
		showLoading();
		ServerApi.queryUserAddress(uId, new HttpResponseHander<AddressInfosResult>(this, AddressInfosResult.class) {
			@Override
			public void onSuccess(Callback result) {
				dismissLoading();
				AddressInfosResult infosResult=(AddressInfosResult) result;
				if (infosResult.receiveList.size() != 0) {
					for (AddressInfo mAddressInfo : infosResult.receiveList) {
						if (mAddressInfo.reisdefault == 1) {
							initalAddresslayout(mAddressInfo);
							tv_default.setVisibility(View.VISIBLE);
						}
					}
				} else {
					customName.setVisibility(View.INVISIBLE);
					phone.setVisibility(View.INVISIBLE);
					address.setVisibility(View.INVISIBLE);
					tv_default.setVisibility(View.INVISIBLE);
					address_hint.setVisibility(View.VISIBLE);
				}
			}
			
			@Override
			public void onFailure(int errorCode) {
				dismissLoading();
			}
		});
	}

	/**
	 * 请求优惠卷信息
	 */
	private void requestDiscountInfo(String Ids) {
		// On success, the coin-rule dialog is created before initialCoinRules uses it, and postage
		// is computed only after ticketResult is set because getMailPrice reads it.
		showLoading();
		ServerApi.queryDiscountTickets(
				uId,
				Ids,
				new HttpResponseHander<OrderCouponResult>(this,
						OrderCouponResult.class) {
					@Override
					public void onSuccess(Callback result) {
						dismissLoading();
						isRequestSuccess = true;
						ticketResult = (OrderCouponResult) result;
						/**
						 * 给adapter传值,优惠券集合，可用的优惠券集合和满足条件的券的集合
						 */
						mAdapter.setDiscountTicketResult(ticketResult);
						mCoinRulesDialog = new CoinRulesDialog(
								ConfirmOrderActivity.this);
						initialCoinRules(ticketResult.coinrule,
								ticketResult.walletmoney);
						mailPriceValue = getMailPrice(mAdapter.getData());
						// Postage of 0 is shown as "¥0.00"; other values go through the shared
						// price formatter.
						mailPrice
								.setText((mailPriceValue == 0) ? "¥0.00" : ("¥"+myTool.score
										("" +String.valueOf(mailPriceValue))));
						// The goods total is shown before postage is added, so it reflects
						// priceAfterDiscount without shipping.
						goodsTotalPrice.setText("¥"+myTool
								.score("" +String.valueOf(priceAfterDiscount)));
						//加上邮费后的价格
						priceAfterDiscount += mailPriceValue;
						afterDiscountPriceView.setText(myTool.score("" +String.valueOf(priceAfterDiscount)));
						
					}

					@Override
					public void onFailure(int errorCode) {
						dismissLoading();
						myTool.isGosnNet(mContext, errorCode);
					}
				});
	}

	/**
	 * 初始化coinrule的规则
	 */
	private void initialCoinRules(CoinRulesInfo mCoinRulesInfo, int coincount) {
		// Maximum usable points follows the same formula and cap as the points click. The caller
		// passes walletmoney as coincount.
		mCoinRulesDialog.setCoinRulesInfo(mCoinRulesInfo);
		// 计算出能够使用的最大万币数

		int i = (int) (((priceBeforeDiscount * (double) mCoinRulesInfo.coinpercent) / (double) mCoinRulesInfo.coinchangemoney));
		if (i > ticketResult.walletmoney) {
			i = ticketResult.walletmoney;
		}
		/**
		 * 判断万币是否能够使用的条件
		 * 1、万币数不为0
		 * 2、使用阀值小于万币数量
		 * 3、使用万币大于使用阀值条件
		 */
		if (coincount == 0 || mCoinRulesInfo.coincoinleastcount >= coincount || i < mCoinRulesInfo.coincoinleastcount) {
			coinUseState.setText("不可用");
			wanibiLayout.setEnabled(false);
			coinCount.setText("0");
		} else {
			coinCount.setText(coincount + "分");
			coinUseState.setText("可用");
			wanibiLayout.setEnabled(true);
		}

	}

}
