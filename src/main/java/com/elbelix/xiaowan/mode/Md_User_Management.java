/*
 * Three-string bean for a team member row: avatar, name and time, each readable and writable.
 */
package com.elbelix.xiaowan.mode;

/**
 * A member of the user's team (At_User_Management).
 */
public class Md_User_Management
{
	/**
	 * The avatar is stored as text and left to the list code to load.
	 */
	private String headImg;
	private String name;
	private String time;

	public String getHeadImg()
	{
		return headImg;
	}

	public void setHeadImg(String headImg)
	{
		this.headImg = headImg;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getTime()
	{
		return time;
	}

	public void setTime(String time)
	{
		this.time = time;
	}
}
