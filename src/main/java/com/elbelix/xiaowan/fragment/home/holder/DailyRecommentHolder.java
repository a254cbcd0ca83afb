/*
 * Fills a two-slot goods panel from a DailyRecItemInfo. The first slot always gets the first
 * entry, and the second slot is shown and filled only when a second entry exists. The section
 * header appears only when the first entry's sort is 1.
 */
package com.elbelix.xiaowan.fragment.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.utils.ImageUtils;
import com.elbelix.xiaowan.vo.base.ItemTypeBase;
import com.elbelix.xiaowan.vo.bean.GoodsInfo;
import com.elbelix.xiaowan.vo.home.DailyRecItemInfo;

/**
 * 小编推荐
 * 
 */
public class DailyRecommentHolder extends BaseHolder {

	private View view;

	private ImageView goodsImg1;
	private ImageView goodsImg2;
	private ImageView goodsImg3;
	private ImageView goodsImg4;

	private TextView describe1;
	private TextView describe2;
	private TextView describe3;
	private TextView describe4;
	private TextView price1;
	private TextView price2;
	private TextView sellCount1;
	private TextView sellCount2;
	private View header;

	public DailyRecommentHolder(Context context) {
		super(context);

		view = View.inflate(mContext, R.layout.item_home_daily_recomment, null);
		goodsImg1 = (ImageView) view.findViewById(R.id.recomment_one);
		goodsImg2 = (ImageView) view.findViewById(R.id.recomment_two);

		describe1 = (TextView) view.findViewById(R.id.describe1);
		describe2 = (TextView) view.findViewById(R.id.describe2);
		price1 = (TextView) view.findViewById(R.id.price1);
		price2 = (TextView) view.findViewById(R.id.price2);
		sellCount1 = (TextView) view.findViewById(R.id.sale_count1);
		sellCount2 = (TextView) view.findViewById(R.id.sale_count2);
		header = view.findViewById(R.id.recomment_header);

		goodsImg1.setOnClickListener(this);
		goodsImg2.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		default:
			break;
		}
	}

	@Override
	public View getHolderView() {
		return view;
	}

	@Override
	public void bindView(ItemTypeBase itemTypeBase) {
		// Requires doubleInfos to hold at least one entry, since get(0) on an empty list throws
		// IndexOutOfBoundsException.
		DailyRecItemInfo recItemInfo = (DailyRecItemInfo) itemTypeBase;
		GoodsInfo info = recItemInfo.doubleInfos.get(0);
		// Uses GONE rather than INVISIBLE, so a hidden header takes no space.
		header.setVisibility(info.sort == 1 ? View.VISIBLE : View.GONE);
		ImageUtils.displayImageWithHeader(goodsImg1, info.profaceimg);
		describe1.setText(info.protitle);
		// Price and sales count are shown as given, with only the currency sign or the sold prefix
		// added; for a proprice of 9.9 the text is ￥9.9.
		price1.setText("￥" + info.proprice);
		sellCount1.setText("已售"+ info.prosellcount);

		// With a single entry, the second slot is hidden so it does not show what an earlier bind
		// wrote.
		int secondVisibility = recItemInfo.doubleInfos.size() >= 2 ? View.VISIBLE : View.INVISIBLE;
		goodsImg2.setVisibility(secondVisibility);
		describe2.setVisibility(secondVisibility);
		price2.setVisibility(secondVisibility);
		sellCount2.setVisibility(secondVisibility);
		if (recItemInfo.doubleInfos.size() >= 2) {
			info = recItemInfo.doubleInfos.get(1);
			ImageUtils.displayImageWithHeader(goodsImg2, info.profaceimg);
			describe2.setText(info.protitle);
			price2.setText("￥" + info.proprice);
			sellCount2.setText("已售"+info.prosellcount);
		}
	}
}
