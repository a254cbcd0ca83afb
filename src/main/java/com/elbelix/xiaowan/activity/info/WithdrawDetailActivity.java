/*
 * Read-only screen that shows one withdrawal passed in through extras: the bank name with the
 * card's last four digits, the date and the amount. Its OK button closes the screen.
 */
package com.elbelix.xiaowan.activity.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;

/**
 * 提现详情
 */
public class WithdrawDetailActivity extends BaseTitleActivity implements
		View.OnClickListener {

	public static final String EXTRA_CARD = "extra_card";
	public static final String EXTRA_DATE = "extra_date";
	public static final String EXTRA_TYPE = "extra_type";
	public static final String EXTRA_MONEY = "extra_money";
	
	private TextView withdrawalBankNO, withdrawalCount, withdrawalDate, withdrawalType;
	private TextView ok;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLeftImgEnable(View.VISIBLE);
		setTitleText("提现详情");
		setContentViewWithTop(R.layout.activity_withdraw_detail);
		Intent intent = getIntent();
		
		withdrawalBankNO = (TextView) findViewById(R.id.withdrawal_bank);
		withdrawalCount = (TextView) findViewById(R.id.withdrawal_count);
		withdrawalDate = (TextView) findViewById(R.id.withdrawal_date);
		ok = (TextView) findViewById(R.id.ok);
		ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		
		String cartNo = intent.getStringExtra(EXTRA_CARD);
		String bankName = intent.getStringExtra(EXTRA_TYPE);
		// The card extra must be present and at least four characters long. For card "6222001234"
		// and bank name "Bank", the text is "Bank(1234)".
		withdrawalBankNO.setText(bankName+"("+cartNo.substring(cartNo.length()-4)+")");
		withdrawalDate.setText(intent.getStringExtra(EXTRA_DATE));
		// The amount text passes through myTool.score before the ¥ sign is put in front of it.
		withdrawalCount.setText("¥"+myTool.score(intent.getStringExtra(EXTRA_MONEY)));
	}


	@Override
	protected void onStop() {
		super.onStop();
		mContext.finish();
	}
}
