/*
 * Serializable server response extending Callback that carries one UserInfo in Users.
 */
package com.elbelix.xiaowan.vo;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.UserInfo;

import java.io.Serializable;

public class UserInfoResult extends Callback implements Serializable {
	public UserInfo Users;
}
