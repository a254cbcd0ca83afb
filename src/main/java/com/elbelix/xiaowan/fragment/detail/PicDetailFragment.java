/*
 * Shows a goods' detail pictures as a vertical strip inside a header view above a list backed by
 * PicDetailAdapter. setImgs rebuilds that strip with one ImageView per URL, starts each at 400 px
 * tall, and resizes it to its picture's aspect ratio once Glide delivers the drawable. Each loaded
 * picture gets a tap handler that opens the image browser on the whole list, starting at that
 * picture. On creation the list is passed to MyTool.topShow with the top scroll view's height, so
 * the host must be a GoodsDetailActivity whose top fragment view already exists.
 */
package com.elbelix.xiaowan.fragment.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.GoodsDetailActivity;
import com.elbelix.xiaowan.activity.base.ImageDetailBrowserActivity;
import com.elbelix.xiaowan.adapter.detail.PicDetailAdapter;
import com.elbelix.xiaowan.tools.MyTool;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;

public class PicDetailFragment extends Fragment {

	public static final String TAG = "PicDetailFragment";

	private View mRoot;
	public ListView picList;
	private PicDetailAdapter mAdapter;
	public MyTool myTool;
	/**
	 * Index of the last tapped picture, found at tap time.
	 */
	private int position = 0;
	private LinearLayout lin;
	private ArrayList<String> pics;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mRoot = inflater.inflate(R.layout.fragment_pic_detail, null);
		View screenView = inflater.inflate(R.layout.hv_detail, null);
		lin = (LinearLayout) screenView.findViewById(R.id.lin);
		myTool = new MyTool();
		picList = (ListView) mRoot.findViewById(R.id.pic_lsit);
		picList.addHeaderView(screenView);
		mAdapter = new PicDetailAdapter(getActivity());
		picList.setAdapter(mAdapter);
		myTool.topShow(picList,
				((GoodsDetailActivity) getActivity()).mTopFragment.mScrollView
						.getMeasuredHeight(),
				((GoodsDetailActivity) getActivity()).top, getActivity());

		return mRoot;
	}

	/**
	 * lin exists only after onCreateView. removeAllViews drops earlier pictures, so repeated calls
	 * replace the strip instead of adding to it.
	 */
	public void setImgs(final ArrayList<String> imgs) {
		this.pics = imgs;
		lin.removeAllViews();
		for (int i = 0; i < imgs.size(); i++) {
			final ImageView img = new ImageView(getActivity());
			LayoutParams parames = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// Placeholder height kept until the picture loads.
			parames.height = 400;
			parames.width = lin.getMeasuredWidth();
			img.setLayoutParams(parames);
			lin.addView(img);
			Glide.with(getActivity()).load(imgs.get(i)).thumbnail(0.3f)
					.into(new SimpleTarget<GlideDrawable>() {

						@Override
						public void onResourceReady(GlideDrawable realView,
								GlideAnimation<? super GlideDrawable> arg1) {
							if (realView != null) {
								img.setScaleType(ScaleType.FIT_XY);
								img.setImageDrawable(realView);
								float width = realView.getMinimumWidth();
								float height = realView.getMinimumHeight();
								// A 600x900 picture gives 0.667, so in a strip 1080 wide its
								// height becomes 1620.
								float scale = width / height;
								LayoutParams params = new LayoutParams(
										LayoutParams.MATCH_PARENT,
										LayoutParams.WRAP_CONTENT);
								params.height = (int) (lin.getMeasuredWidth() / scale);
								params.width = lin.getMeasuredWidth();
								img.setLayoutParams(params);
								// The listener is attached only after loading, so taps on a
								// placeholder that is still loading do nothing.
								img.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										// Children are added in the same order as imgs after the
										// strip is cleared, so a child's index in lin is also its
										// URL's index.
										for (int i = 0; i < lin.getChildCount(); i++) {
											if (img == lin.getChildAt(i)) {
												position = i;
												break;
											}
										}

										// Copies the list into the array form the browser takes.
										String[] url_arry = new String[imgs
												.size()];
										for (int i = 0; i < imgs.size(); i++) {
											url_arry[i] = imgs.get(i);
										}
										ImageDetailBrowserActivity.intent(
												getActivity(), url_arry,
												position);

									}
								});
							}
						}
					});
		}
	}
}
