/*
 * Builds the home-page advertisement strip. bindView turns each entry of a HomeAdInfo2 list into a
 * full-size ImageView, hands those views to an Ad_Pager on the ViewPager, and sizes the pager from
 * the screen width. Clicking an image reads that entry's href and opens goods detail for a
 * "Product_" prefix or a goods category for a "Class_" prefix. The view is inflated once in the
 * constructor, while bindView may run many times and rebuilds every page each time.
 */
package com.elbelix.xiaowan.fragment.home.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.GoodsDetailActivity;
import com.elbelix.xiaowan.activity.GoodsSortActivity2;
import com.elbelix.xiaowan.adapter.Ad_Pager;
import com.elbelix.xiaowan.utils.GDebug;
import com.elbelix.xiaowan.utils.ImageUtils;
import com.elbelix.xiaowan.vo.base.ItemTypeBase;
import com.elbelix.xiaowan.vo.home.bean.HomeAdInfo2;

import java.util.ArrayList;

public class AdHolder extends BaseHolder {

	private View view;

	private ViewPager ad;
	/**
	 * Holds the pages for the pager; it is cleared at the start of each bind so that pages from an
	 * earlier bind are not kept.
	 */
	private ArrayList<View> ls_view;
	private HomeAdInfo2 adInfo;
	private Context context;
	private Ad_Pager ad_viewPager;
    private int item;
	public AdHolder(Context context) {
		super(context);
		this.context=context;
		view = View.inflate(mContext, R.layout.item_home_advertisement, null);
		ad=(ViewPager) view.findViewById(R.id.viewPager);
		
		ls_view = new ArrayList<View>();
	}

	@Override
	public View getHolderView() {
		return view;
	}

	@Override
	public void bindView(ItemTypeBase itemTypeBase) {
		adInfo=(HomeAdInfo2)itemTypeBase;
		ls_view.clear();
		for (int i = 0; i < adInfo.ls_homeGoodsInfo.size(); i++) {
           item=i;
           // Copied into a final local so that each listener keeps its own index rather than the
           // loop variable.
           final int position = i;
			ImageView img_view = new ImageView(context);
			img_view.setScaleType(ImageView.ScaleType.FIT_XY);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			img_view.setLayoutParams(lp);
			ImageUtils.displayImageWithHeader(img_view, adInfo.ls_homeGoodsInfo.get(i).imgurl);

		
			//手机广告的点击事件
			img_view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (adInfo != null) {
						try {
							// An empty or null href does nothing. "Product_12" sends the int 12 as
							// extra_goods_id and then finishes the hosting Activity. "Class_7"
							// sends the string "7" as extra_type_id.
							if (!TextUtils.isEmpty(adInfo.ls_homeGoodsInfo.get(position).href)) {
								if (adInfo.ls_homeGoodsInfo.get(position).href.startsWith("Product_")) {
									Intent intent3 = new Intent(mContext, GoodsDetailActivity.class);
									intent3.putExtra("extra_goods_id", Integer.parseInt(adInfo.ls_homeGoodsInfo.get(position).href.trim().replace("Product_", "")));
									mContext.startActivity(intent3);
                                    ((Activity)mContext).finish();
								} else if (adInfo.ls_homeGoodsInfo.get(position).href.startsWith("Class_")) {
								
									Intent intent3 = new Intent(mContext, GoodsSortActivity2.class);
									intent3.putExtra("extra_type_id", adInfo.ls_homeGoodsInfo.get(position).href.trim().replace("Class_",""));
									mContext.startActivity(intent3);

								}
							}
						} catch (NumberFormatException e) {
							// A non-numeric product suffix makes parseInt throw, so the tap only
							// prints the trace and logs the href.
							e.printStackTrace();
						}
						GDebug.e("AdHolder",adInfo.ls_homeGoodsInfo.get(position).href);
					}
				}
			});


			

			ls_view.add(img_view);
		
		
		
	}
		// The pager height is the padded-in width divided by 3.875. With WIDTH 1080 and no
		// padding, 1080 / 3.875 = 278.7, stored as 278.
		int viewWidth = XiaoWanApp.getApp().WIDTH - (view.getPaddingLeft() + view.getPaddingRight());
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ad.getLayoutParams();
		lp.height = (int) (viewWidth / 3.875f);
		ad.setLayoutParams(lp);
		// A new adapter is made on each bind so the pager shows exactly the views just built.
		ad_viewPager = new Ad_Pager(ls_view);
		ad.setAdapter(ad_viewPager);

		
	}

	@Override
	public void onClick(View v) {

	}
}
