/*
 * Holds fixed float ratios for sizing images. Per their comments, most are width over height and
 * HOME_GROUP_FIRST_WIDTH_WEIGTH is a share of a width. HOME_DAILY_CHOICE_FIRST_IMG_RATIO is height
 * over width, so multiplying it by a width gives a height.
 */
package com.elbelix.xiaowan.utils;

public class ImgRatio {

	/**
	 * 首页banner宽高比
	 */
	public static final float HOME_BANNER_RATIO = 1.3913044f;
	/**
	 * 首页分组第一栏宽高比 头部
	 */
	public static final float HOME_GROUP_FIRST_RATIO = 1.4782609f;//340/230f;
	/**
	 * 首页分组第一栏左侧宽度比例 头部
	 */
	public static final float HOME_GROUP_FIRST_WIDTH_WEIGTH = 0.55737704f;//34.0/61f;
	/**
	 * 首页分组第二栏图片宽高比 中部
	 */
	public static final float HOME_GROUP_SECOND_RATIO = 2.45454545454545454545454545454545f;//270 / 110f;
	/**
	 * 首页分组第三栏图片宽高比 底部
	 */
	public static final float HOME_GROUP_THIRD_RATIO = 0.8f;
	
	public static final float HOME_LAND_AD_RATIO = 3.875f;
	
	public static final float HOME_DAILY_CHOICE_WEIGTH = 0.38333333f;
	
	public static final float HOME_DAILY_CHOICE_FIRST_IMG_RATIO =0.6388889f;// hei/wid
	
	public static final float SUBJECT_RATIO = 2.48f;
	
	public static final float TYPE_AD_RATIO = 3.28571428571428571429f;
}
