/*
 * Reply wrapper whose expressList holds the available courier entries.
 */
package com.elbelix.xiaowan.vo.bean;

import com.elbelix.xiaowan.vo.base.Callback;

import java.util.List;

/**
 * 物流信息
 */
public class ExpBeans extends Callback {
	public List<Exp> expressList;
}
