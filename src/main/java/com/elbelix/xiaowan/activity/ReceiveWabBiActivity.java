/*
 * Shows the points-earning rules for the rule type in the launching intent's "type" extra, which
 * defaults to 1. The request is sent once the layout is in place. The loading indicator is
 * dismissed on both success and failure, and a failure leaves the rules text unchanged.
 */
package com.elbelix.xiaowan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.net.ResponseHandler;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.vo.WaniBiRuleResult;

public class ReceiveWabBiActivity extends BaseTitleActivity {
  public static final String TAG = "ReceiveWabBiActivity";

  public static final String TYPE = "type";

  private TextView rules;

  private int type;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    type = getIntent().getIntExtra(TYPE, 1);
    setLeftImgEnable(View.VISIBLE);
    setTitleText("领积分");
    setContentViewWithTop(R.layout.activity_receive_wanbi);
    rules = (TextView) findViewById(R.id.rules);
    getWanbiRulesByType();
  }

  private void getWanbiRulesByType() {
    showLoading();
    ServerApi.getWaniBiRules(type, new ResponseHandler<WaniBiRuleResult>(this, WaniBiRuleResult.class) {

      @Override
      public void onSuccess(WaniBiRuleResult result) {
        dismissLoading();
        // Each slash followed by CR LF becomes one newline; CR LF pairs without the slash stay as
        // they are.
        rules.setText(result.coinRule.replaceAll("/\\r\\n", "\n"));
      }

      @Override
      public void onFailure(int errorCode) {
        dismissLoading();
      }
    });
  }

}
