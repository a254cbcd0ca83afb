/*
 * Shows the start and end points on an AMap map and searches for a route between them by bus, car
 * or walking, with driving first. The coordinates come in the intent as decimal strings. Each
 * search is asynchronous and its result comes back through this activity's listener methods. All
 * three callbacks go through showRoute, which drops results that no longer match the selected
 * mode. The MapView needs every lifecycle call passed to it, so each override below forwards one.
 */
package com.elbelix.xiaowan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.Path;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import java.util.List;

/**
 * 从当前位置到服务点的路线规划（公交、驾车、步行）
 */
public class RouteActivity extends BaseTitleActivity implements
		AMap.OnMapLoadedListener, RouteSearch.OnRouteSearchListener {
	private static final int ROUTE_TYPE_BUS = 1;
	private static final int ROUTE_TYPE_DRIVE = 2;
	private static final int ROUTE_TYPE_WALK = 3;
	/** 高德搜索成功的返回码 */
	private static final int CODE_AMAP_SUCCESS = 1000;
	private AMap aMap;
	private MapView mapView;
	private RouteSearch mRouteSearch;
	private LatLng mStart, mEnd;
	private ImageView mBus, mDrive, mWalk;
	private TextView routeText;
	/**
	 * The mode most recently asked for. showRoute compares each result against it to drop answers
	 * that arrive late.
	 */
	private int routeType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLeftImgEnable(View.VISIBLE);
		setTitleText(getIntent().getStringExtra("tv_end"));
		setContentViewWithTop(R.layout.route_activity);
		// Double.parseDouble needs all four coordinate extras to be present and numeric.
		mStart = new LatLng(Double.parseDouble(getIntent().getStringExtra("mStartPoint_Latitude")), Double.parseDouble(getIntent().getStringExtra("mStartPoint_Longitude")));
		mEnd = new LatLng(Double.parseDouble(getIntent().getStringExtra("mEndPoint_Latitude")), Double.parseDouble(getIntent().getStringExtra("mEndPoint_Longitude")));
		((TextView) findViewById(R.id.tv_end)).setText(getIntent().getStringExtra("adress"));
		mBus = (ImageView) findViewById(R.id.route_bus);
		mDrive = (ImageView) findViewById(R.id.route_drive);
		mWalk = (ImageView) findViewById(R.id.route_walk);
		routeText = (TextView) findViewById(R.id.secondline);
		mBus.setOnClickListener(this);
		mDrive.setOnClickListener(this);
		mWalk.setOnClickListener(this);
		mapView = (MapView) findViewById(R.id.route_map);
		// The MapView gets the saved state before getMap is called, as it needs its own onCreate
		// first.
		mapView.onCreate(savedInstanceState);
		aMap = mapView.getMap();
		aMap.setOnMapLoadedListener(this);
		aMap.addMarker(new MarkerOptions().position(mStart).title("我的位置")
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_start)));
		aMap.addMarker(new MarkerOptions().position(mEnd)
				.title(getIntent().getStringExtra("tv_end"))
				.snippet(getIntent().getStringExtra("adress"))
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_end)));
		mRouteSearch = new RouteSearch(this);
		mRouteSearch.setRouteSearchListener(this);
		searchRoute(ROUTE_TYPE_DRIVE);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.route_bus:
			searchRoute(ROUTE_TYPE_BUS);
			break;
		case R.id.route_drive:
			searchRoute(ROUTE_TYPE_DRIVE);
			break;
		case R.id.route_walk:
			searchRoute(ROUTE_TYPE_WALK);
			break;
		default:
			break;
		}
	}

	/**
	 * 切换出行方式并开始搜索路线
	 */
	private void searchRoute(int type) {
		routeType = type;
		// Only the chosen mode's icon is shown as selected.
		mBus.setImageResource(type == ROUTE_TYPE_BUS ? R.drawable.bus_slc : R.drawable.bus_noml);
		mDrive.setImageResource(type == ROUTE_TYPE_DRIVE ? R.drawable.car_slc : R.drawable.car_noml);
		mWalk.setImageResource(type == ROUTE_TYPE_WALK ? R.drawable.wallk_slc : R.drawable.wallk_noml);
		// The old route text is cleared at once, so it never stands beside the newly selected
		// mode.
		routeText.setText("");
		showLoading();
		RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
				new LatLonPoint(mStart.latitude, mStart.longitude),
				new LatLonPoint(mEnd.latitude, mEnd.longitude));
		if (type == ROUTE_TYPE_BUS) {
			// Bus routes need the city name from the intent; the other modes search without one.
			mRouteSearch.calculateBusRouteAsyn(new RouteSearch.BusRouteQuery(fromAndTo,
					RouteSearch.BusDefault, getIntent().getStringExtra("city"), 0));
		} else if (type == ROUTE_TYPE_DRIVE) {
			mRouteSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo,
					RouteSearch.DrivingDefault, null, null, ""));
		} else {
			mRouteSearch.calculateWalkRouteAsyn(new RouteSearch.WalkRouteQuery(fromAndTo,
					RouteSearch.WalkDefault));
		}
	}

	@Override
	public void onBusRouteSearched(BusRouteResult result, int errorCode) {
		// A null result becomes null paths. With a success code, this shows the "no route"
		// message.
		showRoute(ROUTE_TYPE_BUS, errorCode, result == null ? null : result.getPaths());
	}

	@Override
	public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
		showRoute(ROUTE_TYPE_DRIVE, errorCode, result == null ? null : result.getPaths());
	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
		showRoute(ROUTE_TYPE_WALK, errorCode, result == null ? null : result.getPaths());
	}

	/**
	 * 显示所选方式的距离和时间，已切换到其他方式的结果不再显示
	 */
	private void showRoute(int type, int errorCode, List<? extends Path> paths) {
		// For example, tapping walk while a drive search is running sets routeType to 3. The drive
		// result with type 2 is then ignored, and the loading view stays until the walk result
		// arrives.
		if (type != routeType) {
			return;
		}
		dismissLoading();
		// Any code other than 1000 is passed to ToastUtils.showerror, and the route text stays
		// empty.
		if (errorCode != CODE_AMAP_SUCCESS) {
			ToastUtils.showerror(mContext, errorCode);
			return;
		}
		if (paths == null || paths.size() == 0) {
			routeText.setText("没有搜索到相关路线");
			return;
		}
		// Only the first returned path is shown.
		Path path = paths.get(0);
		routeText.setText(getFriendlyLength((int) path.getDistance()) + "  约"
				+ getFriendlyTime((int) path.getDuration()));
	}

	/**
	 * For example, 850 becomes "850米", and 2345 becomes 2.345 and is shown as "2.3公里".
	 */
	private String getFriendlyLength(int meters) {
		if (meters < 1000) {
			return meters + "米";
		}
		return String.format("%.1f公里", meters / 1000f);
	}

	private String getFriendlyTime(int seconds) {
		// Seconds are turned into minutes, rounding down, with at least 1. So 30 s gives "1分钟",
		// and 5400 s gives 90 minutes, shown as "1小时30分钟".
		int minutes = Math.max(1, seconds / 60);
		if (minutes < 60) {
			return minutes + "分钟";
		}
		return minutes / 60 + "小时" + minutes % 60 + "分钟";
	}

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

	@Override
	public void onMapLoaded() {
		// The camera is moved only after the map has loaded, because fitting the bounds needs the
		// map's size. The 150 px padding keeps both markers away from the edges.
		LatLngBounds bounds = new LatLngBounds.Builder().include(mStart)
				.include(mEnd).build();
		aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
	}
}
