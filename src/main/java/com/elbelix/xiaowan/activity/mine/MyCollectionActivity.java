/*
 * Hosts two collection lists, goods and videos, in one container and keeps the title bar's
 * edit/delete text in step with whichever list is shown. The tab bar controller reports a tab
 * position, which indexes the fragments list and is passed to switchContent. The field from always
 * holds the visible fragment, and every label update reads its mode. Each fragment's remove-done
 * callback changes the label only while that fragment is current. Leaving through the back key or
 * the left image returns result code 111.
 */
package com.elbelix.xiaowan.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.activity.register.LoginActivity;
import com.elbelix.xiaowan.adapter.base.BaseCollectionAdapter;
import com.elbelix.xiaowan.fragment.collection.BaseCollectionFragment;
import com.elbelix.xiaowan.fragment.collection.CollectedVideosFragment;
import com.elbelix.xiaowan.fragment.collection.ColloctedGoodsFragment;
import com.elbelix.xiaowan.share.ShareDialog;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.widget.controller.CollectionBarController;
import com.elbelix.xiaowan.widget.controller.ScllorTabView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class MyCollectionActivity extends BaseTitleActivity {

	public static final String TAG = "MyCollectionActivity";

	private CollectionBarController mController;
	private ArrayList<BaseCollectionFragment<?>> fragments;

	/**
	 * The fragment currently shown. onCreate sets it to the goods fragment before any click can
	 * reach it, and after that only switchContent replaces it.
	 */
	private BaseCollectionFragment<?> from;
	private ColloctedGoodsFragment mColloctedGoodsFragment;// 收藏的商品
	private CollectedVideosFragment mVideoFragment;// 收藏的视频

	/**
	 * Empty intent returned with result code 111 on every exit path; it carries no extras.
	 */
	private Intent intent;

	@SuppressLint("ResourceAsColor")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		intent = new Intent();
		setLeftImgEnable(View.VISIBLE);
		setTitleText("我的收藏");
		setRightEidtText(View.VISIBLE);
		setTopLineEnable(View.GONE);
		setRightImgEnable(View.VISIBLE);

		setRightImgClickListener(myClick);
		setLeftImgClickListener(myLeftClick);
		setContentViewWithTop(R.layout.activity_my_collection);

		// If the current fragment is already in mode 2, a press deletes the checked items.
		// Otherwise it toggles the mode and relabels: a returned mode of 1 shows 编辑, and any other
		// value shows 删除.
		setRightEidtTextClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// mode 2: items are being picked for removal
				if (from.getMode() == 2) {
					from.removeCheckGoods();
				} else {
					int mode = from.toggleMode();
					setRight_eidt_text(mode == 1 ? "编辑" : "删除");
				}
			}
		});

		// Tab views are added in the same order as the fragments list, so tab position 0 maps to
		// goods and 1 to videos.
		ArrayList<TextView> mViews = new ArrayList<TextView>();
		mViews.add((TextView) findViewById(R.id.goods));
		mViews.add((TextView) findViewById(R.id.video));

		fragments = new ArrayList<BaseCollectionFragment<?>>();
		mColloctedGoodsFragment = new ColloctedGoodsFragment();
		mVideoFragment = new CollectedVideosFragment();

		fragments.add(mColloctedGoodsFragment);
		fragments.add(mVideoFragment);

		mController = new CollectionBarController(MyCollectionActivity.this, mViews);
		mController.setIndicatorView((ScllorTabView) findViewById(R.id.tab_view));
		mController.setOnTabClickListenr(mTagClickListener);

		// The goods fragment goes in with replace. Later switches use hide, add and show, so
		// fragments keep their state while hidden.
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.container, mColloctedGoodsFragment);
		ft.commit();
		from = mColloctedGoodsFragment;

		// Removal can change a fragment's mode. The equals check stops a hidden fragment from
		// overwriting the label of the visible one.
		mColloctedGoodsFragment.setRemoveDoneListener(new BaseCollectionAdapter.OnRemoveListener() {
			@Override
			public void onRemoveDone(int newNode) {
				if (from.equals(mColloctedGoodsFragment))
					setRight_eidt_text(newNode == 1 ? "编辑" : "删除");
			}
		});

		mVideoFragment.setRemoveDoneListener(new BaseCollectionAdapter.OnRemoveListener() {
			@Override
			public void onRemoveDone(int newNode) {
				if (from.equals(mVideoFragment))
					setRight_eidt_text(newNode == 1 ? "编辑" : "删除");
			}
		});

	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(111, intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	View.OnClickListener myLeftClick = new View.OnClickListener() {
		public void onClick(View arg0) {
			setResult(111, intent);
			finish();
		}
	};

	/**
	 * Sharing needs a login. Logged-in users get a share dialog that cannot be cancelled, with the
	 * download link taken from preferences. Others are sent to LoginActivity with an empty
	 * from_loging extra.
	 */
	View.OnClickListener myClick = new View.OnClickListener() {
		public void onClick(View paramView) {
			if (PreferUtils.getLoginState(mContext)) {
				SoftReference<MyCollectionActivity> mActivityReference = new SoftReference<MyCollectionActivity>(
						MyCollectionActivity.this);
				ShareDialog mDialog = new ShareDialog(mActivityReference.get(), getApplication());
				mDialog.setShareContent("下载小万APP", "你消费，我担保！全场正品，平台发货售后、社区服务连锁、一站式购物商城，天天惊喜等你哦！", null, null,
						PreferUtils.getDownUrl(mContext));
				mDialog.setCancelable(false);
				mDialog.show();
			} else {
				Intent intent_share = new Intent(mContext, LoginActivity.class);
				intent_share.putExtra("from_loging", "");
				startActivity(intent_share);
			}
		}
	};

	/**
	 * Tapping the tab of the visible fragment again does nothing. Otherwise the old fragment is
	 * hidden, and the new one is added to the container the first time or just shown after that.
	 * Then from is updated and the label is refreshed from the new mode; for example, switching to
	 * videos in mode 1 shows 编辑.
	 */
	public void switchContent(BaseCollectionFragment<?> to) {
		if (!from.equals(to)) {
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			if (!to.isAdded()) {
				ft.hide(from).add(R.id.container, to).commit();
			} else {
				ft.hide(from).show(to).commit();
			}
			from = to;
			setRight_eidt_text(from.getMode() == 1 ? "编辑" : "删除");
		}
	}

	private CollectionBarController.OnTabClickListenr mTagClickListener = new CollectionBarController.OnTabClickListenr() {

		@Override
		public void onClickTab(int pos) {
			switchContent(fragments.get(pos));
		}

	};
}
