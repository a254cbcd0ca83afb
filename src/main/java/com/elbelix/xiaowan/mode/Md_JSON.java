/*
 * Serializable holder for one string named as JSON text; nothing parses it here.
 */
package com.elbelix.xiaowan.mode;

import java.io.Serializable;

public class Md_JSON implements Serializable
{
	String str_json;

	public String getStr_json()
	{
		return str_json;
	}

	public void setStr_json(String str_json)
	{
		this.str_json = str_json;
	}
	
	
}
