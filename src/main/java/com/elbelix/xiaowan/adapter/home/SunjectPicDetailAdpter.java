/*
 * Draws detail pictures, each row's height derived from the screen width and a per-position
 * width-to-height ratio supplied through setSizeRate. When no ratio can be read for a position,
 * the row falls back to 300dp. Each picture loads through ImageUtils.displayImage and, when
 * tapped, opens GoodsDetailActivity for the item's sucproid.
 */
package com.elbelix.xiaowan.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.GoodsDetailActivity;
import com.elbelix.xiaowan.adapter.base.AbstractAdapter;
import com.elbelix.xiaowan.utils.ImageUtils;
import com.elbelix.xiaowan.utils.Utils;
import com.elbelix.xiaowan.vo.bean.SubjectDetailInfo;

import java.util.ArrayList;

public class SunjectPicDetailAdpter extends AbstractAdapter<SubjectDetailInfo> {
	/**
	 * Fallback row height, used whenever the ratio lookup throws.
	 */
	private int defaulthHeight = Utils.dip2px(mContext, 300);
	private ArrayList<Float> sizeRate;
	private SubjectDetailInfo	mDetailInfo;
	public SunjectPicDetailAdpter(Context context,SubjectDetailInfo mDetailInfo) {
		super(context);
		this.mDetailInfo = mDetailInfo;
	}

	public ArrayList<Float> getSizeRate() {
		return sizeRate;
	}

	public void setSizeRate(ArrayList<Float> sizeRate) {
		this.sizeRate = sizeRate;
	}

	public static class Holder {
		public ImageView pic;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder mHolder = null;
		if (convertView == null) {
			mHolder = new Holder();
			convertView = View.inflate(mContext, R.layout.item_subject_pic, null);
			mHolder.pic = (ImageView) convertView.findViewById(R.id.detail_pic_preview);
			convertView.setTag(mHolder);
		} else {
			mHolder = (Holder) convertView.getTag();
		}
		int viewHeight;
		// Example: WIDTH 1080, dip2px returning 60 and a ratio of 1.5 give 1020 / 1.5 = 680px. A
		// null sizeRate or a position past its end throws and lands in the catch.
		try {
			viewHeight =(int) ((XiaoWanApp.getApp().WIDTH  - Utils.dip2px(mContext, 20)) / sizeRate.get(position));
		} catch (Exception e) {
			e.printStackTrace();
			viewHeight = defaulthHeight;
		}
		ViewGroup.LayoutParams params = mHolder.pic.getLayoutParams();
		params.height = viewHeight;
		mHolder.pic.setLayoutParams(params);
		mDetailInfo = getItem(position);
		ImageUtils.displayImage(mHolder.pic, mDetailInfo.sucimgurl);
		
		mHolder.pic.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,GoodsDetailActivity.class);
				// The item is looked up at click time by the captured position.
				intent.putExtra("extra_goods_id", getItem(position).sucproid);
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}
}
