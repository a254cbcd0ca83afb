/*
 * Full-screen page built from the done layout whose single button returns the user to the home
 * screen with the myInfo section requested.
 */
package com.elbelix.xiaowan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;

import com.elbelix.xiaowan.R;

public class AgentApplySuccessActivity extends Activity {
	private View goToCaffers;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_agent_done);
		// The layout's size alone would not fill the screen, so the window is stretched to match
		// the parent in both width and height.
		getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		goToCaffers = findViewById(R.id.go_to_my_bank);
		goToCaffers.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						HomeActivity.class);
				// HomeActivity reads fragment_show to pick which section to show.
				intent.putExtra("fragment_show", "myInfo");
				startActivity(intent);
				// Finishing removes this page from the back stack, so pressing back on the home
				// screen does not return here.
				finish();
			}
		});
	}
}
