/*
 * Renders comment rows, each with a round-cropped avatar, nickname, level text, date, comment body
 * and a horizontal strip of comment pictures. addData appends rows, clear empties them, and both
 * notify observers. Every row owns a nested CommentPicAdapter that is created once, when the row
 * view is inflated, and refilled with that row's coimglist on every bind, so recycled rows show
 * the right pictures.
 */
package com.elbelix.xiaowan.adapter.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.utils.Utils;
import com.elbelix.xiaowan.vo.detail.bean.Commentinfo;
import com.android.custom.widget.hlistview.widget.HListView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class GoodsComentAdapter extends BaseAdapter {
	public static final String TAG = "GoodsComentAdapter";
	private Context mContext;
	private ArrayList<Commentinfo> commentinfos;

	private int level;

	public void setCommentLevel(int level) {
		this.level = level;
	}

	public GoodsComentAdapter(Context context) {
		mContext = context;
	}

	/**
	 * The first call with no list yet adopts the caller's list itself; later calls append into
	 * that same list, so the caller's first list grows as well.
	 */
	public void addData(ArrayList<Commentinfo> commentinfos) {
		if (this.commentinfos == null) {
			this.commentinfos = commentinfos;
		} else {
			this.commentinfos.addAll(commentinfos);
		}
		notifyDataSetChanged();
	}

	/**
	 * Empties the list in place; because the first addData kept the caller's list, that list is
	 * emptied too, and getCount then returns 0.
	 */
	public void clear() {
		if (commentinfos != null) {
			commentinfos.clear();
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return commentinfos == null ? 0 : commentinfos.size();
	}

	@Override
	public Commentinfo getItem(int position) {
		return commentinfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Commentinfo commentinfo = getItem(position);
		Holder mHolder;
		if (convertView == null) {
			mHolder = new Holder();
			convertView = View.inflate(mContext,
					R.layout.item_goods_detail_comment, null);
			mHolder.header = (ImageView) convertView
					.findViewById(R.id.header_icon);
			mHolder.nickname = (TextView) convertView
					.findViewById(R.id.nickname);
			mHolder.commentLevel = (TextView) convertView
					.findViewById(R.id.comment_level);
			mHolder.time = (TextView) convertView.findViewById(R.id.time);
			mHolder.commentContent = (TextView) convertView
					.findViewById(R.id.comment_content);
			mHolder.picListView = (HListView) convertView
					.findViewById(R.id.comment_pic_list);

			// The picture adapter is made only once per inflated row and stays on the HListView,
			// so the recycled branch can fetch it back with getAdapter and cast it.
			CommentPicAdapter mAdapter = new CommentPicAdapter(mContext);
			// The picture URLs are wrapped in a new ArrayList, giving the inner adapter its own
			// growable list rather than the fixed-size view from Arrays.asList.
			ArrayList<String> arr = new ArrayList<String>(
					Arrays.asList(commentinfo.coimglist));
			mAdapter.setData(arr);
			mHolder.picListView.setAdapter(mAdapter);
			convertView.setTag(mHolder);

		} else {
			mHolder = (Holder) convertView.getTag();
			// Reuses the adapter attached when this row was inflated and replaces its URLs with
			// those of the comment now at this position.
			CommentPicAdapter mAdapter = (CommentPicAdapter) mHolder.picListView
					.getAdapter();
			ArrayList<String> arr = new ArrayList<String>(
					Arrays.asList(commentinfo.coimglist));
			mAdapter.setData(arr);
		}

		// The numeric comment level is turned into display text by Utils.getCommentTextByLevel.
		mHolder.commentLevel.setText(Utils
				.getCommentTextByLevel(commentinfo.cocommentlevel));
		mHolder.nickname.setText(commentinfo.unickname);
		mHolder.time.setText(commentinfo.cocreatedate);
		mHolder.commentContent.setText(commentinfo.cocommentext);

		// The avatar is cropped to a circle, and user_icon_bg is shown until the image arrives.
		Glide.with(mContext)
				.load(commentinfo.uheaderurl)
				.bitmapTransform(new CropCircleTransformation(mContext))
				.placeholder(R.drawable.user_icon_bg).into(mHolder.header);
		return convertView;
	}

	public static class Holder {
		public ImageView header;
		public TextView nickname;
		public TextView commentLevel;
		public TextView time;
		public TextView commentContent;
		public HListView picListView;
	}

}
