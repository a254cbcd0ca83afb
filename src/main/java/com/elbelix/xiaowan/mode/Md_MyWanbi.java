/*
 * Text bean of one coin history row: a name, a creation time and a value, each with a getter and a
 * setter.
 */
package com.elbelix.xiaowan.mode;

/**
 * One row of the coin (wanbi) history; value is a signed integer as text.
 */
public class Md_MyWanbi
{
	private String srName;
	private String createTime;
	/**
	 * Kept as text, so code that sums values must parse it; for example, Integer.parseInt("-20")
	 * gives -20.
	 */
	private String value;

	public String getSrName()
	{
		return srName;
	}

	public void setSrName(String srName)
	{
		this.srName = srName;
	}

	public String getCreateTime()
	{
		return createTime;
	}

	public void setCreateTime(String createTime)
	{
		this.createTime = createTime;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}
}
