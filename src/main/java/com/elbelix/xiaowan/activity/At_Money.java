/*
 * Shows a static screen: a back image, a title and the at_money layout, with no data loading or
 * click handling.
 */
package com.elbelix.xiaowan.activity;

import android.os.Bundle;
import android.view.View;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;

public class At_Money extends BaseTitleActivity {

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setLeftImgEnable(View.VISIBLE);
        setTitleText("抢购信息");
        setContentViewWithTop(R.layout.at_money);
	}

}
