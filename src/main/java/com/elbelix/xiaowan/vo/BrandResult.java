/*
 * Server response extending Callback that carries a bralist of BrandInfo entries.
 */
package com.elbelix.xiaowan.vo;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.BrandInfo;

import java.util.ArrayList;

public class BrandResult extends Callback{
	public ArrayList<BrandInfo> bralist;
}
