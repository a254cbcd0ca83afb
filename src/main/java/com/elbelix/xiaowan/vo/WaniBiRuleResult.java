/*
 * Server response extending Callback that carries the coinRule text as a string.
 */
package com.elbelix.xiaowan.vo;

import com.elbelix.xiaowan.vo.base.Callback;

public class WaniBiRuleResult extends Callback{
    public String coinRule;//玩币规则
}
