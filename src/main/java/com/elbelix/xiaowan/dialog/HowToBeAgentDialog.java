/*
 * Shows a centered dialog whose confirm button closes it and whose rules link opens
 * AgentApplyRulesActivity. The rules link also sets bl13 on the fifth fragment of the hosting
 * activity. The context must therefore be a HomeActivity whose mFragments[4] is a MyInfoFragment,
 * or the casts throw.
 */
package com.elbelix.xiaowan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.AgentApplyRulesActivity;
import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.fragment.home.MyInfoFragment;
import com.elbelix.xiaowan.utils.Utils;

public class HowToBeAgentDialog extends Dialog{

	private Context mContext;
	private View view;
	public static final String TAg = "CoinRulesDialog";
	private View agentRules;
	private View confirm;
	
	public HowToBeAgentDialog(Context context) {
		super(context);
		mContext = context;
		// Inflated in the constructor, so the buttons can be looked up before onCreate attaches
		// the layout.
		view = View.inflate(context, R.layout.dialog_to_be_agent, null);
		agentRules = view.findViewById(R.id.agent_rules);
		confirm = view.findViewById(R.id.confirm);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(view);
		Utils.setDialogAttributes((Activity) mContext,this, 0.8f, 0f,
				Gravity.CENTER);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		confirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		agentRules.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The dialog stays open while the rules activity starts.
				mContext.startActivity(new Intent(mContext,AgentApplyRulesActivity.class));
				((MyInfoFragment)((HomeActivity)mContext).mFragments[4]).bl13 = true;
			}
		});
	}
	
}
