/*
 * Lists detail image URLs held by the AbstractAdapter base, one full-width picture per row, and
 * sets each row's height from the loaded image's aspect ratio. Tapping a picture copies every
 * current URL into an array and opens ImageDetailBrowserActivity at the tapped index.
 */
package com.elbelix.xiaowan.adapter.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.base.ImageDetailBrowserActivity;
import com.elbelix.xiaowan.adapter.base.AbstractAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import java.util.ArrayList;

public class PicDetailAdapter extends AbstractAdapter<String> {

	public PicDetailAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A new view is inflated for every row and convertView is ignored, so the height set in
		// onResourceReady stays with that row's own view.
		convertView = View.inflate(mContext, R.layout.item_detail_pic, null);
		final ImageView pic = (ImageView) convertView
				.findViewById(R.id.detail_pic_preview);
		String url = getItem(position);
		// thumbnail(0.3f) first shows a version at 30% of the target size, and dontAnimate skips
		// the transition when the full image replaces it.
		Glide.with(mContext).load(url).thumbnail(0.3f).dontAnimate()
				.into(new GlideDrawableImageViewTarget(pic) {
					@Override
					public void onResourceReady(GlideDrawable resource,
							GlideAnimation anim) {
						super.onResourceReady(resource, anim);
						if (resource != null) {
							// 计算出原图的宽 高比
							int wt = resource.getMinimumWidth();
							int ht = resource.getMinimumHeight();
							// The row height is the measured width times the height/width ratio; a
							// 400 by 600 image in a view 1080 pixels wide gives a rate of 1.5 and
							// a height of 1620.
							float rate = (float) ht / wt;
							// The cast requires the picture's parent layout to be a LinearLayout.
							LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) pic
									.getLayoutParams();
							lp.height = (int) (pic.getMeasuredWidth() * rate);
							lp.width = pic.getMeasuredWidth();
							pic.setLayoutParams(lp);
						}
					}
				});

		pic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The URLs are read at click time, so the browser gets the list as it is when
				// tapped, not as it was when the row was bound.
				ArrayList<String> list_url = getData();
				String[] url_arry = new String[list_url.size()];
				for (int i = 0; i < list_url.size(); i++) {
					url_arry[i] = list_url.get(i);
				}
				ImageDetailBrowserActivity.intent(mContext, url_arry, position);
			}
		});

		return convertView;
	}
}
