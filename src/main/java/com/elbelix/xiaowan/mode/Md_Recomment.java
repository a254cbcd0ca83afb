/*
 * Serializable holder for one RecResult, read and written through a getter and a setter.
 */
package com.elbelix.xiaowan.mode;

import com.elbelix.xiaowan.vo.home.RecResult;

import java.io.Serializable;

public class Md_Recomment implements Serializable
{
	private RecResult recResult;

	public RecResult getRecResult()
	{
		return recResult;
	}

	public void setRecResult(RecResult recResult)
	{
		this.recResult = recResult;
	}

}
