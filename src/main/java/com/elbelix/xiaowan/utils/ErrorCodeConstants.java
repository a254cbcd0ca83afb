/*
 * Holds the application's numeric error codes as public static Integer fields, grouped by hundreds
 * from 1xx up to 6xx.
 */
package com.elbelix.xiaowan.utils;

/**
 *
 * 应用程序错误码
 *
 */
public class ErrorCodeConstants {
	/**
	 * All codes are boxed Integers above 127, so comparing two of these objects with == can fail
	 * even when the values match. Use equals, or compare against an int so that the value is
	 * unboxed.
	 */
	public static Integer Error_Code_101 = 101;
	public static Integer Error_Code_102 = 102;
	public static Integer Error_Code_103 = 103;
	public static Integer Error_Code_104 = 104;
	public static Integer Error_Code_105 = 105;
	public static Integer Error_Code_106 = 106;
	public static Integer Error_Code_107 = 107;
	public static Integer Error_Code_108 = 108;
	public static Integer Error_Code_109 = 109;
	public static Integer Error_Code_200 = 200;
	public static Integer Error_Code_201 = 201;
	public static Integer Error_Code_202 = 202;
	public static Integer Error_Code_203 = 203;
	public static Integer Error_Code_204 = 204;
	public static Integer Error_Code_205 = 205;
	public static Integer Error_Code_206 = 206;
	public static Integer Error_Code_207 = 207;
	public static Integer Error_Code_208 = 208;
	public static Integer Error_Code_301 = 301;
	public static Integer Error_Code_302 = 302;
	public static Integer Error_Code_303 = 303;
	public static Integer Error_Code_304 = 304;
	public static Integer Error_Code_401 = 401;
	public static Integer Error_Code_402 = 402;
	public static Integer Error_Code_403 = 403;
	public static Integer Error_Code_501 = 501;
	public static Integer Error_Code_502 = 502;
	public static Integer Error_Code_602 = 601;
}
