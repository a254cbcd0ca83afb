/*
 * Response data for tutor application eligibility, with the user's contact details and a list of
 * Mentor_Private entries.
 */
package com.elbelix.xiaowan.mode;

import com.elbelix.xiaowan.vo.base.Callback;

import java.io.Serializable;
import java.util.ArrayList;

public class CheckCanApplyTutorCallBack extends Callback implements Serializable
{
	public int checkCanApplyTutor;
	public String phone;
	public String realName;
	public String wechartNo;
	public ArrayList<Mentor_Private> powerList;
}
