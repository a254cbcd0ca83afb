/*
 * Server response extending Callback that carries a bclist of BankCard entries.
 */
package com.elbelix.xiaowan.vo;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.BankCard;

import java.util.ArrayList;

public class BanksResult extends Callback{
	public ArrayList<BankCard> bclist;
}
