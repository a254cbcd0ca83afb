/*
 * Binds one product per row of a subject detail: title, text, original and current price, plus a
 * nested ListView of pictures driven by SunjectPicDetailAdpter. Picture size ratios are parsed
 * from sucimgurl by Utils.parseDetailImgSizeRate and given to the nested adapter before its data,
 * on both fresh and recycled rows. Tapping the detail label opens GoodsDetailActivity for
 * sucproid.
 */
package com.elbelix.xiaowan.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.GoodsDetailActivity;
import com.elbelix.xiaowan.adapter.base.AbstractAdapter;
import com.elbelix.xiaowan.tools.MyTool;
import com.elbelix.xiaowan.utils.Utils;
import com.elbelix.xiaowan.vo.bean.SubjectDetailInfo;

/**
 * 类  描  述 ：专题详情适配器
 */
public class SubjectDetailAdapter extends AbstractAdapter<SubjectDetailInfo> {

	public SubjectDetailAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder mHolder = null;
		final SubjectDetailInfo mDetailInfo = getItem(position);
		if (convertView == null) {
			mHolder = new Holder();
			convertView = View.inflate(mContext, R.layout.item_subject_detail, null);
			mHolder.subjectImgs = (ListView) convertView.findViewById(R.id.subject_detail_imgs);
			mHolder.subjectTitle = (TextView) convertView.findViewById(R.id.item_name);
			mHolder.typeDescribe = (TextView) convertView.findViewById(R.id.type_describe);
			mHolder.goodsDetail = (TextView) convertView.findViewById(R.id.goods_detail);
			mHolder.originalPrice = (TextView) convertView.findViewById(R.id.original_price);
			mHolder.price = (TextView) convertView.findViewById(R.id.price);
			convertView.setTag(mHolder);

			// The nested adapter is made once per inflated row and kept on the ListView. The
			// ratios are set before setData so they are in place when the nested list next draws
			// its rows.
			SunjectPicDetailAdpter mAdapter = new SunjectPicDetailAdpter(mContext, mDetailInfo);
			mAdapter.setSizeRate(Utils.parseDetailImgSizeRate(mDetailInfo.sucimgurl));
			mAdapter.setData(mDetailInfo);
			mHolder.subjectImgs.setAdapter(mAdapter);
		}else {
			mHolder = (Holder) convertView.getTag();
			// A recycled row reuses that adapter, replacing its ratios and data with the current
			// item's.
			SunjectPicDetailAdpter mAdapter = (SunjectPicDetailAdpter) mHolder.subjectImgs.getAdapter();
			mAdapter.setSizeRate(Utils.parseDetailImgSizeRate(mDetailInfo.sucimgurl));
			mAdapter.setData(mDetailInfo);
		}
		mHolder.subjectTitle.setText(mDetailInfo.suctitle);
		mHolder.typeDescribe.setText(mDetailInfo.suctext);
		// Both prices are passed to MyTool.score as strings and get a ¥ prefix.
		mHolder.originalPrice.setText("¥"+new MyTool().score(""+mDetailInfo.sucoriginprice));
		mHolder.price.setText("¥"+new MyTool().score(""+mDetailInfo.sucprice));
		// The listener is rebuilt on each bind so it carries the current item's sucproid under the
		// extra_goods_id key.
		mHolder.goodsDetail.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,GoodsDetailActivity.class);
				intent.putExtra("extra_goods_id", mDetailInfo.sucproid);
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}

	public static class Holder{
		public ListView subjectImgs;
		public TextView subjectTitle;
		public TextView typeDescribe;
		public TextView goodsDetail;
		public TextView originalPrice;
		public TextView price;
		public TextView sortNum;
	}
}
