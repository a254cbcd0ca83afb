/*
 * Shipment tracking reply: carrier and tracking codes, success flag, reason, logo, state and a
 * list of TracesBean events. Gson matches these capitalised field names to JSON keys exactly.
 */
package com.elbelix.xiaowan.vo.bean;

import com.elbelix.xiaowan.vo.base.Callback;

import java.util.ArrayList;

public class LogisticsInfo extends Callback {
	public String EBusinessID;
	public String ShipperCode;
	public String LogisticCode;
	public boolean Success;
	public String Reason;
	public String ShipperLogo;
	public int State;

	public ArrayList<TracesBean> Traces;

}
