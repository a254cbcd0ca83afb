/*
 * Server response extending Callback, carrying an int inviteid and an invitername string.
 */
package com.elbelix.xiaowan.vo;

import com.elbelix.xiaowan.vo.base.Callback;

public class QueryInvitorResult extends Callback{
    public int inviteid;
    public String invitername;
}
