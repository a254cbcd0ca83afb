/*
 * Serializable holder for one HomeAdResult; getadResult_json and setadResult_json read and write
 * the object itself.
 */
package com.elbelix.xiaowan.mode;

import com.elbelix.xiaowan.vo.home.HomeAdResult;

import java.io.Serializable;

public class Md_requestAdv implements Serializable
{
	private HomeAdResult adResult;

	public HomeAdResult getadResult_json()
	{
		return adResult;
	}

	public void setadResult_json(HomeAdResult adResult)
	{
		this.adResult = adResult;
	}
}
