/*
 * Builds the home screen's row of five shortcut tiles, shows server images on them while the first
 * entry's end time has not passed, and routes taps. The constructor inflates the row and sets this
 * holder as click listener on three of the tile containers. bindView casts the item to HomeShort
 * and asks validateTime whether to restyle. Only then does it give all five icons a new background
 * and load images by key. onClick checks the login state before it looks at which tile was tapped.
 */
package com.elbelix.xiaowan.fragment.home.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.ReceiveDiscountActivity;
import com.elbelix.xiaowan.activity.register.LoginActivity;
import com.elbelix.xiaowan.activity.video.VideoActivity;
import com.elbelix.xiaowan.utils.ImageUtils;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.vo.base.ItemTypeBase;
import com.elbelix.xiaowan.vo.home.bean.BtnImgData;
import com.elbelix.xiaowan.vo.home.bean.HomeShort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ShortCutHolder extends BaseHolder {

	private View view;
	private ImageView img_query_log, img_center, img_charge,
			img_special_project, img_vedio;
	/**
	 * Public container views for the five tiles; the constructor registers this holder as listener
	 * only on receiveDiscount, querySubject and videoSubject.
	 */
	public View queryGoods,receiveDiscount,charge,querySubject,videoSubject;
	/**
	 * Last bound item, replaced on each bindView call.
	 */
	private HomeShort data;

	public View getHolderView() {
		return view;
	}

	public ShortCutHolder(Context context) {
		super(context);
		// Inflated without a parent; getHolderView hands this root view to the caller.
		view = View.inflate(mContext, R.layout.item_home_short_cut, null);
		queryGoods = view.findViewById(R.id.lay_log_query);
		receiveDiscount =view.findViewById(R.id.lay_center);
		charge = view.findViewById(R.id.lay_charge);
		querySubject = view.findViewById(R.id.lay_special_project);
		videoSubject = view.findViewById(R.id.lay_vedio);
		receiveDiscount.setOnClickListener(this);
		querySubject.setOnClickListener(this);
		videoSubject.setOnClickListener(this);
		
		img_query_log = (ImageView) view.findViewById(R.id.img_log_query);
		img_center = (ImageView) view.findViewById(R.id.img_center);
		img_charge = (ImageView) view.findViewById(R.id.img_charge);
		img_special_project = (ImageView) view
				.findViewById(R.id.img_special_project);
		img_vedio = (ImageView) view.findViewById(R.id.img_vedio);
	}

	@Override
	public void bindView(ItemTypeBase itemTypeBase) {
		// The cast requires a HomeShort item; any other ItemTypeBase throws ClassCastException
		// here.
		data = (HomeShort) itemTypeBase;
		ArrayList<BtnImgData> btnImg = data.btnImgResults;
		// When this is false (null or empty list, past end time, unparsable date) nothing is
		// changed, so the icons keep whatever the layout or an earlier bind gave them.
		boolean isWithinRange = validateTime(btnImg);
		if(isWithinRange){
			// All five icons get this background, even a tile whose key is missing from the list
			// and so keeps its previous image.
			img_query_log.setBackgroundResource(R.drawable.btn_icon_bg_transant);
			img_center.setBackgroundResource(R.drawable.btn_icon_bg_transant);
			img_charge.setBackgroundResource(R.drawable.btn_icon_bg_transant);
			img_special_project.setBackgroundResource(R.drawable.btn_icon_bg_transant);
			img_vedio.setBackgroundResource(R.drawable.btn_icon_bg_transant);
			// Each key selects one tile and passes that tile's local drawable along with the image
			// URL; unknown keys are skipped, and with a duplicate key the later entry's call runs
			// last.
			for (BtnImgData data : btnImg) {
				if("btn_Top_1".equals(data.getKey())){
					ImageUtils.displayNetImg(img_query_log, R.drawable.query_goods, data.getImg());
				}else if("btn_Top_2".equals(data.getKey())){
					ImageUtils.displayNetImg(img_center, R.drawable.receive_ticket, data.getImg());
				}else if("btn_Top_3".equals(data.getKey())){
					ImageUtils.displayNetImg(img_charge, R.drawable.charge, data.getImg());
				}else if("btn_Top_4".equals(data.getKey())){
					ImageUtils.displayNetImg(img_special_project, R.drawable.query_subject, data.getImg());
				}else if("btn_Top_5".equals(data.getKey())){
					ImageUtils.displayNetImg(img_vedio, R.drawable.vedio_suject, data.getImg());
				}
			}
		}
	}
	
	// True while the end time of the first entry has not yet passed
	private boolean validateTime(ArrayList<BtnImgData> btnImg) {
		boolean isInRang = false;
		// A null or empty list skips parsing and returns false.
		if(btnImg != null && btnImg.size() > 0){
			try {
				btnImg.get(0).getEndTime();
				// Parsed in the device's default time zone; a null or badly formed end time throws
				// and lands in the catch.
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
				Date endTime = dateFormat.parse(btnImg.get(0).getEndTime());
				Date dateNow = new Date();
				long totalTime = dateNow.getTime();
				long endTimeLong = endTime.getTime();
				// Strictly before: if now is 1000 ms before the parsed end time the result is
				// true, and at the exact millisecond it is false.
				if (totalTime < endTimeLong) {
					isInRang = true;
				}
				
			} catch (Exception e) {
				// The failure is only printed and the method still returns false.
				e.printStackTrace();
			}
		}
		return isInRang;
	}

	@Override
	public void onClick(View v) {
		// The login check comes first, so a logged-out user who taps any wired tile is sent to
		// LoginActivity instead.
		if (!PreferUtils.getLoginState(mContext)) {
			mContext.startActivity(new Intent(mContext, LoginActivity.class));
		} else {
			// Only the two ids below start a screen; a tap on any other wired view does nothing
			// once logged in.
			switch (v.getId()) {
			case R.id.lay_center:
				mContext.startActivity(new Intent(mContext,
						ReceiveDiscountActivity.class));
				break;
			case R.id.lay_vedio:
				mContext.startActivity(new Intent(mContext, VideoActivity.class));
				break;
			}
		}
	}

}
