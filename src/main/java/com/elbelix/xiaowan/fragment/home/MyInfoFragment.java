/*
 * Builds the user's profile tab. It inflates the layout, attaches click handlers to the tappable
 * rows and, when the stored login state is true, fetches the user's profile and per-status order
 * counts to fill the nickname, counters, badges and labels. Each tap is gated by its own boolean
 * flag, which is cleared on the first tap and set back only in onPause. Most taps check
 * connectivity, then show a no-network toast or start another screen. Screens started for a result
 * come back to onActivityResult, whose request code picks what to reload. Several actions post a
 * form to the server and branch on integer codes in the JSON reply.
 */
package com.elbelix.xiaowan.fragment.home;

import com.elbelix.xiaowan.Constant;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.ApplyAgentActivity;
import com.elbelix.xiaowan.activity.ApplySellerActivity;
import com.elbelix.xiaowan.activity.At_Message;
import com.elbelix.xiaowan.activity.At_Money;
import com.elbelix.xiaowan.activity.At_Stores_Apply;
import com.elbelix.xiaowan.activity.At_User_Management;
import com.elbelix.xiaowan.activity.IntegrationDetailActivity;
import com.elbelix.xiaowan.activity.WebActivity;
import com.elbelix.xiaowan.activity.coffers.MyCoffersActivity;
import com.elbelix.xiaowan.activity.info.MyInfoDetailActivity;
import com.elbelix.xiaowan.activity.info.SettingsActivity;
import com.elbelix.xiaowan.activity.mine.MyCollectionActivity;
import com.elbelix.xiaowan.activity.mine.MyDiscountTicketActivity;
import com.elbelix.xiaowan.activity.mine.MyTraceActivity;
import com.elbelix.xiaowan.activity.order.MyOrderActivity;
import com.elbelix.xiaowan.activity.order.ReturnGoodsActivity;
import com.elbelix.xiaowan.activity.video.VideoActivity;
import com.elbelix.xiaowan.dialog.HowToBeAgentDialog;
import com.elbelix.xiaowan.fragment.BaseTitleFragment;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.net.ResponseHandler;
import com.elbelix.xiaowan.tools.MyTool;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.elbelix.xiaowan.vo.BecomAgentResult;
import com.elbelix.xiaowan.vo.UserInfoResult;
import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.home.OrderStatusResult;
import com.elbelix.xiaowan.vo.home.bean.OrderCountInfo;
import com.android.custom.widget.view.PullScrollView;
import com.bumptech.glide.Glide;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @fragment 我
 */
public class MyInfoFragment extends BaseTitleFragment implements OnClickListener {
    public static final String TAG = "MyInfoFragment";
    /**
     * Root of the inflated layout; every view below is looked up from it once in onCreateView.
     */
    private View mRoot;
    /**
     * One helper instance is reused for every no-network toast in this fragment.
     */
    private ToastUtils toastUtils = new ToastUtils();
    private boolean initial = true;
    private View infoLayoutm;
    private PullScrollView mScrollView;
    private View tv_help;
    private View drawLottery;
    private View lin_my_account;
    private View setting;
    private View myCollege;
    private View rel_money;
    private View lin_User_Management;
    private TextView tv_agent_apply;
    private TextView tv_store_apply;
    private TextView about;
    private ImageView headView;
    private TextView nickname;
    private TextView wanbiCount;
    private TextView collectionCount;
    private TextView myDiscountTicketsCount;

    private TextView paddingCommentCount;
    private TextView paddingPauCount;

    private TextView traceCount;
    private TextView paddingDeliverCount;
    private TextView paddingReceiveGoodsCount;
    private TextView paddingReturnCount;
    private View myOrder;
    private View paddingPay;
    private View paddingDelivery;
    private View paddingRReceiveGoods;
    private View paddingComment;
    private View paddReturn;
    private View myWanBi;
    private View myDiscountTicket;
    private View trace;
    private View collection;
    private TextView applySeller;
    private TextView agentApply;
    private ImageView userLevel;
    private boolean isLogin;
    private ImageView message;
    /**
     * Created lazily by queryBecomeAgentRight and reused across taps; onDestroy dismisses it if it
     * is still showing.
     */
    private HowToBeAgentDialog beAgentDialog;
    /**
     * Latest profile reply. It stays null until requestuserInfo succeeds and is sent unchanged to
     * the detail screen, so a tap on the account row before that sends a null extra.
     */
    private UserInfoResult infoResult;


    /**
     * Per-row tap guards. Each starts true and is cleared the first time its row is tapped, before
     * the network check. It is set true again only in onPause, so a second tap while the fragment
     * is still resumed does nothing. That includes a tap after the no-network toast, where no
     * screen was opened.
     */
    private boolean bl1 = true, bl2 = true, bl3 = true, bl4 = true, bl5 = true, bl6 = true, bl7 = true, bl8 = true, bl9 = true, bl10 = true, bl11 = true
            , bl12 = true;
    /**
     * Order counts from the last count reply, keyed by status: 1, 2, 3 and 4 feed the four pending
     * badges and 0 feeds the returns badge. Each is 0 when its status is missing from the reply.
     */
    private int paddingPay1, paddingDeliver, paddingReceive, paddingComment1, returnCount;
    /**
     * Guards for the wallet or apply row, the seller row, the agent row and the store row. They
     * follow the same clear-on-tap, reset-in-onPause rule as the private flags even though they
     * are public.
     */
    public boolean bl13 = true, bl14 = true, bl15 = true, bl16 = true;
    private boolean bl17 = true, bl18 = true, bl19 = true, bl20 = true, bl21 = true, bl22 = true;
    /**
     * Last reply of queryBecomeAgentRight, forwarded whole to the apply-agent screen when that
     * screen is opened.
     */
    private BecomAgentResult mAgentResult;

    /**
     * Binds the views and attaches listeners. The four pending-order shortcuts share mListener,
     * which opens the order list on a specific tab. Every other row, including the returns
     * shortcut, goes to this fragment's onClick, and the help row gets its own inline listener.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root element's layout_* attributes are not resolved
        // against the container; the returned view is attached by the fragment manager.
        mRoot = inflater.inflate(R.layout.fragment_my_info, null);
        tv_help = mRoot.findViewById(R.id.tv_help);
        setting = mRoot.findViewById(R.id.setting);
        lin_my_account = mRoot.findViewById(R.id.lin_my_account);
        lin_User_Management = mRoot.findViewById(R.id.lin_User_Management);
        myCollege = mRoot.findViewById(R.id.my_college);
        rel_money = mRoot.findViewById(R.id.rel_money);
        tv_agent_apply = (TextView) mRoot.findViewById(R.id.tv_agent_apply);
        tv_store_apply = (TextView) mRoot.findViewById(R.id.tv_store_apply);
        message = (ImageView) mRoot.findViewById(R.id.message);
        myOrder = mRoot.findViewById(R.id.my_order);
         userLevel = (ImageView) mRoot.findViewById(R.id.level_value);
        applySeller = (TextView) mRoot.findViewById(R.id.agent_seller);
        about  = (TextView) mRoot.findViewById(R.id.about);
        myWanBi = mRoot.findViewById(R.id.wanbi);
        myDiscountTicket = mRoot.findViewById(R.id.coupon);
        trace = mRoot.findViewById(R.id.trace);
        collection = mRoot.findViewById(R.id.collection);
        traceCount = (TextView) mRoot.findViewById(R.id.trace_count);
        myDiscountTicketsCount = (TextView) mRoot.findViewById(R.id.coupon_count);
        wanbiCount = (TextView) mRoot.findViewById(R.id.wanbi_count);
        collectionCount = (TextView) mRoot.findViewById(R.id.collection_count);
        agentApply = (TextView) mRoot.findViewById(R.id.agent_apply);
        paddingPay = mRoot.findViewById(R.id.padding_pay);
        paddingDelivery = mRoot.findViewById(R.id.padding_dilver);
        paddingRReceiveGoods = mRoot.findViewById(R.id.padding_receive_goods);
        paddingComment = mRoot.findViewById(R.id.padding_comment);
        paddReturn = mRoot.findViewById(R.id.padding_return);
        mScrollView = (PullScrollView) mRoot.findViewById(R.id.scrollView);
        // The info block is passed to the pull-scroll view with setmHeaderView.
        mScrollView.setmHeaderView(mRoot.findViewById(R.id.info_layout));
        paddingPauCount=(TextView)mRoot.findViewById(R.id.padding_pay_count);
        paddingDeliverCount=(TextView)mRoot.findViewById(R.id.padding_dilver_count);
        paddingReceiveGoodsCount=(TextView)mRoot.findViewById(R.id.padding_receive_goods_count);
        paddingCommentCount=(TextView)mRoot.findViewById(R.id.padding_comment_count);
        paddingReturnCount=(TextView)mRoot.findViewById(R.id.padding_return_count);
        message.setOnClickListener(this);
        myCollege.setOnClickListener(this);
        rel_money.setOnClickListener(this);
        setting.setOnClickListener(this);
        lin_my_account.setOnClickListener(this);
        lin_User_Management.setOnClickListener(this);
        myOrder.setOnClickListener(this);
        agentApply.setOnClickListener(this);
        applySeller.setOnClickListener(this);
        myWanBi.setOnClickListener(this);
        myDiscountTicket.setOnClickListener(this);
        trace.setOnClickListener(this);
        collection.setOnClickListener(this);
        tv_agent_apply.setOnClickListener(this);
        tv_store_apply.setOnClickListener(this);
        // Pay, deliver, receive and comment share mListener because each opens the same order
        // screen with a different extra_tab. The returns shortcut below uses onClick because it
        // opens a separate returns screen.
        paddingPay.setOnClickListener(mListener);
        paddingDelivery.setOnClickListener(mListener);
        paddingRReceiveGoods.setOnClickListener(mListener);
        paddingComment.setOnClickListener(mListener);
        paddReturn.setOnClickListener(this);
        headView = (ImageView) mRoot.findViewById(R.id.head_icon);
        nickname = (TextView) mRoot.findViewById(R.id.nickname);
        about.setOnClickListener(this);
        // The help row has its own guard, bl20. With network, it requests the help-center URL
        // first and opens a page only when the reply succeeds.
        tv_help.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bl20) {
                bl20 = false;
                if (new MyTool().noNet(getActivity())) {
                    toastUtils.show(getActivity(), "无网络连接，请打开网络");
                } else {
                    helpCenter();
                }
            }
            }
        });
        return mRoot;
    }



    /**
     * Data is fetched only when the stored login state is true. A logged-out user sees the
     * layout's default texts, and nothing here fetches later once the user logs in.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (PreferUtils.getLoginState(mContext)) {
            requestuserInfo();
            getOrderCountByStatus();
        }
    }

    /**
     * Swaps the message icon. Call it only after onCreateView has bound message, or it throws
     * NullPointerException.
     */
    public void setMessageRes(int res) {
        message.setImageResource(res);
    }
    /**
     * Re-arms all twenty-two tap guards, so that after the user returns from an opened screen each
     * row answers one tap again.
     */
    @Override
    public void onPause() {
        super.onPause();
        bl1 = true;
        bl2 = true;
        bl3 = true;
        bl4 = true;
        bl5 = true;
        bl6 = true;
        bl7 = true;
        bl8 = true;
        bl9 = true;
        bl10 = true;
        bl11 = true;
        bl12 = true;
        bl13 = true;
        bl14 = true;
        bl15 = true;
        bl16 = true;
        bl17 = true;
        bl18 = true;
        bl19 = true;
        bl20 = true;
        bl21 = true;
        bl22 = true;
    }

    /**
     * Closes the agent dialog if it is on screen so it is not left open after the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(beAgentDialog!=null&&beAgentDialog.isShowing()){
            beAgentDialog.dismiss();
        }
    }
    /**
     * Fetches the profile for uId. On success it fills the header and counters, stores a few
     * fields and sets labels and visibility from the user's type flags. Failures are ignored and
     * the previous values stay on screen. It runs at start and again whenever a screen started
     * with request code 111 returns.
     */
    public void requestuserInfo() {

            if (PreferUtils.getLoginState(mContext)) {
                ServerApi.queryUserInfo(uId,
                        new HttpResponseHander<UserInfoResult>(getActivity(), UserInfoResult.class) {
                            @Override
                            public void onSuccess(Callback result) {
                                // Once the fragment has left its activity there is nothing to show.
                                if (!isAdded()) return;
                                // The generic callback result is cast to the type the handler was
                                // built with.
                                infoResult = (UserInfoResult) result;
                                String str;
                                // Only a null nickname falls back to the account number; an empty
                                // nickname is displayed as an empty string.
                                if (infoResult.Users.nickName == null) {
                                    str = infoResult.Users.accountno;
                                } else {
                                    str = infoResult.Users.nickName;
                                }
                                // Numeric fields are converted with String.valueOf, so for example
                                // uscore 120 is passed as "120".
                                initialCount(str, String.valueOf(infoResult.Users.uscore),
                                        String.valueOf(infoResult.Users.cheepcount), String.valueOf(infoResult.Users.userscollection), String.valueOf(infoResult.Users.probackcount),
                                        String.valueOf(infoResult.Users.history),String.valueOf(infoResult.Users.userslevel));
                                // Nickname, header URL and invite code are each written through
                                // XiaoWanApp.pf.edit() with a separate commit, and the raw values
                                // are stored even when they are null.
                                XiaoWanApp.pf.edit()
                                        .putString("nickname", infoResult.Users.nickName)
                                        .commit();
                                XiaoWanApp.pf.edit()
                                        .putString("headurl", infoResult.Users.headerurl)
                                        .commit();
                                XiaoWanApp.pf.edit()
                                        .putString("inviteCode", infoResult.Users.inviteCode)
                                        .commit();
                                // usersisseller equal to 1 switches this row to its wallet label
                                // and saves is_agent true; any other value saves false. Tapping
                                // this row runs queryBecomeAgentRight.
                                if (infoResult.Users.usersisseller == 1) {
                                    agentApply.setText("我的钱包");
                                    PreferUtils.saveBoolean(mContext, "is_agent", true);
                                } else {
                                    agentApply.setText("亲友申请");
                                    PreferUtils.saveBoolean(mContext, "is_agent", false);
                                }
                                // utype 2 or 4 shows the user-management row and stores uType for
                                // that row's tap. Any other type hides the row but does not remove
                                // a uType stored earlier.
                                if (infoResult.Users.utype == 2 || infoResult.Users.utype == 4) {
                                    XiaoWanApp.pf.edit().putString("uType", infoResult.Users.utype + "").commit();
                                    lin_User_Management.setVisibility(View.VISIBLE);
                                } else {
                                    lin_User_Management.setVisibility(View.GONE);
                                }
                                // utype 4 and 2 each pick their own level drawable. Other types
                                // set the icon INVISIBLE, so it still takes its space in the
                                // layout.
                                if (infoResult.Users.utype == 4) {
                                    userLevel.setVisibility(View.VISIBLE);
                                    userLevel.setImageDrawable(getResources().getDrawable(R.drawable.lv_icon_w));
                                } else if (infoResult.Users.utype == 2) {
                                    userLevel.setVisibility(View.VISIBLE);
                                    userLevel.setImageDrawable(getResources().getDrawable(R.drawable.lv_icon));
                                } else {
                                    userLevel.setVisibility(View.INVISIBLE);
                                }
                                // agentType 1 to 5 each maps to a fixed agent-level label; 0 or
                                // any other value shows the apply label.
                                if (infoResult.Users.agentType == 1) {
                                    tv_agent_apply.setText("区域店铺代理");
                                }else if (infoResult.Users.agentType == 2) {
                                    tv_agent_apply.setText("社区服务点");
                                }else if (infoResult.Users.agentType == 3) {
                                    tv_agent_apply.setText("区代理");
                                }else if (infoResult.Users.agentType == 4) {
                                    tv_agent_apply.setText("市代理");
                                }else if (infoResult.Users.agentType == 5) {
                                    tv_agent_apply.setText("省代理");
                                }else{
                                    tv_agent_apply.setText("代理商申请");
                                }
                                // havaCommunity 0 shows the store-apply label and 1 shows the
                                // store-manage label. Any other value leaves the current text
                                // unchanged.
                                if (infoResult.Users.havaCommunity == 0) {
                                    tv_store_apply.setText("店铺申请");
                                } else if(infoResult.Users.havaCommunity == 1){
                                    tv_store_apply.setText("店铺管理");
                                }
                                // Saved with the raw nickname, which may be null, not with the
                                // account-number fallback shown on screen.
                                PreferUtils.save(getActivity(), infoResult.Users.nickName,
                                        infoResult.Users.accountno,
                                        infoResult.Users.headerurl);
                                // The avatar is cropped to a circle, and user_icon_bg is shown
                                // while the image loads.
                                Glide.with(getActivity()).load(infoResult.Users.headerurl).bitmapTransform(
                                        new CropCircleTransformation(getActivity())).placeholder(R.drawable.user_icon_bg).into(headView);
                            }

                            // An error code leaves the screen and stored values exactly as they
                            // were.
                            @Override
                            public void onFailure(int errorCode) {
                            }
                        });


            }
        }

    /**
     * Linear scan that returns numCount of the first entry whose orstatus matches, or 0 if none
     * matches. For example, with [{orstatus 2, numCount 5}, {orstatus 1, numCount 3}], status 1
     * gives 3 and status 4 gives 0. A null list throws NullPointerException in the loop.
     */
    public int getOrderCountInfoByStatus(int orstatus, ArrayList<OrderCountInfo> countList) {
        int numCount = 0;
        for (OrderCountInfo orderCountInfo : countList) {
            if (orderCountInfo.orstatus == orstatus) {
                numCount = orderCountInfo.numCount;
                break;
            }
        }
        return numCount;
    }
        /**
         * Fetches per-status order counts for uId when logged in and passes them to
         * orderStateCount. On failure the old badges stay. It runs at start and again when a
         * screen started with request code 222 returns.
         */
        public void getOrderCountByStatus () {
            if (PreferUtils.getLoginState(mContext)) {
                ServerApi.getOrderCountByStatus(uId,
                        new HttpResponseHander<OrderStatusResult>(mContext, OrderStatusResult.class) {
                            @Override
                            public void onSuccess(Callback result) {
                                OrderStatusResult orderStatusResult = (OrderStatusResult) result;
                                // Status 1 to 4 map to the pay, deliver, receive and comment
                                // badges in that order, and status 0 to the returns badge,
                                // matching the extra_tab numbers used in mListener.
                                paddingPay1 = getOrderCountInfoByStatus(1, orderStatusResult.countList);
                                paddingDeliver = getOrderCountInfoByStatus(2, orderStatusResult.countList);
                                paddingReceive = getOrderCountInfoByStatus(3, orderStatusResult.countList);
                                paddingComment1 = getOrderCountInfoByStatus(4, orderStatusResult.countList);
                                returnCount = getOrderCountInfoByStatus(0, orderStatusResult.countList);
                                orderStateCount(paddingPay1, paddingDeliver, paddingReceive, paddingComment1, returnCount);
                            }

                            @Override
                            public void onFailure(int errorCode) {

                            }
                        });
            }

        }
    /**
     * Each badge shows its count when the count is positive, shows the text 99+ for anything above
     * 99, and is GONE at zero or below. For example, 5 shows "5", 100 shows "99+" and 0 hides the
     * badge.
     */
    private void orderStateCount(int paddingPay, int paddingDeliver, int paddingReceive, int paddingComment
                   ,int returnCount){

            if (paddingPay > 0) {
                // The ternary mixes an int and a String, so it yields an Object.
                // String.valueOf(Object) then prints either the boxed number or "99+".
                paddingPauCount.setText(String.valueOf(paddingPay<=99?paddingPay:("99+")));
                paddingPauCount.setVisibility(View.VISIBLE);
            } else {
                paddingPauCount.setVisibility(View.GONE);
            }
            if (paddingDeliver > 0) {
                paddingDeliverCount.setText(String.valueOf(paddingDeliver<=99?paddingDeliver:("99+")));
                paddingDeliverCount.setVisibility(View.VISIBLE);
            } else {
                paddingDeliverCount.setVisibility(View.GONE);
            }
            if (paddingReceive > 0) {
                paddingReceiveGoodsCount.setText(String.valueOf(paddingReceive<=99?paddingReceive:("99+")));
                paddingReceiveGoodsCount.setVisibility(View.VISIBLE);
            } else {
                paddingReceiveGoodsCount.setVisibility(View.GONE);
            }
            if (paddingComment > 0) {
                paddingCommentCount.setText(String.valueOf(paddingComment<=99?paddingComment:("99+")));
                paddingCommentCount.setVisibility(View.VISIBLE);
            } else {
                paddingCommentCount.setVisibility(View.GONE);
            }
        if (returnCount > 0) {
            paddingReturnCount.setText(String.valueOf(returnCount<=99?returnCount:("99+")));
            paddingReturnCount.setVisibility(View.VISIBLE);
        } else {
            paddingReturnCount.setVisibility(View.GONE);
        }
        }
        /**
         * Fills the header texts. The caller has already replaced a null nickname with the account
         * number, so nickname1 is null only when both are null. The first branch reads infoResult
         * and needs it to be set.
         */
        private void initialCount (String nickname1, String wanbiCount1, String discountTicketCount, String
        collectionCount1, String returnCount, String history, String level){

            if (nickname1 == null) {
                nickname.setText(infoResult.Users.accountno);
            } else {
                nickname.setText(nickname1);
            }
        // The counters are shown exactly as given, for example "0". Unlike the order badges, they
        // have no hiding and no 99+ cap.
        wanbiCount.setText(wanbiCount1);
        myDiscountTicketsCount.setText(discountTicketCount);
        collectionCount.setText(collectionCount1);
        traceCount.setText(history);
    }
    /**
     * Opens the order list on a tab chosen by the tapped shortcut: extra_tab 1 pay, 2 deliver, 3
     * receive, 4 comment. Each shortcut has its own guard, bl8 to bl11, and uses request code 222
     * so the badges reload on return.
     */
    private OnClickListener mListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Built on every tap; only a branch that passes its guard and the network check adds
            // extra_tab and starts it.
            Intent intent = new Intent(mContext, MyOrderActivity.class);
            switch (v.getId()) {
                case R.id.padding_pay:
                    if(bl8){
                        bl8 = false;
                        if(new MyTool().noNet(getActivity())){
                            toastUtils.show(getActivity(),"无网络连接，请打开网络");
                        }else {
                            intent.putExtra("extra_tab", 1);
                            startActivityForResult(intent,222);
                        }
                    }
                    break;
                case R.id.padding_dilver:
                    if(bl9){
                        bl9 = false;
                        if(new MyTool().noNet(getActivity())){
                            toastUtils.show(getActivity(),"无网络连接，请打开网络");
                        }else {
                            intent.putExtra("extra_tab", 2);
                            startActivityForResult(intent, 222);
                        }
                    }
                    break;
                case R.id.padding_receive_goods:
                    if(bl10){
                        bl10 = false;
                        if(new MyTool().noNet(getActivity())){
                            toastUtils.show(getActivity(),"无网络连接，请打开网络");
                        }else {
                            intent.putExtra("extra_tab", 3);
                            startActivityForResult(intent,222);
                        }
                    }
                    break;
                case R.id.padding_comment:
                    if(bl11){
                        bl11 = false;
                        if(new MyTool().noNet(getActivity())){
                            toastUtils.show(getActivity(),"无网络连接，请打开网络");
                        }else {
                            intent.putExtra("extra_tab", 4);
                            startActivityForResult(intent,222);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Routes taps by view id. Most cases follow one pattern: if the row's guard is still true,
     * clear it, then either show a no-network toast or open the target. The request code decides
     * what reloads on return: 101 the message state, 111 the profile, 222 the order counts.
     * Screens opened with plain startActivity cause no reload.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.message:
                if(bl2){
                    bl2 = false;
                    if(new MyTool().noNet(getActivity())){
                        toastUtils.show(getActivity(),"无网络连接，请打开网络");
                    }else {
                        startActivityForResult(new Intent(getActivity(), At_Message.class), 101);
                    }
                }

                break;
            case R.id.lin_my_account:
                if(bl1){
                    bl1 = false;
                    if(new MyTool().noNet(getActivity())){
                        toastUtils.show(getActivity(),"无网络连接，请打开网络");
                    }else {
                        // Sends the last profile reply; it is null if requestuserInfo has not
                        // succeeded yet.
                        Intent intent = new Intent(getActivity(), MyInfoDetailActivity.class);
                        intent.putExtra("myInfo", infoResult);
                        startActivityForResult(intent,111);
                    }
                }

                break;
            case R.id.wanbi:
                if(bl3){
                    bl3 = false;
                    if(new MyTool().noNet(getActivity())){
                        toastUtils.show(getActivity(),"无网络连接，请打开网络");
                    }else {
                        Intent intents = new Intent(getActivity(), IntegrationDetailActivity.class);
                        startActivity(intents);
                    }
                }

                break;
            case R.id.coupon:
                if(bl4){
                    bl4 = false;
                    if(new MyTool().noNet(getActivity())){
                        toastUtils.show(getActivity(),"无网络连接，请打开网络");
                    }else {
                        startActivity(new Intent(getActivity(), MyDiscountTicketActivity.class));
                    }
                }

                break;
            case R.id.collection:
                if(bl5){
                    bl5 = false;
                    if(new MyTool().noNet(getActivity())){
                        toastUtils.show(getActivity(),"无网络连接，请打开网络");
                    }else {
                        // Collections and history use code 111, so the profile counters, including
                        // collection and history counts, are fetched again on return.
                        startActivityForResult(new Intent(getActivity(), MyCollectionActivity.class),111);
                    }
                }

                break;
            case R.id.trace:
                if(bl6){
                    bl6 = false;
                    if(new MyTool().noNet(getActivity())){
                        toastUtils.show(getActivity(),"无网络连接，请打开网络");
                    }else {
                        startActivityForResult(new Intent(getActivity(), MyTraceActivity.class),111);
                    }
                }

                break;
            case R.id.my_order:
                if(bl7){
                    bl7 = false;
                    if(new MyTool().noNet(getActivity())){
                        toastUtils.show(getActivity(),"无网络连接，请打开网络");
                    }else {
                        // The full order list uses code 222, so the pending badges reload after
                        // the user leaves it.
                        startActivityForResult(new Intent(getActivity(), MyOrderActivity.class),222);
                    }
                }

                break;
            case R.id.padding_return:
                if(bl12){
                    bl12 = false;
                    if(new MyTool().noNet(getActivity())){
                        toastUtils.show(getActivity(),"无网络连接，请打开网络");
                    }else {
                        startActivity(new Intent(getActivity(), ReturnGoodsActivity.class));
                    }
                }

                break;
            // This row's label was set from usersisseller. With network, the tap asks the server
            // which agent step applies through queryBecomeAgentRight.
            case R.id.agent_apply:
                if(bl13){
                    bl13 = false;
                    if(new MyTool().noNet(getActivity())){
                        toastUtils.show(getActivity(),"无网络连接，请打开网络");
                    }else {
                        queryBecomeAgentRight();
                    }
                }

                break;
            case R.id.lin_User_Management:
                if(bl22){
                    bl22 = false;
                    if(new MyTool().noNet(getActivity())){
                        toastUtils.show(getActivity(),"无网络连接，请打开网络");
                    }else {
                        Intent intentuType = new Intent(getActivity(), At_User_Management.class);
                        // Forwards the uType stored by requestuserInfo, read with "" as the
                        // fallback passed to getString, so a user whose type was never stored
                        // sends an empty string.
                        intentuType.putExtra("uType", XiaoWanApp.pf.getString("uType", ""));
                        startActivity(intentuType);
                    }
                }

                break;

            case R.id.agent_seller:
                if(bl14){
                    bl14 = false;
                    if(new MyTool().noNet(getActivity())){
                        toastUtils.show(getActivity(),"无网络连接，请打开网络");
                    }else {
                        // With network, this row only calls MyTool.myprogressDialog with the
                        // context; no screen is started from here.
                        new MyTool().myprogressDialog(mContext);
                    }
                }

                break;
            // The agent and store rows skip the local network check, and a failed connection is
            // handled by the request's onFailure, which calls judgeConnect.
            case R.id.tv_agent_apply:
                if(bl15){
                    bl15 = false;
                    checkIsAgent();//判断是否可申请代理商
                }
                break;
            case R.id.tv_store_apply:
                if(bl16){
                    bl16 = false;
                    checkIsCommunity();//判断是否可申请店铺
                }

                break;
            case R.id.rel_money:
                if(bl17){
                    bl17 = false;
                    if(new MyTool().noNet(getActivity())){
                        toastUtils.show(getActivity(),"无网络连接，请打开网络");
                    }else {
                        Intent inten = new Intent(getActivity(), At_Money.class);
                        startActivity(inten);
                    }
                }

                break;
            case R.id.my_college:
                if(bl18){
                    bl18 = false;
                    if(new MyTool().noNet(getActivity())){
                        toastUtils.show(getActivity(),"无网络连接，请打开网络");
                    }else {
                        startActivity(new Intent(getActivity(), VideoActivity.class));
                    }
                }

                break;
            // The about row also skips the network check and relies on the request's failure
            // callback.
            case R.id.about:
                if(bl19){
                    bl19 = false;
                    getAbout();
                }

                break;
            case R.id.setting:
                if(bl21){
                    bl21 = false;
                    if(new MyTool().noNet(getActivity())){
                        toastUtils.show(getActivity(),"无网络连接，请打开网络");
                    }else {
                        startActivity(new Intent(getActivity(), SettingsActivity.class));
                    }
                }

                break;
            default:
                break;
        }
    }


    /**
     * Posts uId to the supplier-check endpoint. When status is 1, it branches on
     * checkCanApplySupplier: 1 opens the seller application with an empty obj, 3 and 4 show
     * notices (4 also hides the seller row), and 5 passes the supplierApply object as JSON text to
     * a two-button dialog keyed ApplySeller. Any other code does nothing.
     */
    private void checkCanApplySuppier () {
        HttpUtils utils = new HttpUtils();
        RequestParams params = new RequestParams();
        // The user id is read from XiaoWanApp.pf under userId with an empty default, so the
        // request is still sent when no id is stored.
        params.addBodyParameter("uId", XiaoWanApp.pf.getString("userId", ""));
        utils.send(HttpRequest.HttpMethod.POST, Constant.SERVER_ADDRESS + "/supplierApply/checkCanApplySuppier.do", params,
                new RequestCallBack<String>() {

                    @TargetApi(17)
                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        // isDestroyed needs API 17, which is why both callbacks carry
                        // @TargetApi(17). The check keeps the callback from touching an activity
                        // that is finishing or already destroyed.
                        if (!mContext.isFinishing() && !mContext.isDestroyed()) {
                            new MyTool().judgeConnect(mContext, arg1);//判断连接状态
                        }
                    }

                    @TargetApi(17)
                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        if (!mContext.isFinishing() && !mContext.isDestroyed()) {
                            // An empty body is dropped without notice. Malformed JSON, or a key
                            // that getInt or getJSONObject cannot find, falls into the catch,
                            // which prints the trace and calls MyTool.jieXiError.
                            if (!arg0.result.equals("")) {
                                try {
                                    JSONObject obj = new JSONObject(arg0.result);
                                    if (obj.getInt("status") == 1) {
                                        if (obj.getInt("checkCanApplySupplier") == 1) {
                                            Intent intent = new Intent(getActivity(), ApplySellerActivity.class);
                                            intent.putExtra("obj", "");
                                            startActivity(intent);
                                        } else if (obj.getInt("checkCanApplySupplier") == 3) {
                                            myTool.progressDialog("提示", "您已提交申请，正在审核中，请耐心等待", getActivity());
                                        } else if (obj.getInt("checkCanApplySupplier") == 4) {
                                            myTool.progressDialog("提示", "恭喜，您已成为供货商！", getActivity());
                                            applySeller.setVisibility(View.GONE);
                                        } else if (obj.getInt("checkCanApplySupplier") == 5) {
                                            JSONObject sobj = obj.getJSONObject("supplierApply");
                                            myTool.resrogressDialog("ApplySeller", "", sobj.toString(), "取消", "继续申请", getActivity());
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    new MyTool().jieXiError(mContext);
                                }
                            }
                        }
                    }
                });
    }
    /**
     * Posts an empty form to the about endpoint. On status 1 it opens WebActivity with the
     * returned htmlUrl, a fixed title and an empty activityId; any other status does nothing.
     */
    private void getAbout () {
        HttpUtils utils = new HttpUtils();
        RequestParams params = new RequestParams();
        utils.send(HttpRequest.HttpMethod.POST, Constant.SERVER_ADDRESS + "/about/getAbout.do", params,
                new RequestCallBack<String>() {

                    @TargetApi(17)
                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        if (!mContext.isFinishing() && !mContext.isDestroyed()) {
                            new MyTool().judgeConnect(mContext, arg1);//判断连接状态
                        }
                    }

                    @TargetApi(17)
                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        if (!mContext.isFinishing() && !mContext.isDestroyed()) {
                            if (!arg0.result.equals("")) {
                                try {
                                    JSONObject obj = new JSONObject(arg0.result);
                                    if (obj.getInt("status") == 1) {
                                        //跳转到关于我们
                                        Intent intent = new Intent(mContext, WebActivity.class);
                                        intent.putExtra("url", obj.getString("htmlUrl"));
                                        intent.putExtra("title", "关于我们");
                                        intent.putExtra("activityId", "");
                                        startActivity(intent);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    new MyTool().jieXiError(mContext);
                                }
                            }
                        }
                    }
                });
    }
    /**
     * Posts uId to the store-check endpoint and, when status is 1, branches on checkIsCommunity. 1
     * opens the store screen in apply mode (status "0", empty obj). 3 shows a pending notice. 4
     * opens the same screen in manager mode (status "2") with the community JSON. 5 passes the
     * community JSON to a two-button dialog keyed community. Other codes do nothing, and bl16
     * stays cleared until onPause either way.
     */
    private void checkIsCommunity () {
        HttpUtils utils = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("uId", XiaoWanApp.pf.getString("userId", ""));
        utils.send(HttpRequest.HttpMethod.POST, Constant.SERVER_ADDRESS + "/community/checkIsCommunity.do", params,
                new RequestCallBack<String>() {

                    @TargetApi(17)
                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        if (!mContext.isFinishing() && !mContext.isDestroyed()) {
                            new MyTool().judgeConnect(mContext, arg1);//判断连接状态
                        }
                    }

                    @TargetApi(17)
                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        if (!mContext.isFinishing() && !mContext.isDestroyed()) {
                            if (!arg0.result.equals("")) {
                                try {
                                    JSONObject obj = new JSONObject(arg0.result);
                                    if (obj.getInt("status") == 1) {
                                        if (obj.getInt("checkIsCommunity") == 1) {
                                            Intent intent = new Intent(mContext, At_Stores_Apply.class);
                                            intent.putExtra("status", "0");
                                            intent.putExtra("type", "apply");
                                            intent.putExtra("obj", "");
                                            startActivity(intent);

                                        } else if (obj.getInt("checkIsCommunity") == 3) {
                                            new MyTool().progressDialog("提示", "您的店铺申请正在审核中，请耐心等待", mContext);
                                        } else if (obj.getInt("checkIsCommunity") == 4) {
                                            JSONObject aobj = obj.getJSONObject("community");
                                            Intent intent = new Intent(mContext, At_Stores_Apply.class);
                                            intent.putExtra("status", "2");
                                            intent.putExtra("type", "manager");
                                            intent.putExtra("obj", aobj.toString());
                                            startActivity(intent);
                                        } else if (obj.getInt("checkIsCommunity") == 5) {
                                            JSONObject aobj = obj.getJSONObject("community");
                                            new MyTool().resrogressDialog("community", "", aobj.toString(), "取消", "继续申请", mContext);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    new MyTool().jieXiError(mContext);
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Posts uId to the agent-check endpoint and, when status is 1, branches on checkIsAgent. 1
     * shows the agent dialog with two application choices. 2 shows the noagent dialog. 3 shows a
     * pending notice. 4 shows a message chosen by type 1 or 2, and any other type shows nothing. 5
     * passes the agent JSON to the refuseReason dialog.
     */
    private void checkIsAgent () {
        HttpUtils utils = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("uId", XiaoWanApp.pf.getString("userId", ""));
        utils.send(HttpRequest.HttpMethod.POST, Constant.SERVER_ADDRESS + "/agent/checkIsAgent.do", params,
                new RequestCallBack<String>() {

                    @TargetApi(17)
                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        if (!mContext.isFinishing() && !mContext.isDestroyed()) {
                            new MyTool().judgeConnect(mContext, arg1);//判断连接状态
                        }
                    }

                    @TargetApi(17)
                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        if (!mContext.isFinishing() && !mContext.isDestroyed()) {
                            if (!arg0.result.equals("")) {
                                try {
                                    JSONObject obj = new JSONObject(arg0.result);
                                    if (obj.getInt("status") == 1) {
                                        if (obj.getInt("checkIsAgent") == 1) {
                                            new MyTool().resrogressDialog("agent", "", "请选择代理商类型", "服务站点申请", "区域代理申请", mContext);
                                        } else if (obj.getInt("checkIsAgent") == 2) {
                                            new MyTool().resrogressDialog("noagent", "", "您还不是亲友，暂不能申请代理商", "取消", "申请亲友", mContext);

                                        } else if (obj.getInt("checkIsAgent") == 3) {
                                            new MyTool().progressDialog("提示", "您的代理商功能正在审核中，请耐心等待", mContext);
                                        } else if (obj.getInt("checkIsAgent") == 4) {
                                            if (obj.getInt("type") == 1) {
                                                new MyTool().progressDialog("提示", "恭喜，您已成为区域代理商！", mContext);
                                            } else if (obj.getInt("type") == 2) {
                                                new MyTool().progressDialog("提示", "恭喜，您已成为服务站点代理商！", mContext);
                                            }
                                        } else if (obj.getInt("checkIsAgent") == 5) {
                                            JSONObject aobj = obj.getJSONObject("agent");
                                            new MyTool().resrogressDialog("refuseReason", "", aobj.toString(), "取消", "继续申请", mContext);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    new MyTool().jieXiError(mContext);
                                }
                            }
                        }
                    }
                });
    }
    /**
     * Picks the reload only from requestCode. resultCode and data are not read, so a screen closed
     * with back or cancel still triggers the reload. Unknown codes do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 101:
                // Code 101 comes back from the message screen and calls MyTool.isRead with the
                // activity.
                new MyTool().isRead(getActivity());//判断是否已读消息
                break;
            case 111:
                requestuserInfo();
                break;
            case 222:
                getOrderCountByStatus();
                break;
            default:
                break;
        }

    }

    /**
     * Works like getAbout but reads the url key and a different title. It also logs the raw reply
     * with Log.wtf before checking status, and it is guarded by bl20 rather than the onClick
     * flags.
     */
    private void helpCenter () {
        HttpUtils utils = new HttpUtils();
        RequestParams params = new RequestParams();
        utils.send(HttpRequest.HttpMethod.POST, Constant.SERVER_ADDRESS + "/about/helpCenter.do", params,
                new RequestCallBack<String>() {

                    @TargetApi(17)
                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        if (!mContext.isFinishing() && !mContext.isDestroyed()) {
                            new MyTool().judgeConnect(mContext, arg1);//判断连接状态
                        }
                    }

                    @TargetApi(17)
                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        if (!mContext.isFinishing() && !mContext.isDestroyed()) {
                            if (!arg0.result.equals("")) {
                                try {
                                    JSONObject obj = new JSONObject(arg0.result);
                                    Log.wtf("arg0.result", arg0.result);
                                    if (obj.getInt("status") == 1) {
                                        //跳转到帮助中心
                                        Intent intent = new Intent(mContext, WebActivity.class);
                                        intent.putExtra("url", obj.getString("url"));
                                        intent.putExtra("title", "帮助中心");
                                        intent.putExtra("activityId", "");
                                        startActivity(intent);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    new MyTool().jieXiError(mContext);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Posts the eligibility query to a new Handler on the calling thread's looper, so the request
     * starts on a later loop pass rather than inside the click. checkIsSeller 1 opens the
     * apply-agent screen with the reply under code 111, so the profile reloads on return. 2 shows
     * the reusable agent dialog, 3 shows a pending notice and 4 opens the coffers screen. Other
     * values and failures do nothing.
     */
    public void queryBecomeAgentRight() {
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                ServerApi.queryWetherCanbeAgent(uId,
                        new ResponseHandler<BecomAgentResult>(mContext, BecomAgentResult.class) {
                            @Override
                            public void onSuccess(BecomAgentResult result) {
                                mAgentResult = result;
                                if(mAgentResult.checkIsSeller==1){
                                        Intent intent = new Intent(getActivity(), ApplyAgentActivity.class);
                                        intent.putExtra("mAgentResult",mAgentResult);
                                        startActivityForResult(intent, 111);
                                }else if(mAgentResult.checkIsSeller==2){
                                    // The dialog is created once and reused by later taps;
                                    // onDestroy dismisses it if it is still showing.
                                    if (beAgentDialog == null) {
                                        beAgentDialog = new HowToBeAgentDialog(mContext);
                                    }
                                    beAgentDialog.show();
                                }else if(mAgentResult.checkIsSeller==3){
                                    new MyTool().progressDialog("提示", "您的亲友功能正在审核中，请耐心等待", mContext);
                                }else if(mAgentResult.checkIsSeller==4){
                                    startActivity(new Intent(mContext, MyCoffersActivity.class));
                                }
                            }

                            @Override
                            public void onFailure(int errorCode) {

                            }
                        });
            }
        });
    }
}
