/*
 * Login result that extends Callback with the user's ids, profile, balance, invite code and device
 * id.
 */
package com.elbelix.xiaowan.vo.login;

import com.elbelix.xiaowan.vo.base.Callback;

public class LoginCallback extends Callback {
	public int uId;
	public int usellerid;
	public String unickname;// 用户昵称
	public String headerurl;// 用户头像
	public int gender;// 性别 默认1男，2女
	public int getwanleast;// 挖劵余额
	public String inviteCode;
	public String imei;
}
