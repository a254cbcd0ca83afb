/*
 * Binds one goods record to the top of a detail page: an image slider plus title, prices, sales,
 * points, coupon, commission, service rows and shipping text. The constructor looks up every child
 * view once and sizes the slider; setData fills the views and rebuilds the slider through
 * initialHeaderImg. Each slide stores its own index, so onSliderClick can open the full image
 * browser at the tapped picture.
 */
package com.elbelix.xiaowan.fragment.detail.holder;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.base.ImageDetailBrowserActivity;
import com.elbelix.xiaowan.tools.MyTool;
import com.elbelix.xiaowan.vo.bean.GoodsMapInfo;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;

import java.util.ArrayList;

public class DetailHolder1 implements View.OnClickListener,
		BaseSliderView.OnSliderClickListener {
	public static final String TAG = "DetailHolder1";
	private Context mContext;
	private View mView;

	private TextView goodsDescribe;
	private LinearLayout lin_server;
	private LinearLayout lin_refund;
	private TextView discountPrice;
	private TextView originalPrice;
	private View lin_private;
	private TextView private_money;
	private TextView sellCount;
	private TextView tv_free_shipping;
	private TextView commentCount;
	private TextView collectCount;
	private SliderLayout imgBrowserList;

	private int proid;
	private ArrayList<String> imgs;

	public DetailHolder1(Context context, View view) {
		mContext = context;
		mView = view;

		goodsDescribe = (TextView) view.findViewById(R.id.goods_describe);
		lin_server = (LinearLayout) view.findViewById(R.id.lin_server);
		lin_refund = (LinearLayout) view.findViewById(R.id.lin_refund);
		discountPrice = (TextView) view.findViewById(R.id.discount_price);
		originalPrice = (TextView) view.findViewById(R.id.original_price);
		lin_private = view.findViewById(R.id.lin_private);
		private_money = (TextView) view.findViewById(R.id.private_money);
		sellCount = (TextView) view.findViewById(R.id.saled_count);
		tv_free_shipping = (TextView) view.findViewById(R.id.tv_free_shipping);
		commentCount = (TextView) view.findViewById(R.id.comment_count);
		collectCount = (TextView) view.findViewById(R.id.collection_count);

		imgBrowserList = (SliderLayout) view
				.findViewById(R.id.goods_detail_img_list);
		imgBrowserList.setCustomIndicator((PagerIndicator) mView
				.findViewById(R.id.custom_indicator));

		// Writing into the existing layout params and setting them back makes the slider
		// re-measure with a height equal to the app's WIDTH value, e.g. 1080 gives a 1080-tall
		// slider.
		imgBrowserList.getLayoutParams().height = XiaoWanApp.getApp().WIDTH;
		imgBrowserList.setLayoutParams(imgBrowserList.getLayoutParams());
	}

	@Override
	public void onClick(View v) {

	}

	public void setData(GoodsMapInfo goodsMapInfo) {
		// A null record changes nothing, not even visibility, so the view keeps whatever state it
		// already had.
		if (goodsMapInfo != null) {
			mView.setVisibility(View.VISIBLE);

			proid = goodsMapInfo.proid;
			// The list is kept in the field because onSliderClick reads it later; it must be
			// non-null here, since initialHeaderImg loops over its size.
			ArrayList<String> imgs = goodsMapInfo.proimgurl;
			this.imgs = imgs;
			initialHeaderImg();

			goodsDescribe.setText(goodsMapInfo.protitle);
			discountPrice.setText("¥"
					+ new MyTool().score(goodsMapInfo.proprice + ""));
			discountPrice.getPaint().setFakeBoldText(true);

			originalPrice.setText("¥"
					+ new MyTool().score(goodsMapInfo.prooriginalprice + ""));
			originalPrice.getPaint().setFakeBoldText(true);
			// setFlags replaces the paint's whole flag set with the strike-through flag rather
			// than adding to it.
			originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

			// Each of the three counters below is hidden when its value is zero; a nonzero value
			// goes into a fixed phrase, e.g. prosellcount 12 gives 销售12件.
			if (goodsMapInfo.prosellcount == 0) {
				sellCount.setVisibility(View.GONE);
			} else {
				sellCount.setVisibility(View.VISIBLE);
				sellCount.setText("销售" + goodsMapInfo.prosellcount + "件");
			}

			if (goodsMapInfo.canGetScore == 0) {
				commentCount.setVisibility(View.GONE);
			} else {
				commentCount.setVisibility(View.VISIBLE);
				commentCount.setText("送" + goodsMapInfo.canGetScore + "积分");
			}

			if (goodsMapInfo.priceline == 0) {
				collectCount.setVisibility(View.GONE);
			} else {
				collectCount.setVisibility(View.VISIBLE);
				// Both amounts are cast to int, so fractions are dropped: priceline 99.5 with
				// cheepprice 10 shows 优惠券 满99送10.
				collectCount.setText("优惠券 满"
						+ (int) goodsMapInfo.priceline + "送"
						+ (int) goodsMapInfo.cheepprice);
			}

			// The commission row appears only when isFamily is exactly 1; any other value hides
			// it.
			if (goodsMapInfo.isFamily == 1) {
				private_money.setText("¥"
						+ new MyTool().score(goodsMapInfo.procommission + ""));
				lin_private.setVisibility(View.VISIBLE);
			} else {
				lin_private.setVisibility(View.GONE);
			}

			// Exact matches only: 1 shows the service row, 2 the refund row, 1,2 both, anything
			// else hides both. In the single-value cases the other row is not touched and keeps
			// its previous visibility.
			if (goodsMapInfo.proshowauthentication.equals("1")) {
				lin_server.setVisibility(View.VISIBLE);
			} else {
				if (goodsMapInfo.proshowauthentication.equals("2")) {
					lin_refund.setVisibility(View.VISIBLE);
				} else {
					if (goodsMapInfo.proshowauthentication.equals("1,2")) {
						lin_server.setVisibility(View.VISIBLE);
						lin_refund.setVisibility(View.VISIBLE);
					} else {
						lin_server.setVisibility(View.GONE);
						lin_refund.setVisibility(View.GONE);
					}
				}
			}

			// Zero means free shipping everywhere; otherwise the threshold is truncated to int,
			// e.g. 49.9 becomes 满49元免运费.
			if (goodsMapInfo.promailprice == 0f) {
				tv_free_shipping.setText("全场包邮");
			} else {
				tv_free_shipping.setText("满"
						+ (int) goodsMapInfo.promailprice + "元免运费");
			}

			if (!TextUtils.isEmpty(goodsMapInfo.proshowauthentication)
					&& !"".equals(goodsMapInfo.proshowauthentication)) {
				if (goodsMapInfo.proshowauthentication.contains("3")) {
				}

				if (goodsMapInfo.proshowauthentication.contains("1")) {
				}

				if (goodsMapInfo.proshowauthentication.contains("2")) {
				}
			}
		}

	}

	private void initialHeaderImg() {
		// Clearing first keeps repeated setData calls from stacking slides from earlier records.
		imgBrowserList.removeAllSliders();
		for (int i = 0; i < imgs.size(); i++) {
			TextSliderView textSliderView = new TextSliderView(mContext);
			textSliderView.image(imgs.get(i)).setScaleType(BaseSliderView.ScaleType.CenterCrop)
					.setOnSliderClickListener(this);
			// The slide's position goes into its bundle under extra so a click can tell which
			// image was tapped.
			textSliderView.bundle(new Bundle());
			textSliderView.getBundle().putInt("extra", i);

			imgBrowserList.addSlider(textSliderView);
		}
		imgBrowserList.setPresetTransformer(SliderLayout.Transformer.Accordion);
		imgBrowserList.setCustomAnimation(new DescriptionAnimation());
		imgBrowserList.setFocusable(false);
		imgBrowserList.setDuration(4000);
	}

	@Override
	public void onSliderClick(BaseSliderView slider) {
		// With no images nothing opens. The list is copied into a String array for the browser,
		// and the stored index picks the starting image, e.g. tapping the third slide opens at
		// index 2.
		if (this.imgs != null && this.imgs.size() > 0) {
			String[] str = new String[this.imgs.size()];
			for (int i = 0; i < this.imgs.size(); i++) {
				str[i] = this.imgs.get(i);
			}
			ImageDetailBrowserActivity.intent(mContext, str,
					slider.getBundle().getInt("extra"));
		}

	}

	public void startAutoCycle() {
		if (imgBrowserList != null) {
			imgBrowserList.startAutoCycle();
		}
	}

	public void stopAutoCycle() {
		if (imgBrowserList != null) {
			imgBrowserList.stopAutoCycle();
		}
	}

}
