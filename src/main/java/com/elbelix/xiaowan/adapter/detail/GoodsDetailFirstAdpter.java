/*
 * Builds the first section of a goods detail page as three fixed rows: simple goods info, a
 * comment row holding a nested ListView with a GoodsComentAdapter and a footer, and a same-type
 * row holding a horizontal list with a SameTypeGoodsAdapter. The data list is seeded with one
 * placeholder bean per row, in the same order as the ItemType constants. getItemViewType,
 * inherited from the base adapter, picks the row kind. Views are inflated only when no recycled
 * view is offered; a recycled view is returned unchanged.
 */
package com.elbelix.xiaowan.adapter.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.adapter.base.MutilItemBaseAdapter;
import com.elbelix.xiaowan.vo.detail.bean.GoodsCommentInfo;
import com.elbelix.xiaowan.vo.detail.bean.GoodsSimpleInfo;
import com.elbelix.xiaowan.vo.detail.bean.PopularGoods;
import com.android.custom.widget.hlistview.widget.HListView;

import java.util.ArrayList;

public class GoodsDetailFirstAdpter extends MutilItemBaseAdapter {

	public GoodsDetailFirstAdpter(Context context) {
		super(context);
		mContext = context;
		// Replaces whatever list the base constructor set up with exactly three placeholder beans
		// at indexes 0, 1 and 2, matching SIMPLE_INFO, COMMENT and SAME_TYPE_POPULAR.
		data = new ArrayList<>();
		data.add(new GoodsSimpleInfo());
		data.add(new GoodsCommentInfo());
		data.add(new PopularGoods());
	}

	@Override
	public int getViewTypeCount() {
		// Must cover every ItemType value (0 to 2), because the list widget requires each value
		// from getItemViewType to be below this count.
		return 3;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public interface ItemType {
		public static final int SIMPLE_INFO = 0; // 商品简单信息

		public static final int COMMENT = 1; // 评论

		public static final int SAME_TYPE_POPULAR = 2; // 热销商品

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		// Only new views are built here; a recycled convertView gets no rebinding and keeps
		// whatever it already shows.
		if (convertView == null) {
			switch (type) {
			case ItemType.SIMPLE_INFO:
				convertView = View.inflate(mContext,
						R.layout.item_goods_deatail_simple_info, null);
				break;
			case ItemType.COMMENT:
				CommentHolder mCommentHolder = new CommentHolder();
				convertView = View.inflate(mContext,
						R.layout.item_goods_detail_comments, null);
				mCommentHolder.comments = (ListView) convertView
						.findViewById(R.id.comments);
				GoodsComentAdapter mComentAdapter = new GoodsComentAdapter(
						mContext);
				// The footer is added before setAdapter is called on the comments list, since
				// older Android releases reject addFooterView once an adapter is set.
				View footer = View.inflate(mContext,
						R.layout.list_footer_goods_detail_comments, null);
				mCommentHolder.comments.addFooterView(footer);
				mCommentHolder.comments.setAdapter(mComentAdapter);
				break;
			case ItemType.SAME_TYPE_POPULAR:
				SameTypeHolder mSameTypeHolder = new SameTypeHolder();
				convertView = View.inflate(mContext,
						R.layout.item_goods_detail_same_type, null);
				mSameTypeHolder.sameTypeGoods = (HListView) convertView
						.findViewById(R.id.same_type_goods_list);
				SameTypeGoodsAdapter mSameTypeGoodsAdapter = new SameTypeGoodsAdapter(
						mContext);
				mSameTypeHolder.sameTypeGoods.setAdapter(mSameTypeGoodsAdapter);
				break;
			default:
				break;
			}
		}

		return convertView;

	}

	public static class SimpleInfoHolder {

	}

	public static class CommentHolder {
		public ListView comments;
	}

	public static class SameTypeHolder {
		public HListView sameTypeGoods;
	}

}
