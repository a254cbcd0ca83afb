/*
 * Four static methods that take a tag and a message; each body is empty, so a call has no effect.
 */
package com.elbelix.xiaowan.utils;

/**
 * 日志方法，当前不输出任何内容
 */
public class GDebug {

	public static void e(String tag, String msg) {
	}

	public static void w(String tag, String msg) {
	}

	public static void i(String tag, String msg) {
	}

	public static void v(String tag, String msg) {
	}
}
