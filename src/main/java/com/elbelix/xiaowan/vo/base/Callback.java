/*
 * Holds the status, error code, page URL and title of a server JSON reply; many reply types extend
 * it.
 */
package com.elbelix.xiaowan.vo.base;

import com.google.gson.Gson;

/**
 * Notes:解释服务器返回的json数据 所有状态都是1表示 成功，2表示失败。
 */
public class Callback {

	public static int SUCCESS = 1;
	public static int FAILED = 2;

	/**
	 * {"status":1,"errorCode":0,"HtmlUrl":""}
	 */
	/**
	 * 返回状态 1:成功。 2：失败。
	 */
	public int status;
	/**
	 * 错误代码
	 */
	public int errorCode;
	public String HtmlUrl;
	public String activityProTitle;


	/**
	 * Gson builds a new instance from the JSON text, and fields missing from the JSON keep their
	 * Java defaults, so status stays 0.
	 */
	public static Callback parse(String result) {
		return new Gson().fromJson(result, Callback.class);
	}
}
