/*
 * Holds a list of image entries in which, through the methods here, the last entry is the
 * add-image drawable's resource id stored as a string and the earlier entries are local image
 * paths. New images are inserted just before that last entry, and clear resets the list to the add
 * entry alone. Tapping the last row calls the registered OnAddImgListener; taps on other rows do
 * nothing.
 */
package com.elbelix.xiaowan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.adapter.base.AbstractAdapter;
import com.elbelix.xiaowan.utils.ImageUtils;

public class ReturnImgAdpter extends AbstractAdapter<String>{
	
	public ReturnImgAdpter(Context mContext) {
		super(mContext);
		// The list starts with one entry, the add-image drawable id turned into a string.
		addData(String.valueOf(R.drawable.add_return_img));
	}

	public void appendsImgAgainLast(String img) {
		// Inserts before the last entry. For example, with 3 items (two images plus the add entry)
		// the new image goes to index 2 and the add entry moves to index 3; with an empty list it
		// goes to index 0.
		int  index = getCount()>0 ? getCount()-1 : 0;
		addData(index, img);
	}
	
	public void clear() {
		setData(String.valueOf(R.drawable.add_return_img));
	}
	
	public static class Holder{
		public ImageView img;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder mHolder = null;
		if(convertView == null) {
			mHolder = new Holder();
			convertView = View.inflate(mContext, R.layout.item_retun, null);
			mHolder.img = (ImageView) convertView.findViewById(R.id.upload_img);
			convertView.setTag(mHolder);
		} else {
			mHolder = (Holder) convertView.getTag();
		}
		
		final String img = getItem(position);
		
		// The last position holds a drawable id, so it is shown with displayDrawableImg; every
		// other position is shown through displayLocalImg.
		if(position != getCount()-1) {
			ImageUtils.displayLocalImg(mHolder.img, R.drawable.trans_drawable, img);
		} else {
			ImageUtils.displayDrawableImg(mHolder.img, R.drawable.trans_drawable, img);
		}
		
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position is compared with the count at click time, so only the row that is
				// last at that moment triggers the listener.
				if(position==getCount()-1 && mAddImgListener!=null) {
					mAddImgListener.onAddImg();
				}
			}
		});
		return convertView;
	}

	public interface OnAddImgListener {
		public void onAddImg();
	}

	private OnAddImgListener mAddImgListener;
	
	public OnAddImgListener getAddImgListener() {
		return mAddImgListener;
	}

	public void setAddImgListener(OnAddImgListener mAddImgListener) {
		this.mAddImgListener = mAddImgListener;
	}

}
