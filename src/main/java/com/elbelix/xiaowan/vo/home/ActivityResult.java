/*
 * Extends Callback with a single list of ActivityInfo named Activity, a type that ChoicenessResult
 * also holds.
 */
package com.elbelix.xiaowan.vo.home;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.home.bean.ActivityInfo;

import java.util.ArrayList;

public class ActivityResult extends Callback {
    public ArrayList<ActivityInfo> Activity;
}
