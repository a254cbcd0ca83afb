/*
 * Server response extending Callback that carries a single CoinRulesInfo as coinrule.
 */
package com.elbelix.xiaowan.vo;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.CoinRulesInfo;

public class CoinRuleResult extends Callback{
    public CoinRulesInfo coinrule;
}
