/*
 * Plain bean of six text fields. id and isRead have setters only; icon, title, time and content
 * have both a getter and a setter.
 */
package com.elbelix.xiaowan.mode;

/**
 * A row of the message centre (At_Message).
 */
public class Md_At_Message
{
	/**
	 * Every field is a String, time and isRead included, so any parsing is left to the caller.
	 */
	private String id;
	private String icon;
	private String title;
	private String time;
	private String content;
	private String isRead;

	public void setId(String id)
	{
		this.id = id;
	}

	public String getIcon()
	{
		return icon;
	}

	public void setIcon(String icon)
	{
		this.icon = icon;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getTime()
	{
		return time;
	}

	public void setTime(String time)
	{
		this.time = time;
	}

	public String getContent()
	{
		return content;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public void setIsRead(String isRead)
	{
		this.isRead = isRead;
	}
}
