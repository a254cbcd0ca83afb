/*
 * Serializable server response extending Callback, carrying an int checkIsSeller flag and a
 * powerList of Mentor_Private entries.
 */
package com.elbelix.xiaowan.vo;

import com.elbelix.xiaowan.mode.Mentor_Private;
import com.elbelix.xiaowan.vo.base.Callback;

import java.io.Serializable;
import java.util.ArrayList;

public class BecomAgentResult extends Callback implements Serializable{
    public int checkIsSeller;
    public ArrayList<Mentor_Private> powerList;
}
