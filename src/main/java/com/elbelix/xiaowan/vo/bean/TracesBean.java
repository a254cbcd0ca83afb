/*
 * One tracking event inside LogisticsInfo: accept time, station text and remark.
 */
package com.elbelix.xiaowan.vo.bean;

public class TracesBean {
	public String AcceptTime;
	public String AcceptStation;
	public String Remark;
}
