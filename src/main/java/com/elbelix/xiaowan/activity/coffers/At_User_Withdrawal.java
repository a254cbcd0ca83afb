/*
 * Lets a user withdraw their balance to a saved bank, Alipay or WeChat account. onCreate builds
 * the screen, then getBankCard posts the user id, fills ls_user_withdrawal, preselects the first
 * entry and refreshes the dropdown adapter. Picking a row in the popup list does the same as that
 * preselection: it sets the shared str_type, str_account and currentName fields and the tv_account
 * label. On submit, flag checks the label and the amount, then addWithdrawals posts those fields
 * and, on success, notifies MyCoffersActivity and opens the detail screen. Adding a new account
 * starts another screen with request code 1, and its return triggers a reload.
 */
package com.elbelix.xiaowan.activity.coffers;

import com.elbelix.xiaowan.Constant;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.activity.info.WithdrawDetailActivity;
import com.elbelix.xiaowan.mode.Md_My_Withdrawal;
import com.elbelix.xiaowan.tools.SlideAni;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.elbelix.xiaowan.utils.Utils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户提现
 */
public class At_User_Withdrawal extends BaseTitleActivity {

    private TextView tv_balance, tv_account;
    private EditText tv_withdrawal_money;
    private TextView submint_btn;
    private TextView add_new_draw_way;
    private LinearLayout lin_account;
    private ImageView img_down;
    private PopupWindow popupWindow;
    private ListView lv_pop_account;
    private View popView;
    private Ad_User_Withdrawal ad_user_withdrawal;
    /**
     * Trimmed amount text captured by flag, sent as the money parameter and forwarded to the
     * detail screen.
     */
    private String str_count;
    private Intent intent;
    private ToastUtils toastUtils = new ToastUtils();
    /**
     * Type code ("1" bank, "2" 支付宝, "3" 微信) and raw, unmasked account number of the selected
     * entry. Both stay null until getBankCard preselects an entry or the user picks a row, and
     * they are posted as type and cardNo.
     */
    private String str_type = null;
    private String str_account = null;

    /**
     * Accounts from the last successful getBankCard. The adapter reads this list, and so does the
     * empty check before the popup opens.
     */
    private ArrayList<Md_My_Withdrawal> ls_user_withdrawal = new ArrayList<>();

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setLeftImgRes(R.drawable.left_back);
        setLeftImgEnable(View.VISIBLE);
        setTitleText("用户提现");
        intent = new Intent();
        // Gives popupWindow a non-null value early; init replaces it with a popup that holds
        // popView.
        popupWindow = new PopupWindow();
        setContentViewWithTop(R.layout.activity_user_withdrawal);

        // init must run before getBankCard, because the response handler writes into tv_account
        // and notifies ad_user_withdrawal.
        init();
        getBankCard();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes only from the add_new_draw_way click. The list is reloaded whatever
        // the result code is, so a newly added account appears.
        switch (requestCode){
            case 1:
                getBankCard();
                break;
        }
    }

    public void init() {
        popView = LayoutInflater.from(mContext).inflate(R.layout.pop_withdrawal_account, null);
        lv_pop_account = (ListView) popView.findViewById(R.id.lv_pop_account);
        tv_balance = (TextView) findViewById(R.id.tv_balance);
        tv_account = (TextView) findViewById(R.id.tv_account);
        tv_withdrawal_money = (EditText) findViewById(R.id.tv_withdrawal_money);
        submint_btn = (TextView) findViewById(R.id.submint_btn);
        add_new_draw_way = (TextView) findViewById(R.id.add_new_draw_way);
        lin_account = (LinearLayout) findViewById(R.id.lin_account);
        img_down = (ImageView) findViewById(R.id.img_down);

        ad_user_withdrawal = new Ad_User_Withdrawal();
        lv_pop_account.setAdapter(ad_user_withdrawal);

        // Shows the "extra_money" extra through myTool.score with a ¥ prefix, both as the balance
        // and as the amount field's hint.
        tv_balance.setText("¥" + myTool.score(getIntent().getStringExtra("extra_money")));
        tv_withdrawal_money.setHint("¥" + myTool.score(getIntent().getStringExtra("extra_money")));
        // The width is tv_account's measured width, which may not be known yet in onCreate;
        // initPopuptWindow reads it again each time the popup opens.
        popupWindow = new PopupWindow(popView, tv_account.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

        submint_btn.setOnClickListener(this);
        lin_account.setOnClickListener(this);
        add_new_draw_way.setOnClickListener(this);
    }

    /**
     * Display name of the selected method (bank name, 支付宝 or 微信), passed to the detail screen as
     * extra_type.
     */
    private String currentName;
    /**
     * Writes the preselected account's label into tv_account; an empty bankNo leaves the previous
     * label in place.
     */
    private void setWithDrawalAccount(String type_name, String bankNo){
        // For 16–19 characters, every index up to length-5 becomes '*' and the last four are kept;
        // the stars are then stripped, so only the last four digits show, in full-width
        // parentheses. Example: a 16-digit number ending 1234 masks indexes 0–11 and becomes
        // type_name + "（1234）".
        if (!TextUtils.isEmpty(bankNo) && bankNo.length() >= 16 && bankNo.length() <= 19) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bankNo.length(); i++) {
                char c = bankNo.charAt(i);
                if (i >= 0 && i <= bankNo.length() - 5) {
                    sb.append("*");
                } else {
                    sb.append(c);
                }
            }
            tv_account.setText(type_name + "（" + sb.toString().replace("*","").trim() + "）");
        } else if (!TextUtils.isEmpty(bankNo)) {
            tv_account.setText(type_name + bankNo);
        }
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.lin_account:
                // There is nothing to choose until getBankCard has loaded at least one account.
                if (ls_user_withdrawal.size() == 0){
                    toastUtils.show(mContext,"请添加提现方式");
                    return;
                }
                // The same row toggles the dropdown open and closed.
                if (popupWindow != null && popupWindow.isShowing()) {
                    closePopupWindow();
                } else {
                    initPopuptWindow();
                }
                break;
            case R.id.submint_btn:
                // Hides the keyboard opened by the amount field before validating and posting.
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(tv_withdrawal_money.getWindowToken(),0);
                if (flag()){
                    showLoading();
                    addWithdrawals();
                }
                break;
            case R.id.add_new_draw_way:
                 // Request code 1 must match the case in onActivityResult that reloads the
                 // accounts.
                 Intent intent = new Intent(this, At_My_Wthdrawal_Way.class);
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * Returns true only when tv_account has a label and the trimmed amount is non-empty, and
     * toasts the first missing item. It also stores the amount in str_count for addWithdrawals.
     * Only emptiness is checked here.
     */
    private boolean flag(){
        boolean flag = false;
        str_count = tv_withdrawal_money.getText().toString().trim();
        String account = tv_account.getText().toString();
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(mContext, "请选择提现账号", Toast.LENGTH_LONG).show();
        }else if (TextUtils.isEmpty(str_count)) {
            Toast.makeText(mContext, "请输入提现额", Toast.LENGTH_LONG).show();
        }else{
            flag = true;
        }
        return flag;
    }

    protected void initPopuptWindow() {
        // The width is read again here, because tv_account has been laid out by the time the user
        // taps it.
        popupWindow.setContentView(popView);
        popupWindow.setWidth(tv_account.getMeasuredWidth());
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside the popup dismiss it and lets
        // popView receive key events.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popView.setFocusableInTouchMode(true);
        popupWindow.setAnimationStyle(0);
        // Back closes the popup through closePopupWindow, so the arrow icon is reset too;
        // returning false leaves the key event unconsumed.
        popView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && popupWindow != null) {
                    closePopupWindow();
                }
                return false;
            }
        });
        // A touch that reaches popView itself closes the popup; returning false does not consume
        // it.
        popView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closePopupWindow();
                return false;
            }
        });

        // A 200 ms slide animation sized to popView's measured height; true is passed when opening
        // and false in closePopupWindow.
        SlideAni slideAni = new SlideAni(popView, popView.getMeasuredHeight(), true);
        slideAni.setDuration(200);
        popView.startAnimation(slideAni);
        // The arrow points up while the list is shown; closePopupWindow sets it back to down.
        img_down.setImageDrawable(getResources().getDrawable(R.drawable.arg_up));
        popupWindow.showAsDropDown(tv_account);
    }

    /**
     * Back key, touch and row pick all close through here, so the animation and the arrow stay in
     * step with the popup.
     */
    private void closePopupWindow() {
        SlideAni slideAni = new SlideAni(popView, popView.getMeasuredHeight(), false);
        slideAni.setDuration(200);
        popView.startAnimation(slideAni);
        popupWindow.dismiss();
        img_down.setImageDrawable(getResources().getDrawable(R.drawable.arg_down));
    }

    /**
     * 添加提现
     */
    private void addWithdrawals() {
        // Posts the user id from XiaoWanApp.pf plus str_type, str_account and str_count. Those
        // come from the current selection and from flag, so flag must run first.
        HttpUtils utils = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("uId", XiaoWanApp.pf.getString("userId", ""));
        params.addBodyParameter("type", str_type);
        params.addBodyParameter("cardNo", str_account);
        params.addBodyParameter("money", str_count);

        utils.send(HttpRequest.HttpMethod.POST, Constant.SERVER_ADDRESS + "/withdrawals/addWithdrawals.do", params, new RequestCallBack<String>() {
            @Override
            @TargetApi(17)
            public void onFailure(HttpException arg0, String arg1) {
                // isDestroyed needs API 17, hence @TargetApi. Callbacks that arrive after the
                // screen has closed return without touching any views.
                if(mContext.isFinishing() || mContext.isDestroyed()){
                    return;
                }
                // The loading view shown in onClick is dismissed on every outcome unless the
                // activity is already finishing.
                dismissLoading();
                myTool.judgeConnect(mContext, arg1);
            }

            @Override
            @TargetApi(17)
            public void onSuccess(ResponseInfo<String> arg0) {
                if(mContext.isFinishing() || mContext.isDestroyed()){
                    return;
                }
                dismissLoading();
                // An empty body ends the request here with no message to the user.
                if (arg0.result.equals("")) {
                    return;
                }

                try {
                    JSONObject obj = new JSONObject(arg0.result);
                    if (obj.getInt("status") == 1) {
                        // Message 110 goes to MyCoffersActivity's static handler before this
                        // screen closes.
                        MyCoffersActivity.handler.sendEmptyMessage(110);

                        Intent intent1 = new Intent(getApplicationContext(),
                                WithdrawDetailActivity.class);
                        intent1.putExtra("extra_type", currentName);
                        intent1.putExtra("extra_card", str_account);
                        intent1.putExtra("extra_money", str_count);
                        // The detail screen gets the method name, the raw card number, the amount
                        // as typed and a date seven days ahead from Utils.getDateAfter(7).
                        intent1.putExtra("extra_date", Utils.getDateAfter(7));
                        startActivity(intent1);
                        finish();
                    } else {
                        // A status other than 1 hands errorCode to myTool.error; if that key is
                        // missing, JSONException is thrown and handled below.
                        myTool.error(mContext, obj.getInt("errorCode"), null, 0);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unparseable JSON or a missing field ends in myTool.jieXiError.
                    myTool.jieXiError(mContext);
                }
            }

        });
    }

    /**
     * 获取提现账号
     */
    public void getBankCard() {
        // Cancels the request held in cancleHttp, so a reload from onActivityResult is not
        // overwritten by an older response.
        if(cancleHttp != null){
            cancleHttp.cancel();
        }
        HttpUtils utils = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("uId", XiaoWanApp.pf.getString("userId", ""));
        cancleHttp = utils.send(HttpRequest.HttpMethod.POST, Constant.SERVER_ADDRESS + "/bankCard/getBankCard.do", params, new RequestCallBack<String>() {
            @Override
            @TargetApi(17)
            public void onFailure(HttpException arg0, String arg1) {
                if(mContext.isFinishing() || mContext.isDestroyed()){
                    return;
                }
                // Unlike addWithdrawals, no loading view is involved here.
                myTool.judgeConnect(mContext, arg1);
            }

            @Override
            @TargetApi(17)
            public void onSuccess(ResponseInfo<String> arg0) {
                if(mContext.isFinishing() || mContext.isDestroyed()){
                    return;
                }
                if (arg0.result.equals("")) {
                    return;
                }

                try {
                    JSONObject obj = new JSONObject(arg0.result);
                    if (obj.getInt("status") == 1) {
                        // The list is cleared only on status 1, so a failed reload keeps the
                        // previous accounts.
                        ls_user_withdrawal.clear();
                        JSONArray array = obj.getJSONArray("bclist");
                        // An empty bclist leaves the list empty and returns before the label, the
                        // selection or the adapter are updated.
                        if (array.length() == 0) {
                            return;
                        }
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject wob = array.getJSONObject(i);
                            Md_My_Withdrawal md_my_withdrawal = new Md_My_Withdrawal();
                            // Each entry needs all five keys; one missing key makes getString
                            // throw and aborts the whole parse.
                            md_my_withdrawal.setBank_logo(wob.getString("bankLogo"));
                            md_my_withdrawal.setBank_name(wob.getString("bankAccountname"));
                            md_my_withdrawal.setBank_num(wob.getString("cardNo"));
                            md_my_withdrawal.setuNickName(wob.getString("userName"));
                            md_my_withdrawal.setType(wob.getString("type"));
                            ls_user_withdrawal.add(md_my_withdrawal);
                        }
                        // The first account is preselected: type "1" shows its bank name, "2" 支付宝
                        // and "3" 微信. Any other type leaves tv_account and currentName unchanged
                        // but still sets str_type and str_account.
                        if (ls_user_withdrawal.size()>0){
                            if (ls_user_withdrawal.get(0).getType().equals("1")){
                                currentName = ls_user_withdrawal.get(0).getBank_name();
                                setWithDrawalAccount(ls_user_withdrawal.get(0).getBank_name(),ls_user_withdrawal.get(0).getBank_num());
                            }else if (ls_user_withdrawal.get(0).getType().equals("2")){
                                setWithDrawalAccount("支付宝",ls_user_withdrawal.get(0).getBank_num());
                                currentName = "支付宝";
                            }else if (ls_user_withdrawal.get(0).getType().equals("3")){
                                setWithDrawalAccount("微信",ls_user_withdrawal.get(0).getBank_num());
                                currentName = "微信";
                            }
                            str_type = ls_user_withdrawal.get(0).getType();
                            str_account = ls_user_withdrawal.get(0).getBank_num();
                            // Refreshes the popup list once the whole array has been read.
                            ad_user_withdrawal.notifyDataSetChanged();
                        }
                    } else {
                        myTool.error(mContext, obj.getInt("errorCode"), null, 0);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    myTool.jieXiError(mContext);
                }
            }

        });
    }

    /**
     * Adapter over ls_user_withdrawal for the popup list. Each row shows the same masked label as
     * setWithDrawalAccount and, when clicked, becomes the selection.
     */
    class Ad_User_Withdrawal extends BaseAdapter {

        @Override
        public int getCount() {
            return ls_user_withdrawal.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the account; getView reads ls_user_withdrawal
            // directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are inflated once and then reused; the views and the click listener are bound
            // again on every call, so a recycled row shows its current position.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.ad_user_withdrawal, null);
            }

            LinearLayout lin_account = (LinearLayout) convertView.findViewById(R.id.lin_account);
            TextView ad_tv_account = (TextView) convertView.findViewById(R.id.ad_tv_account);
            final Md_My_Withdrawal md_my_withdrawal = ls_user_withdrawal.get(position);
            String bank_num = md_my_withdrawal.getBank_num();
            // Same masking as setWithDrawalAccount: a 19-digit number keeps indexes 15–18, giving
            // "（" + last four + "）". Other lengths stay unmasked and without parentheses.
            if (!TextUtils.isEmpty(bank_num) && bank_num.length() >= 16 && bank_num.length() <= 19) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < bank_num.length(); i++) {
                    char c = bank_num.charAt(i);
                    if (i >= 0 && i <= bank_num.length() - 5) {
                        sb.append("*");
                    } else {
                        sb.append(c);
                    }
                }
                bank_num = "（" + sb.toString().replace("*","").trim() + "）";
            }
            if (md_my_withdrawal.getType().equals("1")){
                ad_tv_account.setText(md_my_withdrawal.getBank_name() + bank_num);
            }else if (md_my_withdrawal.getType().equals("2")){
                ad_tv_account.setText("支付宝" + bank_num);
            }else if (md_my_withdrawal.getType().equals("3")){
                ad_tv_account.setText("微信" + bank_num);
            }

            // Captured as final for the click listener; it holds the formatted label part, while
            // str_account below gets the raw number.
            final String finalBank_num = bank_num;
            lin_account.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (md_my_withdrawal.getType().equals("1")){
                        tv_account.setText(md_my_withdrawal.getBank_name() + finalBank_num);
                        currentName = md_my_withdrawal.getBank_name();
                    }else if (md_my_withdrawal.getType().equals("2")){
                        tv_account.setText("支付宝" + finalBank_num);
                        currentName = "支付宝";
                    }else if (md_my_withdrawal.getType().equals("3")){
                        tv_account.setText("微信" + finalBank_num);
                        currentName = "微信";
                    }
                    // The raw number and type go into the fields addWithdrawals posts, replacing
                    // the preselection from getBankCard.
                    str_type = md_my_withdrawal.getType();
                    str_account = md_my_withdrawal.getBank_num();
                    closePopupWindow();
                }
            });
            return convertView;
        }
    }
}
