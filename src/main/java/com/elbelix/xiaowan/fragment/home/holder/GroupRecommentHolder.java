/*
 * Shows a group of up to six goods images with a title and a description, arranged in two
 * containers whose heights the constructor sets from the screen width. bindView stores the
 * GroupInfo and loads one image per list entry. onClick uses that stored GroupInfo to open goods
 * detail for the tapped image's entry. Before the first bind, taps do nothing because mGroupInfo
 * is still null.
 */
package com.elbelix.xiaowan.fragment.home.holder;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.GoodsDetailActivity;
import com.elbelix.xiaowan.utils.GDebug;
import com.elbelix.xiaowan.utils.ImageUtils;
import com.elbelix.xiaowan.utils.Utils;
import com.elbelix.xiaowan.vo.base.ItemTypeBase;
import com.elbelix.xiaowan.vo.home.GroupInfo;
import com.elbelix.xiaowan.vo.home.bean.GroupInfoBean;

/**
 * 组合选择
 * 
 * 
 */
public class GroupRecommentHolder extends BaseHolder {

	public static final String TAG = "GroupRecommentHolder";

	private View view;

	private LinearLayout oneToThirdParent;
	private LinearLayout fourToSixParent;

	private ImageView goods1;
	private ImageView goods2;
	private ImageView goods3;
	private ImageView goods4;
	private ImageView goods5;
	private ImageView goods6;

	private TextView tilte;
	private TextView describe;

	/**
	 * Keeps the last bound data so that onClick can map a tapped image to its list entry.
	 */
	private GroupInfo mGroupInfo;

	@Override
	public View getHolderView() {
		return view;
	}

	public GroupRecommentHolder(Context context) {
		super(context);

		view = View.inflate(mContext, R.layout.item_home_group, null);
		oneToThirdParent = (LinearLayout) view.findViewById(R.id.one_to_third_layout);
		fourToSixParent = (LinearLayout) view.findViewById(R.id.four_to_six_parent);

		goods1 = (ImageView) view.findViewById(R.id.one);
		goods2 = (ImageView) view.findViewById(R.id.two);
		goods3 = (ImageView) view.findViewById(R.id.three);
		goods4 = (ImageView) view.findViewById(R.id.four);
		goods5 = (ImageView) view.findViewById(R.id.five);
		goods6 = (ImageView) view.findViewById(R.id.six);
		tilte = (TextView) view.findViewById(R.id.title);
		describe = (TextView) view.findViewById(R.id.describe);
		// Every image and the description report to this holder's onClick, which tells them apart
		// by view id.
		goods1.setOnClickListener(this);
		goods2.setOnClickListener(this);
		goods3.setOnClickListener(this);
		goods4.setOnClickListener(this);
		goods5.setOnClickListener(this);
		goods6.setOnClickListener(this);
		describe.setOnClickListener(this);
		
		
		//更改第1张图片的大小
		int gapWidth1 =  Utils.dip2px(context, 5.0f);
		// The first image's width is the inner width less one 5 dp gap, times 0.55737704. With
		// WIDTH 1080, zero padding and a 15 px gap, (1080 - 15) * 0.55737704 = 593.6, truncated to
		// 593.
		int firstImgWidth = (int) ((XiaoWanApp.getApp().WIDTH - (view.getPaddingLeft() + view.getPaddingRight() + gapWidth1)) * 0.55737704f);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) oneToThirdParent.getLayoutParams();
		// The first container's height follows from that width: 593 / 1.4782609 = 401.1, so 401
		// px.
		lp.height = (int) (firstImgWidth / 1.4782609f);
		oneToThirdParent.setLayoutParams(lp);
		GDebug.e("GroupRecommentHolder", "firstImgWidth: " + firstImgWidth);

		
		//第4张到第6张图片的大小调整
		int gapWidth2 = Utils.dip2px(context, 5.0f) * 2;
		// Integer division splits the remaining width three ways. With zero padding and 15 px
		// gaps, (1080 - 30) / 3 = 350, and 350 / 0.8 gives a height of 437.
		int averageWidth = (XiaoWanApp.getApp().WIDTH - (view.getPaddingLeft() + view.getPaddingRight() + gapWidth2)) / 3;
		LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) fourToSixParent.getLayoutParams();
		lp2.height = (int) (averageWidth / 0.8F);
		fourToSixParent.setLayoutParams(lp2);

		Log.e(TAG, "averageWidth: " + averageWidth + "\n height: " + lp2.height);
		Log.e(TAG, "WIDTH: " + XiaoWanApp.getApp().WIDTH + "\n paddingLeft: " + view.getPaddingLeft() + "\n paddingRight: " + view.getPaddingRight() + "\n gapWidth2: " + gapWidth2);
	}

	@Override
	public void onClick(View v) {
		if (mGroupInfo != null) {
			switch (v.getId()) {
			// Image ids one to six map to list indexes 0 to 5. Each case checks that the list is
			// long enough, so a tap on a slot with no entry does nothing. The entry's typeId is
			// sent as the goods id.
			case R.id.one:
				if (mGroupInfo.li != null && mGroupInfo.li.size() >= 1) {
					Intent intent = new Intent(mContext, GoodsDetailActivity.class);
					intent.putExtra("extra_goods_id", mGroupInfo.li.get(0).typeId);
					mContext.startActivity(intent);
				}
				break;
			case R.id.two:
				if (mGroupInfo.li != null && mGroupInfo.li.size() >= 2) {
					Intent intent = new Intent(mContext, GoodsDetailActivity.class);
					intent.putExtra("extra_goods_id", mGroupInfo.li.get(1).typeId);
					mContext.startActivity(intent);
				}
				break;
			case R.id.three:
				if (mGroupInfo.li != null && mGroupInfo.li.size() >= 3) {
					Intent intent = new Intent(mContext, GoodsDetailActivity.class);
					intent.putExtra("extra_goods_id", mGroupInfo.li.get(2).typeId);
					mContext.startActivity(intent);
				}
				break;
			case R.id.four:
				if (mGroupInfo.li != null && mGroupInfo.li.size() >= 4) {
					Intent intent = new Intent(mContext, GoodsDetailActivity.class);
					intent.putExtra("extra_goods_id", mGroupInfo.li.get(3).typeId);
					mContext.startActivity(intent);
				}
				break;
			case R.id.five:
				if (mGroupInfo.li != null && mGroupInfo.li.size() >= 5) {
					Intent intent = new Intent(mContext, GoodsDetailActivity.class);
					intent.putExtra("extra_goods_id", mGroupInfo.li.get(4).typeId);
					mContext.startActivity(intent);
				}
				break;
			case R.id.six:
				if (mGroupInfo.li != null && mGroupInfo.li.size() >= 6) {
					Intent intent = new Intent(mContext, GoodsDetailActivity.class);
					intent.putExtra("extra_goods_id", mGroupInfo.li.get(5).typeId);
					mContext.startActivity(intent);
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void bindView(ItemTypeBase itemTypeBase) {
		mGroupInfo = (GroupInfo) itemTypeBase;
		if (mGroupInfo != null) {

			if (mGroupInfo.li != null) {
				// Slots fill in order from index 0. With four entries, images five and six are not
				// touched and keep whatever they showed before.
				if (mGroupInfo.li.size() >= 1) {
					GroupInfoBean gooInfo1 = mGroupInfo.li.get(0);
					// imgUrl is parsed by Utils.parseArrayStr, and only its first element is
					// shown.
					ImageUtils.displayImageWithHeader(goods1, (String) Utils.parseArrayStr(gooInfo1.imgUrl).get(0));
				}
				if (mGroupInfo.li.size() >= 2) {
					GroupInfoBean gooInfo2 = mGroupInfo.li.get(1);
					ImageUtils.displayImageWithHeader(goods2, (String) Utils.parseArrayStr(gooInfo2.imgUrl).get(0));
				}
				if (mGroupInfo.li.size() >= 3) {
					GroupInfoBean gooInfo3 = mGroupInfo.li.get(2);
					ImageUtils.displayImageWithHeader(goods3, (String) Utils.parseArrayStr(gooInfo3.imgUrl).get(0));
				}
				if (mGroupInfo.li.size() >= 4) {
					GroupInfoBean gooInfo4 = mGroupInfo.li.get(3);
					ImageUtils.displayImageWithHeader(goods4, (String) Utils.parseArrayStr(gooInfo4.imgUrl).get(0));
				}
				if (mGroupInfo.li.size() >= 5) {
					GroupInfoBean gooInfo5 = mGroupInfo.li.get(4);
					ImageUtils.displayImageWithHeader(goods5, (String) Utils.parseArrayStr(gooInfo5.imgUrl).get(0));
				}
				if (mGroupInfo.li.size() >= 6) {
					GroupInfoBean gooInfo6 = mGroupInfo.li.get(5);
					ImageUtils.displayImageWithHeader(goods6, (String) Utils.parseArrayStr(gooInfo6.imgUrl).get(0));
				}
			}
			// Title and description are set even when li is null.
			tilte.setText(mGroupInfo.platitle);
			describe.setText(mGroupInfo.pladescription);

		}
	}
}
