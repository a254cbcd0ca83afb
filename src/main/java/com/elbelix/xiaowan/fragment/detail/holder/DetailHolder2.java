/*
 * Holds the lower part of a detail page: a comment browser and a horizontal list of same-type
 * goods backed by one adapter created in the constructor. Comment counts and the footer click
 * listener are passed straight through to the browser, while seSameGooods fills the list.
 */
package com.elbelix.xiaowan.fragment.detail.holder;

import android.content.Context;
import android.view.View;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.adapter.detail.SameTypeGoodsAdapter;
import com.elbelix.xiaowan.vo.detail.SameTypeGoodsResult;
import com.elbelix.xiaowan.vo.detail.bean.Commentinfo;
import com.elbelix.xiaowan.widget.GoodsCommentBrowser;
import com.android.custom.widget.hlistview.widget.HListView;

import java.util.ArrayList;

public class DetailHolder2 {
	private Context mContext;
	private View mView;
	private GoodsCommentBrowser commentBrowser;
	private HListView sameTypes;
	private SameTypeGoodsAdapter mGoodsAdapter;

	public DetailHolder2(Context context, View view) {

		mContext = context;
		mView = view;
		mGoodsAdapter = new SameTypeGoodsAdapter(context);
		commentBrowser = (GoodsCommentBrowser) mView.findViewById(R.id.comment_browser);
		sameTypes = (HListView) mView.findViewById(R.id.same_type_goods_list);
		sameTypes.setAdapter(mGoodsAdapter);
	}

	public void setComentFooterListenr(GoodsCommentBrowser.OnClickListener mClickListener) {
		commentBrowser.setClickListener(mClickListener);

	}

	public void setVisibile() {
		mView.setVisibility(View.VISIBLE);
	}

	public void seSameGooods(SameTypeGoodsResult result) {
		// Shows the section before filling the list; result must be non-null because its proList
		// is read directly.
		mView.setVisibility(View.VISIBLE);
		mGoodsAdapter.setData(result.proList);
	}

	public void setCommentBrowser(ArrayList<Commentinfo> commentinfos) {
		
	}

	public void setCount(int commentCount, int commentCount2) {
		commentBrowser.setCount(commentCount, commentCount2);
	}
}
