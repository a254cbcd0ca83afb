/*
 * Shows a bottom sheet with two choices whose labels and reported values depend on flag. An empty
 * flag gives the return/exchange service choice, and any other value gives the brand owner/agent
 * choice. Tapping a row shows its icon, hides the other one and reports the label and a type to
 * the listener if one is set. The dialog stays open after a tap. flag must be non-null, since it
 * is compared with equals.
 */
package com.elbelix.xiaowan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.utils.Utils;

public class ChoiceServiceDialog extends Dialog implements android.view.View.OnClickListener {

    private TextView title;
    private TextView tv_return;
    private TextView tv_changge;

    private View returnGoods;
    private View change;
    private ImageView img1;
    private ImageView img2;
    private Context mContext;
    private OnChoiceServiceListner mServiceListner;
    /**
     * An empty string selects service mode; any other value selects the owner/agent mode. The same
     * check is repeated in onCreate and onClick.
     */
    private String flag;

    public ChoiceServiceDialog(Context context, String flag) {
        super(context);
        mContext = context;
        this.flag = flag;
    }

    public OnChoiceServiceListner getServiceListner() {
        return mServiceListner;
    }

    public void setServiceListner(OnChoiceServiceListner mServiceListner) {
        this.mServiceListner = mServiceListner;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_service_choice);
        getWindow().setWindowAnimations(R.style.AnimationDialog);
        title = (TextView) findViewById(R.id.title);
        tv_return = (TextView) findViewById(R.id.tv_return);
        tv_changge = (TextView) findViewById(R.id.tv_changge);
        img1 = (ImageView) findViewById(R.id.icon1);
        img2 = (ImageView) findViewById(R.id.icon2);
        // The same two rows and ids serve both modes; only the texts change.
        if (flag.equals("")) {
            title.setText("服务");
            tv_return.setText("退货");
            tv_changge.setText("换货");
        } else {
            title.setText("性质选择");
            tv_return.setText("品牌持有者");
            tv_changge.setText("品牌代理商");
        }

        returnGoods = findViewById(R.id.return_goods);
        change = findViewById(R.id.change);
        returnGoods.setOnClickListener(this);
        change.setOnClickListener(this);
        Utils.setDialogAttributes((Activity) mContext, ChoiceServiceDialog.this, 1f, 0, Gravity.BOTTOM);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_goods:
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.GONE);
                // Without a listener, a tap only moves the icon.
                if (mServiceListner != null) {
                    // Service mode reports type 1 for return. The other mode reports type 5 for
                    // both rows, so in that mode a listener can tell the rows apart only by
                    // serviceName.
                    if (flag.equals("")) {
                        mServiceListner.onChoiceService("退货", 1);
                    } else {
                        mServiceListner.onChoiceService("品牌持有者", 5);
                    }

                }
                break;
            case R.id.change:
                img1.setVisibility(View.GONE);
                img2.setVisibility(View.VISIBLE);
                if (mServiceListner != null) {
                    if (flag.equals("")) {
                        // Exchange is type 2 in service mode.
                        mServiceListner.onChoiceService("换货", 2);
                    } else {
                        mServiceListner.onChoiceService("品牌代理商", 5);
                    }

                }
                break;
        }
    }

    /**
     * serviceName is the label shown on the tapped row, and serviceType is 1 or 2 in service mode
     * and 5 otherwise.
     */
    public interface OnChoiceServiceListner {
        void onChoiceService(String serviceName, int serviceType);
    }
}
