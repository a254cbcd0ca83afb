/*
 * Collects a relative's application (real name, phone, WeChat account and an agreement checkbox)
 * and lists the powers that come with it. The caller passes a BecomAgentResult, and its powerList
 * feeds a ListView. The form is the list's header and a fixed view is its footer. Tapping the
 * agreement link fetches a URL from the server and opens it in WebActivity. Submitting checks the
 * fields in a fixed order before posting them, and success shows a non-cancelable confirmation
 * dialog that ends the activity with result code 111.
 */
package com.elbelix.xiaowan.activity;

import com.elbelix.xiaowan.Constant;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.mode.Mentor_Private;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.elbelix.xiaowan.utils.Utils;
import com.elbelix.xiaowan.vo.BecomAgentResult;
import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.widget.CircleImageView;
import com.bumptech.glide.Glide;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyAgentActivity extends BaseTitleActivity implements
        OnClickListener {
    /**
     * Empty intent created in onCreate and handed back by setResult after a successful submit.
     */
    private Intent intent;
    private View submit, view_footer, view_head;
    private boolean isCheck;
    private ImageView check;
    private ListView mListView;
    private Ad_Apply_For ad_apply_for;
    /**
     * Replaced in onCreate by the powerList of the received result, and the adapter reads only
     * this list.
     */
    private ArrayList<Mentor_Private> ls_list = new ArrayList<Mentor_Private>();
    private ToastUtils toastUtils = new ToastUtils();
    private EditText phoneEditor, weichatAccount, nameEditor;
    private BecomAgentResult mAgentResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLeftImgEnable(View.VISIBLE);
        setTitleText("亲友申请");
        intent = new Intent();
        // The starting intent must carry a BecomAgentResult under mAgentResult, because its
        // powerList is read on the next line with no null check.
        mAgentResult = (BecomAgentResult) getIntent().getSerializableExtra(
                "mAgentResult");
        ls_list = mAgentResult.powerList;
        setContentViewWithTop(R.layout.activity_apply_for);
        mListView = (ListView) findViewById(R.id.list);
        view_head = LayoutInflater.from(mContext).inflate(
                R.layout.activity_apply_agent, null);
        view_footer = LayoutInflater.from(mContext).inflate(
                R.layout.at_footer_apply_for, null);
        phoneEditor = (EditText) view_head.findViewById(R.id.phone_edit);
        nameEditor = (EditText) view_head.findViewById(R.id.name_edit);
        weichatAccount = (EditText) view_head.findViewById(R.id.wx_edit);
        check = (ImageView) view_head.findViewById(R.id.apply_check_icon);
        // The tag holds the agreement checkbox state, and submitApplyInfo and onClick cast it to
        // Boolean, so it must start as false before any click.
        check.setTag(false);
        view_head.findViewById(R.id.tv_agment).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                getData();
            }
        });
        submit = view_head.findViewById(R.id.submit_btn);
        // Header and footer are added before setAdapter, which older Android versions require.
        mListView.addHeaderView(view_head);
        mListView.addFooterView(view_footer);
        ad_apply_for = new Ad_Apply_For();
        mListView.setAdapter(ad_apply_for);
        submit.setOnClickListener(this);
        check.setOnClickListener(this);

    }

    /**
     * Posts with no parameters to the seller-rule endpoint. A status of 1 opens the returned url
     * in a web page titled with the agreement name. Any other status passes the numeric errorCode
     * to myTool.error, and malformed JSON goes to jieXiError2. Network failures go to judgeConnect
     * with the message.
     */
    private void getData() {
        HttpUtils utils = new HttpUtils();
        utils.send(HttpRequest.HttpMethod.POST, Constant.SERVER_ADDRESS + "/config/getApplySellerRule.do",
                new RequestCallBack<String>() {

                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onFailure(HttpException arg0, String msg) {
                        dismissLoading();
                        myTool.judgeConnect(mContext, msg);
                    }

                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        Log.wtf("result", arg0.result.toString());
                        dismissLoading();
                        try {
                            JSONObject objs = new JSONObject(arg0.result);
                            int status = objs.getInt("status");
                            if (status == 1) {
                                onMyH5Click("亲友申请协议", objs.getString("url"));
                            } else {
                                myTool.error(mContext,
                                        Integer.parseInt(objs.getString("errorCode")),
                                        null, 0);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            myTool.jieXiError2(mContext, e.toString());
                        }
                    }

                });
    }

    /**
     * The activityId extra is always an empty string here.
     */
    private void onMyH5Click(String title, String url) {
        Intent intent3 = new Intent(mContext, WebActivity.class);
        intent3.putExtra("url", url);
        intent3.putExtra("title", title);
        intent3.putExtra("activityId", "");
        startActivity(intent3);
    }

    @Override
    public void onClick(View view) {
        // Base-class click handling runs first, then the ids from this screen's header are
        // dispatched.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.submit_btn:
                submitApplyInfo();
                break;
            case R.id.apply_check_icon:
                // The tag is flipped, for example false becomes true, and the icon switches to the
                // selected drawable to match.
                boolean isCheck = (Boolean) check.getTag();
                if (isCheck == false) {
                    isCheck = true;
                } else {
                    isCheck = false;
                }
                check.setTag(isCheck);
                check.setImageResource(isCheck ? R.drawable.check_selected_icon : R.drawable.check_normal_icon);
                break;

        }
    }

    /**
     * Checks the fields in order: name, phone present, phone format via Utils.isTelNum, WeChat
     * account, then the agreement tag. The first failure shows its toast and nothing is sent.
     * Whitespace-only input counts as empty because of the trim check, so a name of three spaces
     * stops at the first toast.
     */
    private void submitApplyInfo() {
        String phone = phoneEditor.getText().toString();
        String wechatno = weichatAccount.getText().toString();
        String truename = nameEditor.getText().toString();
        if (TextUtils.isEmpty(truename) || truename.trim().equals("")) {
            toastUtils.show(this, "请输入真实姓名");
        } else if (TextUtils.isEmpty(phone) || phone.trim().equals("")) {
            toastUtils.show(this, "请输入手机号码");
        } else if (!Utils.isTelNum(phone)) {
            toastUtils.show(this, "请入合法手机号码");
        } else if (TextUtils.isEmpty(wechatno) || wechatno.trim().equals("")) {
            toastUtils.show(this, "请输入微信账号");
        } else if (!(Boolean) check.getTag()) {
            toastUtils.show(this, "请确认阅读亲友申请协议!");
        } else {
            showLoading();

            // The user id comes from the app preferences and defaults to an empty string when none
            // is stored.
            ServerApi.submiApplyInfo(XiaoWanApp.pf.getString("userId", ""),
                    phone, wechatno, truename,
                    new HttpResponseHander<Callback>(this, Callback.class) {
                        @Override
                        public void onSuccess(Callback result) {
                            dismissLoading();

                            // The confirmation reuses the done layout inside a ProgressDialog
                            // instead of starting AgentApplySuccessActivity.
                            final ProgressDialog dialog = new ProgressDialog(
                                    activity);
                            View view = LayoutInflater.from(activity).inflate(
                                    R.layout.activity_apply_agent_done, null);
                            TextView go_to_my_bank = (TextView) view
                                    .findViewById(R.id.go_to_my_bank);

                            // show() runs before setContentView because the dialog installs its
                            // own content when first created, and setting the view afterwards
                            // replaces it.
                            dialog.show();
                            dialog.setContentView(view);
                            // Non-cancelable, so the only way out is the button, which always ends
                            // the activity with the result.
                            dialog.setCancelable(false);

                            go_to_my_bank
                                    .setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View arg0) {
                                            dialog.dismiss();
                                            // The caller sees result code 111 with an empty
                                            // intent.
                                            setResult(111, intent);
                                            finish();
                                        }
                                    });

                            WindowManager windowManager = activity
                                    .getWindowManager();
                            Display display = windowManager.getDefaultDisplay();
                            WindowManager.LayoutParams lParams = dialog
                                    .getWindow().getAttributes();
                            // The dialog is 85 percent of the display width, so a 1080-pixel-wide
                            // screen gives 918 pixels.
                            lParams.width = (int) (display.getWidth() * 0.85);
                            dialog.getWindow().setAttributes(lParams);
                            // Records need_update_agent_relationship as true in preferences after
                            // every successful submit.
                            PreferUtils.saveBoolean(ApplyAgentActivity.this,
                                    "need_update_agent_relationship",
                                    true);
                        }

                        @Override
                        public void onFailure(int errorCode) {
                            // Only the loading indicator is hidden here, and the form stays filled
                            // so the user can resubmit.
                            dismissLoading();
                        }
                    });
        }
    }

    /**
     * Adapter over ls_list, where positions are relative to the list itself because the ListView's
     * wrapping adapter accounts for the header.
     */
    class Ad_Apply_For extends BaseAdapter {

        @Override
        public int getCount() {
            return ls_list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the Mentor_Private element.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // Each row is inflated once and its views are cached in a Holder stored as the view's
            // tag, and recycled rows reuse them.
            if (convertView == null) {
                holder = new Holder();
                convertView = View
                        .inflate(mContext, R.layout.ad_apply_for, null);
                holder.head = (CircleImageView) convertView.findViewById(R.id.head);
                holder.tv_name = (TextView) convertView
                        .findViewById(R.id.tv_name);
                holder.tv_description = (TextView) convertView
                        .findViewById(R.id.tv_description);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            // The icon is loaded into the recycled view on every bind, so a reused row gets the
            // new image for its current position.
            Glide.with(mContext).load(ls_list.get(position).icon).into(holder.head);
            holder.tv_name.setText(ls_list.get(position).name);
            holder.tv_description.setText(ls_list.get(position).descript);
            return convertView;
        }

        public class Holder {
            public ImageView head;
            public TextView tv_name;
            public TextView tv_description;
        }

    }
}
