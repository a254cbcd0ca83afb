/*
 * Builds the top part of a goods detail screen by inflating a scroll view with two holders. The
 * first holder shows the goods map info, and the second shows similar goods and comments fetched
 * from the server. The goods id must be set before the view is created, because onCreateView sends
 * both requests with it. Goods info can arrive before or after the view exists: it is stored and
 * applied either in onCreateView or at once. The first holder cycles automatically only while the
 * fragment is resumed, and taps on the comment footer go to the host's TopFragmentListener.
 */
package com.elbelix.xiaowan.fragment.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.fragment.BaseProgressFragment;
import com.elbelix.xiaowan.fragment.detail.holder.DetailHolder1;
import com.elbelix.xiaowan.fragment.detail.holder.DetailHolder2;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.GoodsInfo;
import com.elbelix.xiaowan.vo.bean.GoodsMapInfo;
import com.elbelix.xiaowan.vo.detail.CommentResult;
import com.elbelix.xiaowan.vo.detail.SameTypeGoodsResult;
import com.elbelix.xiaowan.widget.GoodsCommentBrowser;

public class DetailTopFragment extends BaseProgressFragment {
	public static final String TAG = "FragmentDetailTop";

	private View mRoot;
	/**
	 * True between a startAutoCycle and the matching stopAutoCycle, so repeated resume or pause
	 * calls never start or stop the cycle twice.
	 */
	private boolean isCycling;
	private DetailHolder1 mDetailHolder1;
	private DetailHolder2 mDetailHolder2;
	private TopFragmentListener mListener;

	private GoodsMapInfo mGoodsMapInfo;

	/**
	 * Before onCreateView the holder is null, so the info is only stored here and applied when the
	 * view is created.
	 */
	public void setGoodsMapInfo(GoodsMapInfo mGoodsMapInfo) {
		this.mGoodsMapInfo = mGoodsMapInfo;
		if (mDetailHolder1 != null) {
			mDetailHolder1.setData(mGoodsMapInfo);
		}
	}

	public void setListener(TopFragmentListener mListener) {
		this.mListener = mListener;
	}

	/**
	 * Public so other detail fragments can read its measured height through the activity's
	 * mTopFragment.
	 */
	public ScrollView mScrollView;

	private int goodsId;

	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}

	/**
	 * Of these callbacks, only switchToShowOrder and switchToComent are called from this class.
	 */
	public interface TopFragmentListener {
		void onGoodsInfoLoaded(GoodsInfo goodsInfo);

		void switchToShowOrder();

		void switchToComent();

		void onGetCommnetAndShowOrder(int all, int showOrder);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mRoot = inflater.inflate(R.layout.fragment_detail_top, null);

		mScrollView = (ScrollView) mRoot.findViewById(R.id.scrollView);

		mDetailHolder1 = new DetailHolder1(getActivity(),
				mRoot.findViewById(R.id.detail1));
		mDetailHolder2 = new DetailHolder2(getActivity(),
				mRoot.findViewById(R.id.detail2));
		// Footer taps on the comment area reach mClickListener, which forwards them to mListener
		// when one is set.
		mDetailHolder2.setComentFooterListenr(mClickListener);

		if (mGoodsMapInfo != null) {
			mDetailHolder1.setData(mGoodsMapInfo);
		}
		// Both requests use goodsId as it is at this moment, which is 0 if setGoodsId was never
		// called.
		getSameTypeGoods();

		requestAllComments();

		return mRoot;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Together with onPause, this keeps the image cycle running only while the fragment is
		// visible.
		enableAuto(true);
	}

	@Override
	public void onPause() {
		super.onPause();
		enableAuto(false);
	}

	/**
	 * 获取同类商品
	 */
	private void getSameTypeGoods() {
		ServerApi.getSameTypeGoods(goodsId,
				new HttpResponseHander<SameTypeGoodsResult>(getActivity(),
						SameTypeGoodsResult.class) {
					@Override
					public void onSuccess(Callback result) {
						SameTypeGoodsResult response = (SameTypeGoodsResult) result;
						mDetailHolder2.seSameGooods(response);
						// Posting runs the scroll after the similar goods have been laid out, so
						// the new content does not leave the view scrolled away from the top.
						mScrollView.post(new Runnable() {
							@Override
							public void run() {
								mScrollView.scrollTo(0, 0);
							}
						});
					}

					@Override
					public void onFailure(int errorCode) {
					}
				});
	}

	/**
	 * Calls the second holder directly, so it may only be called after onCreateView has created
	 * it.
	 */
	public void setSimpleCount(int all, int showOrder) {
		mDetailHolder2.setCount(all, showOrder);
	}

	private void requestAllComments() {
		ServerApi.getGoodsComment(
				goodsId,
				1,
				new HttpResponseHander<CommentResult>(getActivity(),
						CommentResult.class) {
					@Override
					public void onSuccess(Callback result) {
						CommentResult r = (CommentResult) result;
						int allCount = 0;
						// A null list counts as zero. The browser is set only when there is at
						// least one comment, so an empty reply leaves it as it was.
						allCount= r.commentlist == null ? 0 : r.commentlist
								.size();
						
						if (allCount > 0) {
							mDetailHolder2.setCommentBrowser(r.commentlist);
						}

					}

					@Override
					public void onFailure(int errorCode) {
					}
				});
	}

	/**
	 * Does nothing before onCreateView because the holder is null, and in that case isCycling is
	 * left unchanged.
	 */
	public void enableAuto(boolean enable) {
		if (mDetailHolder1 != null) {
			if (enable) {
				if (!isCycling) {
					mDetailHolder1.startAutoCycle();
					isCycling = true;
				}
			} else {
				if (isCycling) {
					mDetailHolder1.stopAutoCycle();
					isCycling = false;
				}
			}
		}

	}

	private GoodsCommentBrowser.OnClickListener mClickListener = new GoodsCommentBrowser.OnClickListener() {

		@Override
		public void onClickShowOrder(View view) {
			if (mListener != null) {
				mListener.switchToShowOrder();
			}
		}

		@Override
		public void onClickAllCooment(View view) {
			if (mListener != null) {
				mListener.switchToComent();
			}
		}

	};

}
