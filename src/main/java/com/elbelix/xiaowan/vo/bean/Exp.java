/*
 * One courier company entry with id, name, code and integer enable and support flags.
 */
package com.elbelix.xiaowan.vo.bean;

import com.elbelix.xiaowan.vo.base.Callback;

/**
 * 物流信息
 */
public class Exp extends Callback {
	public int expId;// 物流id
    public String expName;
    public String expCode;
    public int isEnabled;
    public int isSupport;
}
