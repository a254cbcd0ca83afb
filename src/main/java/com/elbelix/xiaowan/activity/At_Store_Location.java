/*
 * Shows the service point nearest the user from values handed over in the launching intent: four
 * image URLs, a business-scope text and a distance in metres. Tapping the location row opens
 * At_Into_Map and forwards the start and end coordinates and the store details under the key names
 * that screen reads. The activity keeps no state of its own beyond its view fields.
 */
package com.elbelix.xiaowan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.bumptech.glide.Glide;

/**
 * 离你最近的服务点
 * 
 */
public class At_Store_Location extends BaseTitleActivity {

	private ImageView stores_main, ShopLeftImg, shopMiddleImg, shopRightImg, iv_hand;
	private TextView store_type, distance;
	private LinearLayout lin_lcation;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setTitleText("离你最近的服务点");
		setLeftImgEnable(View.VISIBLE);
		setContentViewWithTop(R.layout.at_store_location);
		stores_main = (ImageView) findViewById(R.id.stores_main);
		ShopLeftImg = (ImageView) findViewById(R.id.ShopLeftImg);
		shopMiddleImg = (ImageView) findViewById(R.id.shopMiddleImg);
		shopRightImg = (ImageView) findViewById(R.id.shopRightImg);
		store_type = (TextView) findViewById(R.id.store_type);
		distance = (TextView) findViewById(R.id.distance);
		lin_lcation = (LinearLayout) findViewById(R.id.lin_lcation);
		// Each image URL is read from the launching intent and loaded into its own view with
		// Glide.
		Glide.with(mContext).load(getIntent().getStringExtra("store_main_img")).into(stores_main);
		Glide.with(mContext).load(getIntent().getStringExtra("ShopLeftImg")).into(ShopLeftImg);
		Glide.with(mContext).load(getIntent().getStringExtra("shopMiddleImg")).into(shopMiddleImg);
		Glide.with(mContext).load(getIntent().getStringExtra("shopRightImg")).into(shopRightImg);
		store_type.setText(getIntent().getStringExtra("businessScope"));
		// The distance extra must be an integer string in metres; Integer.parseInt throws
		// NumberFormatException if it is missing or not a number.
		int dd = Integer.parseInt(getIntent().getStringExtra("distance"));
		// Example: 2500 becomes 2500 / 1000.0 = 2.5, formatted by myTool.score2, then "km".
		// Exactly 1000 is not above the threshold, so it shows in metres.
		if (dd > 1000) {
			distance.setText("距离" + myTool.score2(dd / 1000.0 + "") + "km");
		} else {
			distance.setText("距离" + dd + "m");
		}
		// The activity itself is the listener, so clicks on the row arrive in onClick below after
		// the base class handles them.
		lin_lcation.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.lin_lcation:
			// Extras are forwarded under new key names, for example mStartlongitude becomes
			// mStartPoint_Longitude, because At_Into_Map reads those names.
			Intent intent = new Intent(mContext, At_Into_Map.class);
			intent.putExtra("mStartPoint_Longitude", getIntent().getStringExtra("mStartlongitude"));
			intent.putExtra("mStartPoint_Latitude", getIntent().getStringExtra("mstartlatitude"));
			intent.putExtra("mEndPoint_Longitude", getIntent().getStringExtra("endlongitude"));
			intent.putExtra("mEndPoint_Latitude", getIntent().getStringExtra("endlatitude"));
			intent.putExtra("title", getIntent().getStringExtra("title"));
			intent.putExtra("adress", getIntent().getStringExtra("adress"));
			intent.putExtra("phone", getIntent().getStringExtra("phone"));
			intent.putExtra("city", getIntent().getStringExtra("city"));
			startActivity(intent);
			break;
		}
	}
}
