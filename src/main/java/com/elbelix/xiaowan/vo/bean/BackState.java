/*
 * Reply whose order list holds goods lists, and each goods entry carries a return status code.
 */
package com.elbelix.xiaowan.vo.bean;

import com.elbelix.xiaowan.vo.base.Callback;

import java.util.List;

public class BackState extends Callback {
	public List<Orders> Orderpro;

	public class Orders extends Callback {
		public List<Goods> lop;
	}

	public class Goods extends Callback {
		public int opbackstatus;
	}
}
