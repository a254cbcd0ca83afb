/*
 * Shows a service point on an AMap map from coordinates passed as string extras, with its name and
 * address shown on screen. The map is taken from the MapView once and a marker is placed at the
 * end point. When the map finishes loading, the camera is fitted to include both the start and end
 * points. The buttons open RouteActivity with the same extras, call the passed phone number, or
 * refit the camera, and the activity forwards its lifecycle calls to the MapView.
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
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

/**
 * 显示服务点位置的地图界面
 */
public class At_Into_Map extends BaseTitleActivity implements
		AMap.OnMapLoadedListener,AMap.OnMarkerClickListener {
	private AMap aMap;
	private MapView mapView;
	private LatLng mStart, mEnd;
	private TextView title, adress;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleTextEnable(View.GONE);
		setLeftImgEnable(View.VISIBLE);
		setContentViewWithTop(R.layout.at_into_map);
		// Coordinates arrive as strings and are parsed here; a missing or non-numeric extra throws
		// before the rest of the screen is set up.
		mStart = new LatLng(Float.parseFloat(getIntent().getStringExtra("mStartPoint_Latitude")), Float.parseFloat(getIntent().getStringExtra("mStartPoint_Longitude")));
		mEnd = new LatLng(Float.parseFloat(getIntent().getStringExtra("mEndPoint_Latitude")),Float.parseFloat(getIntent().getStringExtra("mEndPoint_Longitude")));
		map_location = (ImageView) findViewById(R.id.map_location);
		mapView = (MapView) findViewById(R.id.route_map);
		title = (TextView) findViewById(R.id.store_name);
		adress = (TextView) findViewById(R.id.adress);
		title.setText(getIntent().getStringExtra("title"));
		adress.setText(getIntent().getStringExtra("adress"));
		lin_to_map = (LinearLayout) findViewById(R.id.lin_to_map);
		lin_call_phone = (LinearLayout) findViewById(R.id.lin_call_phone);
		// The MapView receives the saved state through its own onCreate, since the map SDK needs
		// its lifecycle calls forwarded; the map is taken from it afterwards.
		mapView.onCreate(savedInstanceState);
		if (aMap == null) {
			aMap = mapView.getMap();
			registerListener();
		}
		lin_to_map.setOnClickListener(this);
		lin_call_phone.setOnClickListener(this);
		map_location.setOnClickListener(this);
	}
	private ImageView  map_location;
	private LinearLayout lin_to_map,lin_call_phone;
	/**
	 *点击事件
	 */
	@Override
	public void onClick(View v) {
		// The base class sees the click first, then the buttons below are handled.
		super.onClick(v);
		switch (v.getId()) {
			case R.id.lin_to_map:
				// Passes the original string extras through unchanged, with the title used as the
				// route's end label.
				Intent intent = new Intent(mContext,RouteActivity.class);
				intent.putExtra("mStartPoint_Longitude", getIntent().getStringExtra("mStartPoint_Longitude"));
				intent.putExtra("mStartPoint_Latitude", getIntent().getStringExtra("mStartPoint_Latitude"));
				intent.putExtra("mEndPoint_Longitude", getIntent().getStringExtra("mEndPoint_Longitude"));
				intent.putExtra("mEndPoint_Latitude", getIntent().getStringExtra("mEndPoint_Latitude"));
				intent.putExtra("tv_end",getIntent().getStringExtra("title"));
				intent.putExtra("city",getIntent().getStringExtra("city"));
				intent.putExtra("adress",getIntent().getStringExtra("adress"));
				startActivity(intent);
				break;
			case R.id.lin_call_phone:
				myTool.onCall(mContext, getIntent().getStringExtra("phone"));
				break;
			case R.id.map_location:
				LatLngBounds bounds = new LatLngBounds.Builder()
						.include(mStart).include(mEnd)
						.build();

				// Same fit as onMapLoaded: both points stay inside the view with 150 px of padding
				// on each side.
				aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
				break;
			default:
				break;
		}
	}

	/**
	 * 在终点添加服务点标记
	 */
	private void setfromandtoMarker() {
		aMap.addMarker(new MarkerOptions()
				.position(mEnd)
				.title("服务点")
				.snippet(getIntent().getStringExtra("adress"))
				.perspective(true)
				.icon(BitmapDescriptorFactory
						.fromResource(R.drawable.store)));

	}

	/**
	 * 注册地图监听并添加标记
	 */
	private void registerListener() {
		aMap.setOnMapLoadedListener(this);
		aMap.setOnMarkerClickListener(this);
		setfromandtoMarker();
	}
	/**
	 * Forwarding resume, pause, save and destroy keeps the MapView in step with the activity.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	/**
	 * Runs once the map has loaded, so the bounds-based camera move can use the map's laid-out
	 * size.
	 */
	@Override
	public void onMapLoaded() {
		LatLngBounds bounds = new LatLngBounds.Builder().include(mStart)
				.include(mEnd).build();
		aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Returning false leaves marker clicks to the map's default handling.
		return false;
	}
}
