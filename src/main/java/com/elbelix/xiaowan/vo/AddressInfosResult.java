/*
 * Server response extending Callback that carries a receiveList of AddressInfo entries.
 */
package com.elbelix.xiaowan.vo;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.AddressInfo;

import java.util.ArrayList;

public class AddressInfosResult extends Callback{
	public ArrayList<AddressInfo> receiveList;
}
