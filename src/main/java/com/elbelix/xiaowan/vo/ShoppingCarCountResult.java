/*
 * Server response extending Callback that carries a single int cartprocount.
 */
package com.elbelix.xiaowan.vo;

import com.elbelix.xiaowan.vo.base.Callback;

public class ShoppingCarCountResult extends Callback{
    public int cartprocount;
}
