/*
 * Shows the registration-success screen without a title bar. All its content comes from
 * myTool.resrogressDialog, which receives a URL built from the stored HtmlUrl plus a uId query,
 * and a message with the stored getwanleast points value; values missing from preferences become
 * empty strings.
 */
package com.elbelix.xiaowan.activity;

import android.os.Bundle;
import android.view.View;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;

//注册成功
public class At_resight_alert extends BaseTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarEnable(View.GONE);
        setContentViewWithTop(R.layout.at_resight_alert);
        myTool.resrogressDialog("res", XiaoWanApp.pf.getString("HtmlUrl","")+"?uId="+XiaoWanApp.pf.getString("userId",""),"注册成功，赠送您"+XiaoWanApp.pf.getString("getwanleast","")+"个积分","开启购物之旅","领取新人礼包",mContext);
    }
}
