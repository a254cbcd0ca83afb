/*
 * Supplies five rows of the item_service layout with no data behind them: getCount returns a fixed
 * 5, getItem returns null and getItemId returns 0 for every position. getView only inflates each
 * row and caches its child views in a Holder; the views keep the contents the layout defines.
 */
package com.elbelix.xiaowan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;

public class ServiceAdapter extends BaseAdapter {
	/**
	 * Used only to inflate rows in getView.
	 */
	private Context mContext;
	public ServiceAdapter(Context context) {
		mContext = context;
	}

	@Override
	public int getCount() {
		return 5;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public static class Holder{
		public ImageView serviceIcon;
		public TextView serverName;
		public TextView msgContent;
		public TextView date;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The Holder is created and tagged on recycled rows as well, but no text or image is set
		// from it here.
		Holder mHolder = null;
		if(convertView == null) {
			mHolder = new Holder();
			convertView = View.inflate(mContext, R.layout.item_service, null);
			mHolder.serviceIcon = (ImageView) convertView.findViewById(R.id.service_icon);
			mHolder.serverName = (TextView) convertView.findViewById(R.id.service_name);
			mHolder.msgContent = (TextView) convertView.findViewById(R.id.content);
			mHolder.date = (TextView) convertView.findViewById(R.id.time);
			convertView.setTag(mHolder);
		} else {
			mHolder = (Holder) convertView.getTag();
		}
		return convertView;
	}

}
