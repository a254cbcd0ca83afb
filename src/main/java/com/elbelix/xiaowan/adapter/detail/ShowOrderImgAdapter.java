/*
 * Shows one comment's image URLs as a row of fixed-width pictures loaded through
 * ImageUtils.displayCommentImg. Tapping a picture opens ImageDetailBrowserActivity with all the
 * URLs and the tapped index. ShowOrderAdapter creates one of these per row and replaces its list
 * through setData when the row is recycled.
 */
package com.elbelix.xiaowan.adapter.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.base.ImageDetailBrowserActivity;
import com.elbelix.xiaowan.utils.ImageUtils;
import com.elbelix.xiaowan.utils.Utils;

import java.util.ArrayList;

/**
 * 
 * 类  描  述 ：秀单图片的显示
 */
public class ShowOrderImgAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<String> imgs;
	public ShowOrderImgAdapter(Context mContext, ArrayList<String> imgs) {
		this.mContext = mContext;
		this.imgs = imgs;
	}
	
	/**
	 * Keeps the caller's list reference rather than copying it, then redraws.
	 */
	public void setData(ArrayList<String> imgs){
		this.imgs = imgs;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return imgs.size();
	}

	@Override
	public String getItem(int position) {
		return imgs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder mHolder = null;
		if (convertView == null) {
			mHolder = new Holder();
			convertView = View.inflate(mContext,
					R.layout.item_show_order_img, null);
			mHolder.img = (ImageView) convertView.findViewById(R.id.show_order_img);
			// Each picture is as wide as the screen width less 20dp, set once when the row is
			// inflated. For example, WIDTH 1080 with dip2px returning 60 gives 1020px.
			int width = XiaoWanApp.getApp().WIDTH-Utils.dip2px(mContext, 20);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
			mHolder.img.setLayoutParams(lp);
			convertView.setTag(mHolder);
		} else {
			mHolder = (Holder) convertView.getTag();
		}
		String url = getItem(position);
		ImageUtils.displayCommentImg(mHolder.img, url);
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageDetailBrowserActivity.intent(mContext, getImgsUrl(), position);
			}
		});
		return convertView;
	}
	
	/**
	 * Copies the list into an array at click time, in list order, so the browser gets the data in
	 * place when the picture is tapped.
	 */
	private String[] getImgsUrl() {
		String[] mUrls = new String[getCount()];
		for (int i=0;i<getCount();i++) {
			mUrls[i] = getItem(i);
		}
		return mUrls;
	}

	public static class Holder {
		public ImageView img;
	}
}
