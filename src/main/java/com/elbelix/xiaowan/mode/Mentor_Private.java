/*
 * Serializable record with public id, type, name, icon and descript fields.
 */
package com.elbelix.xiaowan.mode;

import java.io.Serializable;

public class Mentor_Private implements Serializable
{
	public int id;
	public int type;
	public String name;
	public String icon;
	public String descript;
}
