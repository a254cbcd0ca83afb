/*
 * Static helpers for an Android app: regex checks on input strings, dp/sp to pixel conversion,
 * soft-keyboard and dialog window handling, image loading, comma-joined id strings, and lookups
 * from integer order codes to display text or View visibility. No state is shared, so methods can
 * be called in any order. propertyTypeMap builds the id-to-name map that getAttrsByIds reads.
 * parseDetailImgStr and parseDetailImgSizeRate each read a different kind of entry from the same
 * comma list. Three methods are not static and need an instance.
 */
package com.elbelix.xiaowan.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.elbelix.xiaowan.vo.bean.BrandInfo;
import com.elbelix.xiaowan.vo.bean.RecommendInfo;
import com.elbelix.xiaowan.vo.bean.ShoppingCarOrderInfo;
import com.elbelix.xiaowan.vo.detail.bean.GoodsPropertTypeInfo;
import com.elbelix.xiaowan.vo.detail.bean.GoodsPropertyInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

	/**
	 * 英文字符数字验证(6-16位)
	 * @param text
	 * @return
	 */
	public static boolean matchsNumbersAndLetters(String text) {
		// The two lookaheads reject strings made only of digits or only of letters, so a match
		// needs at least one digit and one letter: "abc123" passes, while "abcdef" and "123456"
		// fail.
		String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(text);
		return m.matches();
	}

	/**
	 * 英文字符数字验证
	 * @param text
	 * @return
	 */
	public static boolean matchsNumbersOrLetters(String text) {
		// Unlike the method above, mixing is not required: any 6 to 16 characters drawn from
		// letters, digits and / $ % & * @ # match, so "aaaaaa" passes.
		String regex = "^[A-Za-z0-9/$%&*@#]{6,16}$";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(text);
		return m.matches();
	}

	public static int dip2px(Context mContext, float dipValue) {
		final float scale = mContext.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds positive values to the nearest pixel: 3dp at
		// density 1.5 gives 4.5 + 0.5 = 5.0, so 5.
		return (int) (dipValue * scale + 0.5f);
	}

	/**
	 * 
	 * 将sp值按屏幕密度(density)转换为px值
	 * 
	 * @param spValue
	 * @return
	 */
	public static double sp2px(Context context, double spValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// The result stays a double with the 0.5 already added, so callers must truncate it
		// themselves to get the rounded pixel count.
		return (spValue * scale + 0.5);
	}

	public static boolean isEmail(String email) {
		// The domain is either an opening bracket with three dotted 1-3 digit groups, or
		// dot-terminated labels, followed by 2-4 letters or 1-3 digits and an optional closing
		// bracket.
		String regex = "^([a-zA-Z0-9_\\-\\.]+)[@]((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(email);
		return m.matches();

	}

	public static boolean isTelNum(String tel) {
		// Matches exactly 11 digits whose first two are 13, 14, 15, 17 or 18, for example
		// "13812345678".
		String regex = "^((13[0-9])|(17[0-9])|(15[0-9])|(14[0-9])|(18[0-9]))\\d{8}$";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(tel);
		return m.matches();
	}

	/**
	 * 输入数字返回true，其他返回false
	 * */
	public static boolean isNumeric(String str) {
		// 该正则表达式只匹配由0-9组成的字符串（含空串）
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		if (!isNum.matches()) {
			return false;
		}
		// Because the pattern uses "*", an empty string also returns true.
		return true;
	}

	/**
	 * Instance method, so it needs a Utils object; a single character matches only when it is 0 to
	 * 9.
	 */
	public boolean isNumeric(char chart) {
		// 该正则表达式只匹配由0-9组成的字符串（含空串）
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(String.valueOf(chart));
		if (!isNum.matches()) {
			return false;
		}
		return true;
	}

	/**
	 * 收起软键盘
	 */
	public static void collapseSoftInputMethod(Context mContext) {
		InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			// The Context is cast to Activity, so passing any other Context throws
			// ClassCastException; the decor view's token hides the keyboard for the whole window.
			imm.hideSoftInputFromWindow(((Activity) mContext).getWindow().getDecorView().getWindowToken(), 0);
		}
	}

	public static void popUpSoftInput(Context mContext){
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);  
        if (imm != null) {  
        	Log.e("popUpSoftInput", "popUpSoftInput");
            // toggleSoftInput flips the current state, so calling this while the keyboard is
            // already shown can hide it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);   
        }
	}
	
	/**
	 * universal-image-loader工具类
	 */
	public static void displayImage(ImageView mImageView, int id, String imageUrl) {
		// The same drawable id is used while loading, on failure and for an empty URL; results are
		// cached in memory and on disc.
		DisplayImageOptions options = new DisplayImageOptions.Builder().showStubImage(id).showImageOnFail(id)
				.showImageForEmptyUri(id).cacheInMemory(true).cacheOnDisc(true).build();
		ImageLoader.getInstance().displayImage(imageUrl, mImageView, options);
	}

	public static void setDialogAttributes(Activity context, Dialog dialog, float widthP, float heightP, int gravity) {
		Display d = context.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
		Point mPoint = new Point();
		// Screen size in pixels is the base for the fractions below: widthP 0.8 on a
		// 1080-pixel-wide screen gives 864.
		d.getSize(mPoint);

		// height
		if (heightP != 0) {
			p.height = (int) (mPoint.y * heightP);
		}
		// width
		if (widthP != 0) {
			p.width = (int) (mPoint.x * widthP);
		}
		dialog.getWindow().setAttributes(p);
		dialog.getWindow().setGravity(gravity);

	}

	/**
	 * 将字符串数字按","截取成列表,null或空返回new ArrayList<String>
	 * */
	public static ArrayList<String> parseArrayStr(String text) {
		if (!TextUtils.isEmpty(text) && !text.trim().equals("")) {
			// Parts are not trimmed, and String.split drops trailing empty parts: "a,,b" gives [a,
			// "", b], while "a,b," gives [a, b].
			String[] pics = text.split(",");
			if (pics != null) {
				return new ArrayList<String>(Arrays.asList(pics));
			}
		}
		return new ArrayList<String>();
	}
	
	/**
	 * 从详情图列表中截取不含"*"的图片列表
	 * */
	public static ArrayList<String> parseDetailImgStr(String str) {
		// Reads the same list format as parseDetailImgSizeRate but keeps the complement: for
		// "u1,750*1000,u2" this returns [u1, u2].
		ArrayList<String> arrayList = new ArrayList<String>();
		if (!TextUtils.isEmpty(str) && !str.trim().equals("")) {
			String[] pics = str.split(",");
			for(int i=0;i<pics.length;i++){
				if(!pics[i].contains("*")){
					arrayList.add(pics[i]);
				}
			}
		}
		return arrayList;
	}
	
	/**
	 * 从详情图列表中解析带"*"的项，返回宽高比列表
	 * */
	public static ArrayList<Float> parseDetailImgSizeRate(String str) {
		ArrayList<Float> arrayList = new ArrayList<Float>();
		if (!TextUtils.isEmpty(str) && !str.trim().equals("")) {
			String[] pics = str.split(",");
			for(int i=0;i<pics.length;i++){
				if(pics[i].contains("*")){
					try {
						String[] size = pics[i].split(Pattern.quote("*"));// 这个是正则分割字符串的方法
						// Rate is the first number divided by the second: "750*1000" gives 0.75.
						// An entry that fails to parse is logged and skipped, so this list can be
						// shorter than the number of "*" entries.
						float rate = Float.parseFloat(size[0]) / Float.parseFloat(size[1]);
						arrayList.add(rate);
						GDebug.e("parseDetailImgSizeRate", "rate: " + rate);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		GDebug.e("parseDetailImgSizeRate", "size: " + arrayList.size());
		return arrayList;
	}
	
	public static String getCommentTextByLevel(int commentLevel){
		// Unknown levels fall back to the same text as level 1.
		String string = "好评";
		switch (commentLevel) {
		case 1:
			string = "好评";
			break;
		case 2:
			string = "中评";
			break;
		case 3:
			string = "差评";
			break;
		}
		return string;
	}
	/**
	 * 将选中商品品牌列表转化为id字符串，当冲选项选中0个时返回null
	 */
	public static String makeTypeGoodsCheckedIds(ArrayList<BrandInfo> mTypeGoods) {
		String ids = null;
		if (mTypeGoods != null && mTypeGoods.size() != 0) {
			StringBuilder builder = new StringBuilder();
			for (BrandInfo typeGoods : mTypeGoods) {
				builder.append(typeGoods.braid).append(",");
			}
			// The list is non-empty here, so the builder always ends with a comma to remove: ids 3
			// and 7 become "3,7". A null or empty list returns null.
			builder.deleteCharAt(builder.length() - 1);
			ids = builder.toString();
		}
		return ids;
	}

	/**
	 * 将商品属性列表转化为id字符串，当冲选项选中0个时返回null
	 */
	public static String makeGoodsPropertyCheckedIds(ArrayList<GoodsPropertyInfo> mGoodsPropertyInfos) {
		String ids = null;
		if (mGoodsPropertyInfos != null && mGoodsPropertyInfos.size() != 0) {
			StringBuilder builder = new StringBuilder();
			for (GoodsPropertyInfo typeGoods : mGoodsPropertyInfos) {
				builder.append(typeGoods.pataid).append(",");
			}
			builder.deleteCharAt(builder.length() - 1);
			ids = builder.toString();
			GDebug.e("makeGoodsPropertyCheckedIds", "ids: " + ids);
		}
		return ids;
	}

	/**
	 * 将待结算订单列表转化为id字符串，当选项选中0个时返回null
	 */
	public static String makeOrdersIds(ArrayList<ShoppingCarOrderInfo> mOrderInfos) {
		String ids = null;
		if (mOrderInfos != null && mOrderInfos.size() != 0) {
			StringBuilder builder = new StringBuilder();
			for (ShoppingCarOrderInfo mOrderInfo : mOrderInfos) {
				builder.append(mOrderInfo.proid).append(",");
			}
			builder.deleteCharAt(builder.length() - 1);
			ids = builder.toString();
			GDebug.e("makeOrdersIds", "ids: " + ids);
		}
		return ids;
	}
	
	public static String getOrderStateByOpbackstatus(int opbacktype, int opbackstatus){
		// Types 1 to 3 all share the same status text; any other type returns null.
		String status = null;
		switch (opbacktype) {
		case 1:
			status = whateStatus(opbackstatus);
			break;
		case 2:
			status = whateStatus(opbackstatus);
			break;
		case 3:
			status = whateStatus(opbackstatus);
			break;
		}
		return status;
	}
	private static String whateStatus(int opbackstatus) {
		String status = null;
		switch (opbackstatus) {
		case 1:
			status = "待审核";
			break;
		case 2:
			status = "审核通过";
			break;
		case 3:
			status = "买家待退货";
			break;
		case 4:
			status = "商城待收货";
			break;
		case 5:
			status = "商城待补发";
			break;
		case 6:
			status = "买家待收货";
			break;
		case 7:
			status = "退换货成功";
			break;
		case 8:
			status = "待退款";
			break;
		case 9:
			status = "退款成功";
			break;
		case 10:
			status = "审核不通过";
			break;
		case 11:
			status = "待收款";
			break;
		}
		// Codes outside 1 to 11 return null.
		return status;
	}

	public static String getOrderStateText(int status){
		String stateText = "";
		switch (status) {
		case 1:
			stateText = "待付款";
			break;
		case 2:
			stateText = "等待商家发货";
			break;
		case 3:
			stateText = "商家已发货";
			break;
		case 4:
			stateText = "待评价";
			break;
		case 5:
			stateText = "交易成功";
			break;
		case 6:
			stateText = "交易关闭";
			break;
		}
		// Codes outside 1 to 6 return an empty string.
		return stateText;
	}
	
	/***  ---------------------  订单列表状态对应操作 begin    ----------------------  */
	public static String getOrderStateBtn1Text(int status){
		// Status 6 and unknown codes keep this default text; statuses 4 and 5 share one label.
		String stateBtnText = "未知状态";
		switch (status) {
		case 1:
			stateBtnText = "取消订单";
			break;
		case 2:
			stateBtnText = "退款";
			break;
		case 3:
			stateBtnText = "查看物流";
			break;
		case 4:
		case 5:
			stateBtnText = "退货";
			break;
		case 6:
			break;
		}
		return stateBtnText;
	}
	public static String getOrderStateBtn2Text(int status){
		// Statuses 5 and 6 share the same label; unknown codes get an empty string.
		String stateBtnText = "";
		switch (status) {
		case 1:
			stateBtnText = "付款";
			break;
		case 2:
			stateBtnText = "提醒发货";
			break;
		case 3:
			stateBtnText = "确认收货";
			break;
		case 4:
			stateBtnText = "评价";
			break;
		case 5:
		case 6:
			stateBtnText = "删除订单";
			break;
		}
		return stateBtnText;
	}

	public static int getOrderStateBtn1Visibility(int OrderStatus){
		int stateBtnText = View.GONE;
		switch (OrderStatus) {
		case 1:
			stateBtnText = View.VISIBLE;// 只有待付款状态下才有取消订单
			break;
		default:
			stateBtnText = View.GONE;
			break;
		}
		return stateBtnText;
	}
	
	/**
	 * Cases 1 and 3 fall through to the default's break, so they stay VISIBLE and every other code
	 * is GONE. This is an instance method.
	 */
	public int getOrderDetailStateBtn1Visibility(int OrderStatus){
		int stateBtnText = View.GONE;
		switch (OrderStatus) {
		case 1:
		case 3:
			stateBtnText = View.VISIBLE;
		default:
			break;
		}
		return stateBtnText;
	}

	public static int getOrderStateBtn2Visibility(int status){
		// The status is ignored: the button is always VISIBLE.
		int stateBtnText = View.VISIBLE;
		return stateBtnText;
	}
	
	public static int getOrderStateBtn3Visibility(int status){
		int stateBtnText = View.GONE;
		switch (status) {
		case 3:
		case 4:
			stateBtnText = View.VISIBLE;
			break;
		default:
			stateBtnText = View.GONE;
			break;
		}
		return stateBtnText;
	}
	
	/**
	 * Instance method: VISIBLE for every code except 4, 5 and 6.
	 */
	public int getOrderDetailStateBtn2Visibility(int status){
		int stateBtnText = View.VISIBLE;
		switch (status) {
		case 4:
		case 5:
		case 6:
			stateBtnText = View.GONE;
			break;
		default:
			break;
		}
		return stateBtnText;
	}
	/***  ---------------------  订单列表状态对应操作 end    ----------------------  */
	
	public static String makeRecProIds(ArrayList<RecommendInfo> recommendInfos){
		String ids = null;
		if (recommendInfos != null && recommendInfos.size() != 0) {
			StringBuilder builder = new StringBuilder();
			for (RecommendInfo recommendInfo : recommendInfos) {
				builder.append(recommendInfo.proId).append(",");
			}
			// Same joining rule as makeOrdersIds, using proId.
			builder.deleteCharAt(builder.length() - 1);
			ids = builder.toString();
			GDebug.e("makeRecProIds", "ids: " + ids);
		}
		
		return ids;
	}

	/** 全角转半角 */
	public static String toDBC(String input) {
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			// Code 12288 becomes 32. Codes strictly between 65280 and 65375 are shifted down by
			// 65248, so 65313 becomes 65; all other characters are unchanged.
			if (c[i] == 12288) {
				c[i] = (char) 32;
				continue;
			}
			if (c[i] > 65280 && c[i] < 65375)
				c[i] = (char) (c[i] - 65248);
		}
		return new String(c);
	}
	
	/**
	 * 将属性类型转化为attrId->attrName的映射
	 */
	public static SparseArray<String> propertyTypeMap(List<GoodsPropertTypeInfo> typeInfos){
		SparseArray<String> attrs = new SparseArray<String>();
		// pataId and pataValue are read as parallel lists, so a shorter pataValue throws
		// IndexOutOfBoundsException. A repeated id keeps the later name.
		for(int i=0;i<typeInfos.size();i++){
			ArrayList<Integer> ids = typeInfos.get(i).pataId;
			ArrayList<String> name = typeInfos.get(i).pataValue;
			for(int j=0;j<ids.size();j++){
				attrs.append(ids.get(j), name.get(j));
			}
		}
		return attrs;
	}
	
	public static String getAttrsByIds(String ids, SparseArray<String> attrMap){
		// Each part goes through Integer.parseInt, so an empty string or a non-numeric part throws
		// NumberFormatException.
		String[] attrs = ids.split(",");
		StringBuilder builder = new StringBuilder();
		for(String s : attrs){
			// An id missing from the map appends the text "null": "3,7" with only id 3 mapped
			// gives "<name of 3>,null".
			builder.append(attrMap.get(Integer.parseInt(s))).append(",");
		}
		if(builder.length()>0){
			builder.deleteCharAt(builder.length() - 1);
		}
		return builder.toString();
	}
	
	/**
	 *获取当前时间after天后的时间
	 *@return 返回时间类型 yyyy-MM-dd HH:mm
	 */
	public static String getDateAfter(int after) {
		Date date = new Date(); // 这里的Date和 Calendar默认的当前时间一致
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		// Adds whole calendar days in the default time zone; a negative count moves back in time.
		calendar.add(Calendar.DATE, after);
		date = calendar.getTime();
		SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return formater.format(date);
	}
	
	/**
	 * 点击位置不在EditText范围内时返回true，用于判断是否收起软键盘
	 * @param v
	 * @param event
	 * @return
	 */
	public static boolean isShouldHideInput(View v, MotionEvent event) {
		boolean hide = false;
		if (v != null && (v instanceof EditText)) {
			int[] leftTop = { 0, 0 };
			// 获取输入框当前的location位置
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			// The bounds are strict, so a touch exactly on the edge counts as outside and returns
			// true. A null or non-EditText view always returns false.
			if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
				// 保留点击EditText的事件
				hide = false;
			} else {
				hide = true;
			}
		}
		return hide;
	}

	

}
