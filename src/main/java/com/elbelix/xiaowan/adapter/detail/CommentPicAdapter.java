/*
 * Supplies one image cell per URL string to a list-style view, showing each image through
 * ImageUtils and opening ImageDetailBrowserActivity when a cell is tapped. The list reference is
 * kept as given; setData swaps it and notifies observers. The click handler rebuilds a String
 * array of every current URL, so the browser receives the full set plus the tapped index.
 */
package com.elbelix.xiaowan.adapter.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.base.ImageDetailBrowserActivity;
import com.elbelix.xiaowan.utils.ImageUtils;

import java.util.ArrayList;

public class CommentPicAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Held by reference, not copied, so changes the caller makes to the list show up here;
	 * getCount reports 0 when it is null.
	 */
	private ArrayList<String> mList;
	public CommentPicAdapter(Context context){
		mContext = context;
		mList = new ArrayList<>();
	}
	
	public CommentPicAdapter(Context context, ArrayList<String> urls){
		mContext = context;
		mList =urls;
	}
	
	public void setData(ArrayList<String> urls){
		mList = urls;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList != null ? mList.size() : 0;
	}

	@Override
	public String getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder mHolder;
		if(convertView == null){
			mHolder = new Holder();
			convertView = View.inflate(mContext, R.layout.item_comment_pic, null);
			mHolder.mImageView = (ImageView) convertView.findViewById(R.id.img);
			convertView.setTag(mHolder);
		}else{
			mHolder = (Holder) convertView.getTag();
		}
		
		String url = getItem(position);
	    ImageUtils.displayCommentImg(mHolder.mImageView, url);
	    // A new listener is set on every bind so a recycled cell opens the browser at the position
	    // it now shows, not the one it was first inflated for.
	    convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, ImageDetailBrowserActivity.class);
				intent.putExtra("extra_index", position);
				intent.putExtra("extra_imgs", getImgsUrl());
				mContext.startActivity(intent);
			}
		});

		return convertView;
	}
	
	/**
	 * Copies the current list into an array sized by getCount, in list order; three URLs give a
	 * three-element array.
	 */
	private String [] getImgsUrl(){
		 String []  mUrls = new String [getCount()];
		 for (int i =0 ; i < getCount(); i++) {
			 mUrls[i] = getItem(i);
		}
		 return mUrls;
	}	
		
	public static class Holder {
		public ImageView mImageView;
	}
}
