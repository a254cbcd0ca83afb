/*
 * Vertical block on a goods detail page that shows up to two comments above a footer, which init
 * inflates once and which holds the all-comments and show-order links. setData inflates one row
 * per comment and inserts it just above that footer. setCount writes the totals into the two
 * links, and taps on them go to the listener given to setClickListener. Each setData call adds
 * rows to those already shown.
 */
package com.elbelix.xiaowan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.adapter.detail.CommentPicAdapter;
import com.elbelix.xiaowan.utils.ImageUtils;
import com.elbelix.xiaowan.utils.Utils;
import com.elbelix.xiaowan.vo.detail.bean.Commentinfo;
import com.android.custom.widget.hlistview.widget.HListView;

import java.util.ArrayList;
import java.util.Arrays;

public class GoodsCommentBrowser extends LinearLayout implements View.OnClickListener {
	TextView commentCount;
	TextView showOrderCount;
	/**
	 * Null until setClickListener is called, and onClick checks for this, so taps before then do
	 * nothing.
	 */
	private OnClickListener mOnClickListener;

	public void setClickListener(OnClickListener mOnClickListener) {
		this.mOnClickListener = mOnClickListener;
	}

	/**
	 * This nested interface shadows View.OnClickListener inside this class, while the class itself
	 * implements View.OnClickListener for the footer link clicks.
	 */
	public interface OnClickListener {
		public void onClickAllCooment(View view);

		public void onClickShowOrder(View view);
	}

	public GoodsCommentBrowser(Context context) {
		super(context);
		init();
	}

	public GoodsCommentBrowser(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public GoodsCommentBrowser(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setOrientation(LinearLayout.VERTICAL);
		// The footer is inflated without a parent and added as the only child, so it stays the
		// last child while setData inserts rows above it.
		View footer = View.inflate(getContext(), R.layout.list_footer_goods_detail_comments, null);
		commentCount = (TextView) footer.findViewById(R.id.all_comment);
		showOrderCount = (TextView) footer.findViewById(R.id.shai_dan);
		commentCount.setOnClickListener(this);
		showOrderCount.setOnClickListener(this);
		this.addView(footer);
	}

	public void setData(ArrayList<Commentinfo> commentinfos) {
		if (commentinfos != null) {
			// Caps the rows at two: a list of 5 shows 2, a list of 1 shows 1, and an empty list
			// shows none.
			int count = commentinfos.size() >= 2 ? 2 : commentinfos.size();
			for (int i = 0; i < count; i++) {
				Commentinfo commentinfo = commentinfos.get(i);
				View comment = View.inflate(getContext(), R.layout.item_goods_detail_comment, null);
				ImageView head = (ImageView) comment.findViewById(R.id.header_icon);
				TextView nickname = (TextView) comment.findViewById(R.id.nickname);
				TextView commentLevel = (TextView) comment.findViewById(R.id.comment_level);
				TextView time = (TextView) comment.findViewById(R.id.time);
				TextView commentContent = (TextView) comment.findViewById(R.id.comment_content);
				HListView mPicList = (HListView) comment.findViewById(R.id.comment_pic_list);

				ImageUtils.displayHeadImg(head, commentinfo.uheaderurl);

				nickname.setText(commentinfo.unickname);

				commentLevel.setText(Utils.getCommentTextByLevel(commentinfo.cocommentlevel));
				time.setText(commentinfo.cocreatedate);
				commentContent.setText(commentinfo.cocommentext);

				// Arrays.asList needs a non-null coimglist, so each comment must carry an image
				// array, even if it is empty.
				ArrayList<String> commentPics = new ArrayList<String>(Arrays.asList(commentinfo.coimglist));
				CommentPicAdapter adapter = new CommentPicAdapter(getContext(), commentPics);
				mPicList.setAdapter(adapter);
				// A comment without images hides its picture strip, so the row takes no space for
				// it.
				if (commentPics.size() == 0) {
					mPicList.setVisibility(View.GONE);
				}

				// getChildCount() - 1 is the footer's index, so inserting there pushes the footer
				// down. With only the footer the index is 0, and after one row it is 1.
				addView(comment, getChildCount() - 1);// 插入到底部的“全部评论”之上
			}
		}

	}

	public void setCount(int allCount, int showOrder) {
		if (commentCount != null) {
			// For allCount 12 this reads 全部评论(12).
			commentCount.setText("全部评论(" + allCount + ")");
		}
		showOrderCount.setText("全部晒单(" + showOrder + ")");

	}

	@Override
	public void onClick(View v) {
		// The view id tells the two footer links apart, and any other id is ignored.
		switch (v.getId()) {
		case R.id.all_comment:
			if (mOnClickListener != null) {
				mOnClickListener.onClickAllCooment(v);
			}
			break;
		case R.id.shai_dan:
			if (mOnClickListener != null) {
				mOnClickListener.onClickShowOrder(v);
			}
			break;
		}
	}

}
