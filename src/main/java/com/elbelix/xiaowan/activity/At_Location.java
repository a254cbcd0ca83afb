/*
 * Shows a paged, pull-to-refresh list of nearby service points around the location saved in the
 * XiaoWanApp.pf preferences. onCreate wires the list, its header and the adapter, then flag checks
 * that a city, district, longitude and latitude are stored. If any is missing, the user can run
 * location2, and its one-shot fix in onLocationChanged writes those keys and calls nearPointList.
 * nearPointList posts the stored location with a page number and appends the parsed entries to
 * ls_location, which Ad_Location renders; pagecount moves on only while more pages remain. Tapping
 * a row opens At_Store_Location with the start and end coordinates and the store's details.
 */
package com.elbelix.xiaowan.activity;

import com.elbelix.xiaowan.Constant;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.mode.Md_Location;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class At_Location extends CheckPermissionsActivity implements AMapLocationListener {

	private LinearLayout lin_store_main,fam_hand;
	private ImageView iv_hand;
	private ImageView stores_main_img;
	private PullToRefreshListView lv_near;
	private TextView txt;
	/**
	 * Backing list for Ad_Location; a page-1 response clears it and later pages append to it.
	 */
	private ArrayList<Md_Location> ls_location = new ArrayList<>();
	/**
	 * Next page to request: reset to 1 on pull-down and set to page + 1 after any page that is not
	 * the last.
	 */
	private int pagecount = 1;
	private Ad_Location ad_location;
	/**
	 * Created lazily by location2 and released and nulled in onPause, so the next location2 call
	 * builds a fresh client.
	 */
	private AMapLocationClient mlocationClient;
	private AMapLocationClientOption mLocationOption;
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setLeftImgEnable(View.VISIBLE);
		setTitleTextEnable(View.GONE);
		setContentViewWithTop(R.layout.at_location);
		// The inflated header holds fam_hand and iv_hand, so those views are looked up on it, not
		// on the activity content.
		View view = LayoutInflater.from(mContext).inflate(R.layout.hv_location, null);
		lin_store_main = (LinearLayout) view.findViewById(R.id.lin_store_main);
		fam_hand = (LinearLayout) view.findViewById(R.id.fam_hand);
		iv_hand = (ImageView) view.findViewById(R.id.iv_hand);
		Glide.with(mContext).load(R.drawable.hand).into(iv_hand);
		lv_near = (PullToRefreshListView) findViewById(R.id.lv_near);
		txt = (TextView) findViewById(R.id.txt);
		// The header is added before setAdapter, which older ListView versions require for header
		// views.
		lv_near.getRefreshableView().addHeaderView(view);
		ad_location = new Ad_Location();
		lv_near.setAdapter(ad_location);
		lv_near.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Setting pagecount to 1 makes the success handler clear ls_location, so a
				// pull-down replaces the list instead of appending to it.
				myTool.getTime(mContext, refreshView);
				pagecount = 1;
				flag();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pull-up requests pagecount, which the previous page's success handler already
				// advanced.
				flag();
			}
		});
		flag();
	}
	
	// Loads nearby points if a location is stored, otherwise offers to locate again
	private void flag(){
		// An empty value for any of the four keys, including one that was never stored, counts as
		// no location.
		if(XiaoWanApp.pf.getString("city", "").equals("")||XiaoWanApp.pf.getString("district", "").equals("")||XiaoWanApp.pf.getString("mStartlongitude", "").equals("")||XiaoWanApp.pf.getString("mstartlatitude", "").equals("")){
			AlertDialog.Builder builder=new AlertDialog.Builder(this);
			builder.setTitle(R.string.notifyTitle);
			builder.setMessage("定位失败，是否继续定位");
			builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			});
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					location2();
				}
			});
			// The dialog can't be dismissed, so the user must either cancel, which finishes the
			// activity, or start location2.
			builder.setCancelable(false);
			builder.show();
		}else{
			nearPointList(pagecount);
		}
	}

	private void nearPointList(final int page) {
		// cancleHttp holds the handle of the last request, and cancelling it keeps an older,
		// slower page from landing after a newer one.
		if (cancleHttp != null) {
			cancleHttp.cancel();
		}
		RequestParams params = new RequestParams();
		params.addBodyParameter("uId", XiaoWanApp.pf.getString("userId", ""));
		params.addBodyParameter("city", XiaoWanApp.pf.getString("city", ""));
		params.addBodyParameter("district", XiaoWanApp.pf.getString("district", ""));
		// Sent as "longitude,latitude", with longitude first.
		params.addBodyParameter("location", XiaoWanApp.pf.getString("mStartlongitude", "") + "," +XiaoWanApp.pf.getString("mstartlatitude", ""));
		params.addBodyParameter("pagecount", page + "");
		HttpUtils utils = new HttpUtils();
		cancleHttp = utils.send(HttpRequest.HttpMethod.POST, Constant.SERVER_ADDRESS + "/community/nearPointList.do", params, new RequestCallBack<String>() {

			@Override
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
			public void onFailure(HttpException arg0, String arg1) {
				// Callbacks can arrive after the activity has started closing, and returning here
				// keeps the views untouched; isDestroyed needs API 17, hence the TargetApi
				// annotation.
				if (mContext.isFinishing() || mContext.isDestroyed() ) {
					return;
				}
				lv_near.onReset();
				// Both pull directions are re-enabled so the user can retry either way after a
				// failure.
				lv_near.setMode(PullToRefreshBase.Mode.BOTH);
				lv_near.onRefreshComplete();
				myTool.judgeConnect(mContext, arg1);
			}

			@Override
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
			public void onSuccess(ResponseInfo<String> arg0) {
				if (mContext.isFinishing() || mContext.isDestroyed() ) {
					return;
				}
				// Clearing happens before parsing, so an empty or failed page-1 response leaves
				// the list empty.
				if (page == 1) {
					ls_location.clear();
				}
				lv_near.onReset();
				lv_near.onRefreshComplete();
				if(!arg0.result.equals("")){
				try {
					JSONObject obj = new JSONObject(arg0.result);
					// Only status 1 is parsed; any other status passes errorCode to myTool.error.
					if (obj.getInt("status") == 1) {
						JSONArray cobj = obj.getJSONArray("communitys");
						if (cobj.length() != 0) {
							for (int i = 0; i < cobj.length(); i++) {
								JSONObject wob = cobj.getJSONObject(i);
								Md_Location md_location = new Md_Location();
								md_location.setIv_store_main(wob.getString("shopMainImg"));
								md_location.setTv_store_name(wob.getString("serverName"));
								// The address is the province, city, area and street joined with
								// no separator.
								md_location.setTv_store_adress(wob.getString("serverProvince") + wob.getString("serverCity") + wob.getString("serverArea") + wob.getString("serverStreet"));
								md_location.setTv_store_type(wob.getString("businessScope"));
								// The distance is kept as a string; the adapter later parses it as
								// whole meters.
								md_location.setTv_store_distance(wob.getString("distance"));
								md_location.setLongitude(wob.getString("longitude"));
								md_location.setLatitude(wob.getString("latitude"));
								md_location.setShopLeftImg(wob.getString("shopLeftImg"));
								md_location.setShopMiddleImg(wob.getString("shopMiddleImg"));
								md_location.setShopRightImg(wob.getString("shopRightImg"));
								md_location.setPhone(wob.getString("phone"));
								ls_location.add(md_location);
							}
						}
						ad_location.notifyDataSetChanged();
						// An empty list after the merge shows the txt message and hides the
						// fam_hand header part.
						if (ls_location.size() == 0) {
							txt.setText("您的附近暂无服务点");
							txt.setVisibility(View.VISIBLE);
							fam_hand.setVisibility(View.GONE);
						} else {
							fam_hand.setVisibility(View.VISIBLE);
							txt.setVisibility(View.GONE);
							// The last page switches off pull-up. Example with totalPage 3: pages
							// 1 and 2 set pagecount to 2 and then 3, and page 3 leaves it at 3 and
							// switches to PULL_FROM_START.
							if(page == obj.getInt("totalPage")){
								lv_near.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
							}else {
								lv_near.setMode(PullToRefreshBase.Mode.BOTH);
								ad_location.notifyDataSetChanged();
								pagecount = page + 1;
							}
						}
					} else {
						myTool.error(mContext, obj.getInt("errorCode"), null,0);
					}
				} catch (JSONException e) {
					// A missing key or malformed JSON ends up here and is reported through
					// myTool.jieXiError.
					e.printStackTrace();
					myTool.jieXiError(mContext);
				}
			 }
			}
		});
	}

	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		// Any callback ends the loading indicator that location2 showed.
		dismissLoading();
		if (aMapLocation != null) {
			if (aMapLocation.getErrorCode() == 0) {
				// These are the keys flag checks, so after a successful fix later flag calls go
				// straight to nearPointList.
				XiaoWanApp.pf.edit().putString("mstartlatitude", aMapLocation.getLatitude() + "").commit();
				XiaoWanApp.pf.edit().putString("mStartlongitude", aMapLocation.getLongitude() + "").commit();
				
				XiaoWanApp.pf.edit().putString("province", aMapLocation.getProvince()).commit();
				XiaoWanApp.pf.edit().putString("city", aMapLocation.getCity()).commit();
				XiaoWanApp.pf.edit().putString("district", aMapLocation.getDistrict()).commit();
				XiaoWanApp.pf.edit().putString("street", aMapLocation.getStreet() + aMapLocation.getStreetNum()).commit();
				// The list loads with the current pagecount, which is 1 unless earlier pages have
				// already loaded.
				nearPointList(pagecount);
				Log.wtf("定位", "国家信息：" + aMapLocation.getCountry() + "\n省：" + aMapLocation.getProvince() + "\n市：" + aMapLocation.getCity() + "\n区：" + aMapLocation.getDistrict() + "\n街道：" + aMapLocation.getStreet() + "\n门牌号：" + aMapLocation.getStreetNum() + "\n经度:" + aMapLocation.getLongitude() + "\n纬度：" + aMapLocation.getLatitude());

			} else {
				// The toast shows the trimmed error info, cut before the first "请到" when that text
				// is present.
				String[] str = new String[]{aMapLocation.getErrorInfo().toString().trim()};
				if(aMapLocation.getErrorInfo().toString().trim().contains("请到")){
					str = aMapLocation.getErrorInfo().toString().trim().split("请到");
				}
				String errText = "定位失败: " + str[0];
				new ToastUtils().show(mContext, errText);
				Log.wtf("定位失败：", "错误码：" + aMapLocation.getErrorCode() + aMapLocation.getErrorInfo());
			}
		}
	}
	
	/**
	 * Posts a location string to selectNearestPoint.do. On status 1 the returned distance goes
	 * into a Message's arg1, with what set to 110.
	 */
	public void selectNearestPoint(String location){
		HttpUtils utils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addBodyParameter("location", location);
		utils.send(HttpRequest.HttpMethod.POST, Constant.SERVER_ADDRESS + "/community/selectNearestPoint.do", params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				dismissLoading();
				if (mContext.isFinishing() || mContext.isDestroyed()) {
					return;
				}
				// When myTool.noNet returns true, judgeConnect is skipped.
				if(myTool.noNet(mContext)){
					return;
				}
				myTool.judgeConnect(mContext, arg1);
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				dismissLoading();
				if (mContext.isFinishing() || mContext.isDestroyed()) {
					return;
				}
				if(!arg0.result.equals("")){
				try {
					JSONObject obj = new JSONObject(arg0.result);
					if (obj.getInt("status") == 1) {
						Message message = new Message();
						message.arg1 = obj.getInt("distance");
						message.what = 110;
					} else {
						myTool.error(mContext, obj.getInt("errorCode"), null,0);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					myTool.jieXiError2(mContext, e.toString());
				}
				}
			}
		});
	}

	public void location2(){
		showLoading();
		// The first call builds the client with one-shot, high-accuracy, address-resolving options
		// and mock locations refused. Later calls reuse the client while it still exists.
		if (mlocationClient == null) {
			mlocationClient = new AMapLocationClient(this);
			mLocationOption = new AMapLocationClientOption();
			mlocationClient.setLocationListener(this);
			mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
			mLocationOption.setNeedAddress(true);
			mLocationOption.setOnceLocation(true);
			mLocationOption.setWifiActiveScan(true);
			mLocationOption.setMockEnable(false);
			mlocationClient.setLocationOption(mLocationOption);
			mlocationClient.startLocation();
		} else {
			mlocationClient.startLocation();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Stopping, destroying and nulling the client while paused means no fix is delivered to a
		// paused activity; location2 rebuilds the client on demand.
		if (mlocationClient != null) {
			mlocationClient.stopLocation();
			mlocationClient.onDestroy();
		}
		mlocationClient = null;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Usually null by now because onPause already released the client; this covers the case
		// where it still exists.
		if (mlocationClient != null) {
			mlocationClient.onDestroy();
		}
	}

	/**
	 * 适配器	
	 *
	 */
	class Ad_Location extends BaseAdapter {

		@Override
		public int getCount() {
			// The header added through addHeaderView is not counted here, since the ListView wraps
			// this adapter to account for it.
			return ls_location.size();
		}

		@Override
		public Object getItem(int i) {
			return i;
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(final int i, View view, ViewGroup viewGroup) {
			// Recycled rows are reused, but their child views are looked up again on every bind.
			if (view == null) {
				view = LayoutInflater.from(mContext).inflate(R.layout.ad_location, null);
			}
			ImageView iv_store_main = (ImageView) view.findViewById(R.id.iv_store_main);
			TextView tv_store_name = (TextView) view.findViewById(R.id.tv_store_name);
			TextView tv_store_adress = (TextView) view.findViewById(R.id.tv_store_adress);
			TextView tv_store_distance = (TextView) view.findViewById(R.id.tv_store_distance);
			Glide.with(mContext).load(ls_location.get(i).getIv_store_main()).into(iv_store_main);
			tv_store_name.setText(ls_location.get(i).getTv_store_name());
			tv_store_adress.setText(ls_location.get(i).getTv_store_adress());
			// Distances are whole meters. 2350 becomes 2.35, which goes through myTool.score2 with
			// "km" added, while anything up to and including 1000 is shown as meters, for example
			// "1000m". A non-integer string would throw NumberFormatException.
			int dd = Integer.parseInt(ls_location.get(i).getTv_store_distance());
			if(dd > 1000){
				tv_store_distance.setText(myTool.score2(dd/1000.0+"")+"km");
			}else{
				tv_store_distance.setText(dd+"m");
			}
			// The listener is set again on every bind, so a recycled row opens its current item i
			// and not an earlier one.
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					Intent intent = new Intent(mContext, At_Store_Location.class);
					// The start coordinates come from the stored fix and the end coordinates from
					// the tapped item; the remaining extras copy that item's fields and the stored
					// city.
					intent.putExtra("mStartlongitude", XiaoWanApp.pf.getString("mStartlongitude", ""));
					intent.putExtra("mstartlatitude", XiaoWanApp.pf.getString("mstartlatitude", ""));
					intent.putExtra("endlongitude", ls_location.get(i).getLongitude());
					intent.putExtra("endlatitude", ls_location.get(i).getLatitude());
					intent.putExtra("store_main_img", ls_location.get(i).getIv_store_main());
					intent.putExtra("ShopLeftImg", ls_location.get(i).getShopLeftImg());
					intent.putExtra("shopMiddleImg", ls_location.get(i).getShopMiddleImg());
					intent.putExtra("shopRightImg", ls_location.get(i).getShopRightImg());
					intent.putExtra("businessScope", ls_location.get(i).getTv_store_type());
					intent.putExtra("distance", ls_location.get(i).getTv_store_distance());
					intent.putExtra("title", ls_location.get(i).getTv_store_name());
					intent.putExtra("adress", ls_location.get(i).getTv_store_adress());
					intent.putExtra("phone", ls_location.get(i).getPhone());
					intent.putExtra("city", XiaoWanApp.pf.getString("city", ""));
					mContext.startActivity(intent);
				}
			});
			return view;
		}
	}

}
