/*
 * Shows a centered dialog with the rules for paying with points, built from a CoinRulesInfo, and
 * closes when the acknowledge button is tapped. The view is inflated and its text views bound in
 * the constructor, not in onCreate. That lets setCoinRulesInfo or setData fill in the text before
 * the dialog is first shown.
 */
package com.elbelix.xiaowan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.utils.GDebug;
import com.elbelix.xiaowan.utils.Utils;
import com.elbelix.xiaowan.vo.bean.CoinRulesInfo;

public class CoinRulesDialog extends Dialog {
    private Context mContext;
    public static final String TAg = "CoinRulesDialog";
    private View view;
    private TextView conditionDescribe;
    private TextView countDescribe;
    private View knowBtn;

    public CoinRulesDialog(Context context) {
        super(context);
        mContext = context;
        view = View.inflate(context, R.layout.dialog_coin_rules, null);
        conditionDescribe = (TextView) view.findViewById(R.id.condition_describe);
        countDescribe = (TextView) view.findViewById(R.id.use_count_describe);
        knowBtn = view.findViewById(R.id.know_btn);

    }

    /**
     * A null info leaves the text unchanged. coinpercent is a fraction shown as a percentage
     * through double math, so 0.5 is displayed as 50.0%.
     */
    public void setCoinRulesInfo(CoinRulesInfo mCoinRulesInfo){
        String textCondition;
        String textUseCount;
        if(mCoinRulesInfo != null){
            textCondition = "1.拥有积分数量大于" + mCoinRulesInfo.coincoinleastcount + "个"+"(含);\n"+
                                                    "积分支付数量不得超过每笔订单应付金额的"+ mCoinRulesInfo.coinpercent * 100.0+"%;" ;
            textUseCount = "1.1个积分抵" + mCoinRulesInfo.coinchangemoney + "元";
            GDebug.e(TAg,"textCondition: " + textCondition);
            setData(textCondition,textUseCount);
        }
    }


    /**
     * Sets both lines directly. This is usable with custom text, not just text from
     * setCoinRulesInfo.
     */
    public void setData(String textCondition,String textUseCount){

        conditionDescribe.setText(textCondition);
        countDescribe.setText(textUseCount);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Uses the view inflated in the constructor, so text set earlier is kept.
        setContentView(view);
        knowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Utils.setDialogAttributes((Activity) mContext, CoinRulesDialog.this, 0.8f, 0, Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

}
