/*
 * Server response extending Callback that carries a single int isCollection.
 */
package com.elbelix.xiaowan.vo;

import com.elbelix.xiaowan.vo.base.Callback;

public class IsCollectedResult extends Callback{
    public int isCollection;
}
