/*
 * Bean of four strings, each with a getter and a setter. Amounts and dates stay as text, so
 * formatting and comparing them falls to the code that reads them.
 */
package com.elbelix.xiaowan.mode;

/**
 * One coupon the user owns (MyDiscountTicketActivity).
 */
public class Md_MyDiscountTicket
{
	private String priceline;
	private String cheepprice;
	/**
	 * beginTime and endTime are unparsed strings; comparing them as text gives the right order
	 * only if every value uses the same fixed-width format.
	 */
	private String beginTime;
	private String endTime;

	public String getPriceline()
	{
		return priceline;
	}

	public void setPriceline(String priceline)
	{
		this.priceline = priceline;
	}

	public String getCheepprice()
	{
		return cheepprice;
	}

	public void setCheepprice(String cheepprice)
	{
		this.cheepprice = cheepprice;
	}

	public String getBeginTime()
	{
		return beginTime;
	}

	public void setBeginTime(String beginTime)
	{
		this.beginTime = beginTime;
	}

	public String getEndTime()
	{
		return endTime;
	}

	public void setEndTime(String endTime)
	{
		this.endTime = endTime;
	}
}
