/*
 * Holds the display data for one store: main image, name, address, type, distance, phone,
 * coordinates and three more images. Every value, coordinates included, is kept as a String and
 * passed through plain getters and setters.
 */
package com.elbelix.xiaowan.mode;

public class Md_Location
{
	private String iv_store_main;
	private String tv_store_name;// 店铺名称
	private String tv_store_adress;// 店铺地址

	/**
	 * Latitude and longitude are strings, so callers must parse them before any numeric use such
	 * as distance or map placement.
	 */
	private String latitude;
	private String longitude;
	
	/**
	 * The capitalised field name differs from its parameter, so setShopLeftImg assigns without
	 * using this.
	 */
	private String ShopLeftImg;
	private String shopMiddleImg;
	private String shopRightImg;
	
	private String tv_store_type;
	/**
	 * Distance arrives as ready-made text; nothing in this class works it out from the
	 * coordinates.
	 */
	private String tv_store_distance;// 距离
	
	private String phone;
	public String getPhone()
	{
		return phone;
	}

	public void setPhone(String phone)
	{
		this.phone = phone;
	}
	public String getShopLeftImg()
	{
		return ShopLeftImg;
	}

	public void setShopLeftImg(String shopLeftImg)
	{
		ShopLeftImg = shopLeftImg;
	}

	public String getShopMiddleImg()
	{
		return shopMiddleImg;
	}

	public void setShopMiddleImg(String shopMiddleImg)
	{
		this.shopMiddleImg = shopMiddleImg;
	}

	public String getShopRightImg()
	{
		return shopRightImg;
	}

	public void setShopRightImg(String shopRightImg)
	{
		this.shopRightImg = shopRightImg;
	}

	public String getLatitude()
	{
		return latitude;
	}

	public void setLatitude(String latitude)
	{
		this.latitude = latitude;
	}

	public String getLongitude()
	{
		return longitude;
	}

	public void setLongitude(String longitude)
	{
		this.longitude = longitude;
	}

	public String getIv_store_main()
	{
		return iv_store_main;
	}

	public void setIv_store_main(String iv_store_main)
	{
		this.iv_store_main = iv_store_main;
	}

	public String getTv_store_name()
	{
		return tv_store_name;
	}

	public void setTv_store_name(String tv_store_name)
	{
		this.tv_store_name = tv_store_name;
	}

	public String getTv_store_adress()
	{
		return tv_store_adress;
	}

	public void setTv_store_adress(String tv_store_adress)
	{
		this.tv_store_adress = tv_store_adress;
	}

	public String getTv_store_type()
	{
		return tv_store_type;
	}

	public void setTv_store_type(String tv_store_type)
	{
		this.tv_store_type = tv_store_type;
	}

	public String getTv_store_distance()
	{
		return tv_store_distance;
	}

	public void setTv_store_distance(String tv_store_distance)
	{
		this.tv_store_distance = tv_store_distance;
	}
}
