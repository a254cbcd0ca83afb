/*
 * Loads and shows the application rules: on creation it sets up the titled screen and shows a
 * loading indicator, then asks the server for the rules. On success it fills the rules text view
 * from the sellerRule field. On failure it only hides the indicator.
 */
package com.elbelix.xiaowan.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.view.View;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.net.ResponseHandler;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.vo.AgentResult;

public class AgentApplyRulesActivity extends BaseTitleActivity {

	private TextView rules;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleText("亲友申请规则");
		setLeftImgEnable(View.VISIBLE);
		setContentViewWithTop(R.layout.activity_receive_wanbi);
		rules = (TextView) findViewById(R.id.rules);
		getAgentRules();
	}

	private void getAgentRules() {
		showLoading();
		ServerApi.getWanBiRules(new ResponseHandler<AgentResult>(this,
				AgentResult.class) {
			@Override
			public void onSuccess(AgentResult result) {
				dismissLoading();
				// The regex matches a slash followed by a carriage return and line feed, and each
				// match becomes a single newline.
				rules
						.setText(result.sellerRule
								.replaceAll("/\\r\\n", "\n"));
			}

			@Override
			public void onFailure(int errorCode) {
				dismissLoading();
			}
		});
	}

}
