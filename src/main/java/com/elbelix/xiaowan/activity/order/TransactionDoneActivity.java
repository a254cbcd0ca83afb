/*
 * Shows the payment-success screen with two exits. One opens HomeActivity with a "fragment_show"
 * extra of "type", the other opens MyOrderActivity. onCreate wires both buttons to this activity's
 * onClick, and either choice also finishes this screen.
 */
package com.elbelix.xiaowan.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;

/**
 * 交易完成
 */
public class TransactionDoneActivity extends BaseTitleActivity {
	public static final String TAG = "TransactionDoneActivity";
	public static final String EXTRA_GOODS = "extra_goods";

	private View comment;
	private View queryOrder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLeftImgEnable(View.VISIBLE);
		setTitleText("付款成功");
		setContentViewWithTop(R.layout.activity_transaction_done);
		comment = findViewById(R.id.comment);
		queryOrder = findViewById(R.id.query_order);
		comment.setOnClickListener(this);
		queryOrder.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.comment: // 回到首页的分类页
			Intent intent_type = new Intent(TransactionDoneActivity.this,
					HomeActivity.class);
			intent_type.putExtra("fragment_show", "type");
			startActivity(intent_type);
			// Finishing here drops the success screen from the back stack, so Back from the next
			// screen does not return to it.
			finish();
			break;
		case R.id.query_order: // 查看订单
			startActivity(new Intent(TransactionDoneActivity.this,
					MyOrderActivity.class));
			finish();
			break;

		default:
			break;
		}
	}

}
