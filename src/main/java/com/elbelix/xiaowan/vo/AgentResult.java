/*
 * Server response extending Callback that carries the sellerRule text as a string.
 */
package com.elbelix.xiaowan.vo;

import com.elbelix.xiaowan.vo.base.Callback;

public class AgentResult extends Callback{

	public String sellerRule;
}
