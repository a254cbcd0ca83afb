/*
 * Runs the app's main five-tab screen. The five fragments are declared in the layout, and each
 * switch hides all of them, shows one and restyles the five bottom buttons so the chosen one
 * stands out. Button labels and image URLs come from a server list fetched at startup. The last
 * response is serialized to a private file and replayed through the same parser when the request
 * fails. A second startup request compares the server's highest version code with the installed
 * one and offers an update dialog. Other components post codes to the static handler to drive the
 * badge, the message icons, the no-network banner and tab switches, and a double back press clears
 * saved location keys before exiting.
 */
package com.elbelix.xiaowan.activity;

import com.elbelix.xiaowan.Constant;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.order.MyOrderDetailActivity;
import com.elbelix.xiaowan.activity.register.LoginActivity;
import com.elbelix.xiaowan.fragment.home.HomePageFragment;
import com.elbelix.xiaowan.fragment.home.MyInfoFragment;
import com.elbelix.xiaowan.fragment.home.ShoppingCarFragment;
import com.elbelix.xiaowan.fragment.home.SubjectFragment;
import com.elbelix.xiaowan.fragment.home.TypeFragment;
import com.elbelix.xiaowan.mode.Md_JSON;
import com.elbelix.xiaowan.tools.MyTool;
import com.elbelix.xiaowan.tools.SlideAni;
import com.elbelix.xiaowan.tools.UpdateService;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.ref.SoftReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * mContext, activity, exit, cancleHttp, dismissLoading and the base onClick are not declared in
 * this class, so they come from CheckPermissionsActivity or its ancestors.
 */
public class HomeActivity extends CheckPermissionsActivity {

    /**
     * Bottom-bar tab containers in the order home, type, subject, shopping car and my info. Their
     * clicks go to onClick, which tells them apart by view id.
     */
    private LinearLayout radioA;
    private LinearLayout radioB;
    private LinearLayout radioC;
    private LinearLayout radioD;
    private LinearLayout radioE;
    /**
     * Support fragment manager that builds every tab-switch transaction in this class and in
     * MyHandler.
     */
    private FragmentManager manager;
    /**
     * Shared pending transaction. Each switch first stores a transaction that hides all five
     * fragments, then a later step shows one fragment and commits. Code that runs between those
     * two steps must not rebuild this field.
     */
    private FragmentTransaction transaction;
    /**
     * Slots 0 to 4 hold home, type, subject, shopping car and my info. The casts in onClick, plate
     * and MyHandler rely on this order matching tab_a to tab_e.
     */
    public Fragment[] mFragments;
    /**
     * Static so other screens can post messages without a reference to the activity. onCreate
     * replaces it, so it always belongs to the most recently created instance.
     */
    public static Handler handler;
    /**
     * Tab key from the fragment_show extra. chageFragment reads it once and then resets it to an
     * empty string, which makes any later call fall back to home.
     */
    private String str = "";
    private MyTool myTool = new MyTool();
    /**
     * lin_shopping and count form the shopping car badge that MyHandler shows, hides and fills.
     * tv_no_net is the banner that opens system settings.
     */
    public LinearLayout lin_menu, lin_shopping;
    public TextView count, tv_no_net;
    /**
     * Time of the last back press that showed the exit hint. Starting at zero makes the first
     * press always count as more than 2000 ms ago.
     */
    private long lasttime = 0;
    private ToastUtils toastUtils = new ToastUtils();
    /**
     * Reused holder for the raw button-list JSON. plate writes it to home_main.txt for every
     * non-empty response.
     */
    private Md_JSON md_home_main = new Md_JSON();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_main);
        handler = new MyHandler(this);

        mFragments = new Fragment[5];
        manager = this.getSupportFragmentManager();
        drawerble_size = myTool.dip2px(this, 15);
        // The extra is only stored here, and home is shown first. The requested tab appears later,
        // when plate finishes and calls init. If the list request fails and no cache exists, home
        // stays visible.
        if(getIntent().getStringExtra("fragment_show") != null) {
            str = getIntent().getStringExtra("fragment_show");
        }

        lin_menu = (LinearLayout) findViewById(R.id.lin_menu);
        lin_shopping = (LinearLayout) findViewById(R.id.lin_shopping);
        count = (TextView) findViewById(R.id.home_count);
        tv_no_net = (TextView) findViewById(R.id.tv_no_net);

        radioA = (LinearLayout) findViewById(R.id.radio_a);
        radioB = (LinearLayout) findViewById(R.id.radio_b);
        radioC = (LinearLayout) findViewById(R.id.radio_c);
        radioD = (LinearLayout) findViewById(R.id.radio_d);
        radioE = (LinearLayout) findViewById(R.id.radio_e);
        im_home_img = (ImageView) findViewById(R.id.home_img);
        im_type_img = (ImageView) findViewById(R.id.type_img);
        im_subject_img = (ImageView) findViewById(R.id.subject_img);
        im_shopping_img = (ImageView) findViewById(R.id.shopping_img);
        im_myinfo_img = (ImageView) findViewById(R.id.myinfo_img);
        tv_home_name = (TextView) findViewById(R.id.home_name);
        tv_type_name = (TextView) findViewById(R.id.type_name);
        tv_subject_name = (TextView) findViewById(R.id.subject_name);
        tv_shopping_name = (TextView) findViewById(R.id.shopping_name);
        tv_myinfo_name = (TextView) findViewById(R.id.myinfo_name);

        // The fragments come from the layout by container id instead of being created, so this
        // reuses the instances the layout already made.
        mFragments[0] = manager.findFragmentById(R.id.tab_a);
        mFragments[1] = manager.findFragmentById(R.id.tab_b);
        mFragments[2] = manager.findFragmentById(R.id.tab_c);
        mFragments[3] = manager.findFragmentById(R.id.tab_d);
        mFragments[4] = manager.findFragmentById(R.id.tab_e);
        // Hides all five fragments and shows home. commitAllowingStateLoss lets the commit go
        // through even after the state has been saved.
        transaction = manager.beginTransaction()
                .hide(mFragments[0]).hide(mFragments[1]).hide(mFragments[2]).hide(mFragments[3]).hide(mFragments[4]);
        transaction.show(mFragments[0]).commitAllowingStateLoss();
        // Both requests are asynchronous. Until getBtnImgList's callback runs, every name, icon
        // and img field is still null, so buttons drawn before then get null labels and image
        // sources.
        getBtnImgList();
        // Passes the installed versionCode from XiaoWanApp.info. The dialog opens only if the
        // server reports a larger value.
        maxVersion(XiaoWanApp.info.versionCode);

        radioA.setOnClickListener(this);
        radioB.setOnClickListener(this);
        radioC.setOnClickListener(this);
        radioD.setOnClickListener(this);
        radioE.setOnClickListener(this);
        tv_no_net.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A fresh hide-all transaction is built on every click. In the tv_no_net branch, and in
        // the car and my-info branches when logged out, it is never committed, so the visible
        // fragment stays as it was.
        transaction = manager.beginTransaction()
                .hide(mFragments[0]).hide(mFragments[1]).hide(mFragments[2]).hide(mFragments[3]).hide(mFragments[4]);
        // Greys every button and draws its unselected img first. Each branch then repaints only
        // the chosen button with its icon and the dark_red color.
        resetRadio();
        switch (v.getId()) {
            case R.id.radio_a:

                tv_home_name.setText(home_name);
                Glide.with(mContext).load(home_icon).into(im_home_img);
                tv_home_name.setTextColor(getResources().getColor(R.color.dark_red));
                transaction.show(mFragments[0]).commitAllowingStateLoss();
                break;
            case R.id.radio_b:
                // The type and subject tabs call MyTool.isRead and ask their fragment to reload
                // data before showing it. The subject tab always requests with the argument 1.
                myTool.isRead(mContext);
                ((TypeFragment) mFragments[1]).requestLeftMenu();
                tv_type_name.setText(type_name);
                tv_type_name.setTextColor(getResources().getColor(R.color.dark_red));
                Glide.with(mContext).load(type_icon).into(im_type_img);
                transaction.show(mFragments[1]).commitAllowingStateLoss();
                break;
            case R.id.radio_c:
                myTool.isRead(mContext);
                ((SubjectFragment) mFragments[2]).requestSubject(1);
                tv_subject_name.setText(subject_name);
                tv_subject_name.setTextColor(getResources().getColor(R.color.dark_red));
                Glide.with(mContext).load(subject_icon).into(im_subject_img);
                transaction.show(mFragments[2]).commitAllowingStateLoss();
                break;
            case R.id.radio_d:
                // The shopping car tab needs a login. When logged in, the cart goods reload and
                // its left image is set to GONE. When logged out, LoginActivity starts with
                // from_loging set to car and no tab changes.
                if (PreferUtils.getLoginState(mContext)) {
                    ((ShoppingCarFragment) mFragments[3]).requestShoppingCarGoods();
                    ((ShoppingCarFragment) mFragments[3]).setLeftImgEnable(View.GONE);
                    tv_shopping_name.setText(shopping_name);
                    tv_shopping_name.setTextColor(getResources().getColor(R.color.dark_red));
                    Glide.with(mContext).load(shopping_icon).into(im_shopping_img);
                    transaction.show(mFragments[3]).commitAllowingStateLoss();
                }else {
                    Intent intent_car = new Intent(mContext, LoginActivity.class);
                    intent_car.putExtra("from_loging", "car");
                    startActivity(intent_car);
                }
                break;
            case R.id.radio_e:
                // Same login gate as the car tab. A logged-in user gets a refresh of user info and
                // order counts. Otherwise LoginActivity starts with from_loging set to myInfo.
                if (PreferUtils.getLoginState(mContext)) {
                    myTool.isRead(mContext);
                    ((MyInfoFragment) mFragments[4]).requestuserInfo();
                    ((MyInfoFragment) mFragments[4]).getOrderCountByStatus();
                    tv_myinfo_name.setText(myinfo_name);
                    tv_myinfo_name.setTextColor(getResources().getColor(R.color.dark_red));
                    Glide.with(mContext).load(myinfo_icon).into(im_myinfo_img);
                    transaction.show(mFragments[4]).commitAllowingStateLoss();
                }else {
                    Intent intent_car = new Intent(mContext, LoginActivity.class);
                    intent_car.putExtra("from_loging", "myInfo");
                    startActivity(intent_car);
                }
                break;

            case R.id.tv_no_net:
                // The no-network banner opens the system settings screen. No fragment or button
                // changes besides the reset already done above.
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                activity.startActivity(intent);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes getIntent return the new intent. Without it, the extra from the first
        // launching intent would be read again here.
        super.onNewIntent(intent);
        setIntent(intent);
        if(getIntent().getStringExtra("fragment_show") != null) {
            str = getIntent().getStringExtra("fragment_show");
        }
        // Re-runs the hide, reset and show cycle so the tab named by the new extra appears on an
        // activity that is already open.
        init();
    }

    /**
     * Builds the hide-all transaction, greys the buttons and lets chageFragment show one fragment
     * and commit. The order matters because chageFragment commits the transaction stored here.
     */
    private void init() {
        transaction = manager.beginTransaction().hide(mFragments[0]).hide(mFragments[1]).hide(mFragments[2])
                .hide(mFragments[3]).hide(mFragments[4]);
        resetRadio();
        chageFragment();
    }

    /**
     * Posts os=2 to maxVersion.do and keeps the request handle in cancleHttp. The callbacks run
     * later on the main thread.
     */
    private void maxVersion(final int versionCode) {
        HttpUtils utils = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("os", "2");
        cancleHttp = utils.send(HttpRequest.HttpMethod.POST, Constant.SERVER_ADDRESS + "/appVersion/maxVersion.do", params,new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                dismissLoading();
                // The callback may arrive after the activity has started finishing, so error
                // reporting is skipped then. judgeConnect runs only when MyTool.noNet returns
                // false.
                if (!mContext.isFinishing() && !mContext.isDestroyed() && !myTool.noNet(mContext)) {
                    myTool.judgeConnect(mContext, msg);
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissLoading();
                // An empty body is ignored without any message, and so is a response that arrives
                // while the activity is finishing or destroyed.
                if (!mContext.isFinishing() && !mContext.isDestroyed() && !responseInfo.result.equals("")) {
                    try {
                        JSONObject obj = new JSONObject(responseInfo.result);
                        // Status 1 carries maxAppVersion. Any other status hands errorCode to
                        // MyTool.error. For example, with installed code 5, a server code of 6
                        // opens the dialog, while 5 or lower does nothing.
                        if (obj.getInt("status") == 1) {
                            JSONObject mobj = obj.getJSONObject("maxAppVersion");
                                if (mobj.getInt("versionCode") > versionCode) {
                                    alert_dialog(mobj.getString("appName"), mobj.getString("versionName")
                                            , mobj.getString("createTime"), mobj.getString("description"), mobj.getString("downloadUrl"));
                                }
                        } else {
                            myTool.error(mContext, obj.getInt("errorCode"), null, 0);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        myTool.jieXiError2(mContext, e.toString());
                    }
                }
            }
        });
    }

    /**
     * True while the dialog's detail panel is collapsed. It lives on the activity, so a later
     * dialog starts in whatever state the previous one left.
     */
    private boolean flag = true;
    /**
     * Builds the update dialog from the server's version fields and the installed versionName. The
     * only way to close it is one of its two buttons, which either dismiss it or start the
     * download service.
     */
    private void alert_dialog(String appname, String versionName, String createtime, String description, final String downloadurl) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dl_view = LayoutInflater.from(this).inflate(R.layout.dl_view, null);
        dialog.setContentView(dl_view);
        // Back and outside taps cannot close the dialog, so the user must choose one of the two
        // buttons.
        dialog.setCancelable(false);

        LinearLayout lin_wanbi = (LinearLayout) dl_view.findViewById(R.id.lin_wanbi);
        LinearLayout lin_newVersion = (LinearLayout) dl_view.findViewById(R.id.lin_newVersion);

        RelativeLayout rel_img_down = (RelativeLayout) dl_view.findViewById(R.id.rel_img_down);
        final LinearLayout lin_detail = (LinearLayout) dl_view.findViewById(R.id.lin_detail);
        final ImageView img_down = (ImageView) dl_view.findViewById(R.id.img_down);

        TextView appName = (TextView) dl_view.findViewById(R.id.appName);
        TextView appVersion = (TextView) dl_view.findViewById(R.id.appVersion);
        TextView old_appVersion = (TextView) dl_view.findViewById(R.id.old_appVersion);
        TextView createTime = (TextView) dl_view.findViewById(R.id.createTime);
        TextView appDescription = (TextView) dl_view.findViewById(R.id.description);

        TextView title = (TextView) dl_view.findViewById(R.id.title);
        TextView cancle = (TextView) dl_view.findViewById(R.id.cancle);
        TextView ok = (TextView) dl_view.findViewById(R.id.ok);

        rel_img_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SlideAni slideAni;
                // Each tap flips the arrow image, passes the current flag to SlideAni with 140 and
                // a 100 ms linear duration, and then inverts flag. Both directions use the same
                // height and timing.
                if (flag) {
                    img_down.setImageResource(R.drawable.arg_up);
                    slideAni = new SlideAni(lin_detail, 140, flag);
                    slideAni.setDuration(100);
                    slideAni.setInterpolator(new LinearInterpolator());
                    lin_detail.startAnimation(slideAni);
                    flag = false;
                }else {
                    img_down.setImageResource(R.drawable.arg_down);
                    slideAni = new SlideAni(lin_detail, 140, flag);
                    slideAni.setDuration(100);
                    slideAni.setInterpolator(new LinearInterpolator());
                    lin_detail.startAnimation(slideAni);
                    flag = true;
                }
            }
        });

        // The dl_view layout also holds a lin_wanbi block. It is hidden here so only the
        // new-version block shows.
        lin_wanbi.setVisibility(View.GONE);
        lin_newVersion.setVisibility(View.VISIBLE);
        title.setText("版本更新");
        appName.setText(appname);
        // Shows the installed versionName next to the new one, prefixed with an arrow and colored
        // dark_red.
        old_appVersion.setText(XiaoWanApp.info.versionName);
        appVersion.setText("->" + versionName);
        appVersion.setTextColor(getResources().getColor(R.color.dark_red));
        createTime.setText("更新时间：" + createtime);
        Log.wtf("time", createtime);
        appDescription.setText(description);
        cancle.setText("暂不更新");
        ok.setText("立即更新");

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog before starting UpdateService. The download URL and an app
                // name go to the service through the Key_Down_Url and Key_App_Name extras.
                dialog.dismiss();
                Intent intent = new Intent(HomeActivity.this, UpdateService.class);
                intent.putExtra("Key_App_Name", "小万商城");
                intent.putExtra("Key_Down_Url", downloadurl);
                startService(intent);
            }
        });
        // Sets the dialog width to 70% of the display width, cut to an int. For example, a
        // 1080-pixel-wide display gives 756.
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (display.getWidth()* 0.7);
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.apply_bg);
        dialog.show();
    }

    /**
     * Sends an empty POST for the button configuration. A success passes the raw body straight to
     * plate. A failure replays the cached home_main.txt copy through the same method. This request
     * is not stored in cancleHttp.
     */
    public void getBtnImgList() {
        HttpUtils utils = new HttpUtils();
        RequestParams params = new RequestParams();
        utils.send(HttpRequest.HttpMethod.POST, Constant.SERVER_ADDRESS + "/btnImg/getBtnImgList.do", params,new RequestCallBack<String>() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onFailure(HttpException error, String msg) {
                //请求失败时使用本地缓存的按钮配置
                Md_JSON md_json = (Md_JSON) getObject("home_main.txt");
                // getObject returns null when the file is missing or unreadable, as before any
                // response has been cached. In that case the buttons keep their null values.
                if(md_json != null){
                    plate(md_json.getStr_json());
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                plate(responseInfo.result);
            }
        });

    }

    /**
     * Caches the raw result before parsing it. Because of that, a response with a non-1 status or
     * invalid JSON still overwrites the cache and is replayed on the next failed request.
     */
    private void plate(String result) {
        // Only a non-empty body is processed. An empty one leaves the cache and all button fields
        // unchanged.
        if(!result.equals("")) {
            md_home_main.setStr_json(result);
            saveObject("home_main.txt", md_home_main);
            try {
                JSONObject objs = new JSONObject(result);
                if(objs.getInt("status") == 1) {
                    JSONArray obj = objs.getJSONArray("btnImg");
                    if (obj.length() != 0) {
                        // Matches each entry by key. btn_Bottom_1 to 5 fill name, icon and img for
                        // the five bottom buttons. btn_Top_1 to 5 set text and images directly on
                        // HomePageFragment's public views. Unknown keys are skipped, and if a key
                        // repeats, the later entry wins.
                        for (int i = 0; i < obj.length(); i++) {
                            JSONObject bobj = obj.getJSONObject(i);
                            if(bobj.getString("key").equals("btn_Bottom_1")){
                                home_name = bobj.getString("name");
                                home_icon = bobj.getString("icon");
                                home_img = bobj.getString("img");
                            }else if(bobj.getString("key").equals("btn_Bottom_2")){
                                type_name = bobj.getString("name");
                                type_icon = bobj.getString("icon");
                                type_img = bobj.getString("img");
                            }else if(bobj.getString("key").equals("btn_Bottom_3")){
                                subject_name = bobj.getString("name");
                                subject_icon = bobj.getString("icon");
                                subject_img = bobj.getString("img");
                            }else if(bobj.getString("key").equals("btn_Bottom_4")){
                                shopping_name = bobj.getString("name");
                                shopping_icon = bobj.getString("icon");
                                shopping_img = bobj.getString("img");
                            }else if(bobj.getString("key").equals("btn_Bottom_5")){
                                myinfo_name = bobj.getString("name");
                                myinfo_icon = bobj.getString("icon");
                                myinfo_img = bobj.getString("img");
                            }else if(bobj.getString("key").equals("btn_Top_1")){
                                ((HomePageFragment) mFragments[0]).tv_log_query.setText(bobj.getString("name"));
                                Glide.with(mContext).load(bobj.getString("img")).into(((HomePageFragment) mFragments[0]).img_log_query);
                            }else if(bobj.getString("key").equals("btn_Top_2")){
                                ((HomePageFragment) mFragments[0]).tv_center.setText(bobj.getString("name"));
                                Glide.with(mContext).load(bobj.getString("img")).into(((HomePageFragment) mFragments[0]).img_center);
                            }else if(bobj.getString("key").equals("btn_Top_3")){
                                ((HomePageFragment) mFragments[0]).tv_charge.setText(bobj.getString("name"));
                                Glide.with(mContext).load(bobj.getString("img")).into(((HomePageFragment) mFragments[0]).img_charge);
                            }else if(bobj.getString("key").equals("btn_Top_4")){
                                ((HomePageFragment) mFragments[0]).tv_special_project.setText(bobj.getString("name"));
                                Glide.with(mContext).load(bobj.getString("img")).into(((HomePageFragment) mFragments[0]).img_special_project);
                            }else if(bobj.getString("key").equals("btn_Top_5")){
                                ((HomePageFragment) mFragments[0]).tv_vedio.setText(bobj.getString("name"));
                                Glide.with(mContext).load(bobj.getString("img")).into(((HomePageFragment) mFragments[0]).img_vedio);
                            }
                        }
                        // Runs once after all entries are applied. It redraws the buttons with the
                        // new values and shows the tab in str. An empty array or a non-1 status
                        // skips it, leaving the current tab and the button styling as they were.
                        init();
                    }
                }else {
                    // A non-1 status hands errorCode to MyTool.error. The button fields and the
                    // current tab stay as they were.
                    myTool.error(mContext, objs.getInt("errorCode"), null, 0);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                myTool.jieXiError2(mContext, e.toString());
            }
        }
    }

    /**
     * Writes the object to app-private storage with Java serialization, replacing the previous
     * file. Any failure, including an object that is not Serializable, is only logged, so the
     * cache can be left missing without notice.
     */
    private void saveObject(String name, Object md_json) {
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;

        try {
            fos = mContext.openFileOutput(name, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(md_json);
            oos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads back an object written by saveObject. Any failure, such as a missing file or an
     * incompatible class, is logged and returns null, so callers must check for null.
     */
    private Object getObject(String name) {//name:文件名
        FileInputStream fis = null;
        Object obj = null;
        ObjectInputStream ois = null;
        try {
            fis = mContext.openFileInput(name);
            ois = new ObjectInputStream(fis);
            obj = ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return obj;
    }

    /**
     * Per-tab settings filled by plate. name is the label, icon is the image for the selected tab,
     * and img is the image resetRadio draws for an unselected tab. Each stays null until a
     * response or cache entry is parsed.
     */
    private ImageView im_home_img;
    private String home_name;
    private String home_icon;
    private String home_img;
    private ImageView im_type_img;
    private String type_name;
    private String type_icon;
    private String type_img;
    private ImageView im_subject_img;
    private String subject_name;
    private String subject_icon;
    private String subject_img;
    private ImageView im_shopping_img;
    private String shopping_name;
    private String shopping_icon;
    private String shopping_img;
    private ImageView im_myinfo_img;
    private String myinfo_name;
    private String myinfo_icon;
    private String myinfo_img;
    private int drawerble_size;

    private TextView tv_home_name;
    private TextView tv_type_name;
    private TextView tv_subject_name;
    private TextView tv_shopping_name;
    private TextView tv_myinfo_name;

    private String top_name_1;
    private String top_name_2;
    private String top_name_3;
    private String top_name_4;
    private String top_name_5;
    private String top_img_1;
    private String top_img_2;
    private String top_img_3;
    private String top_img_4;
    private String top_img_5;

    /**
     * Shows the fragment named by str on the transaction built by init, then clears str. The keys
     * type and goods_type both open tab 1. An empty or unknown key opens home.
     */
    public void chageFragment() {
        // MyTool.isRead runs only for a logged-in user, unlike the tab clicks, which call it
        // regardless for the type and subject tabs.
        if(PreferUtils.getLoginState(activity)) {
            myTool.isRead(mContext);
        }
        if(str.equals("home")) {
            tv_home_name.setText(home_name);
            Glide.with(mContext).load(home_icon).into(im_home_img);
            tv_home_name.setTextColor(getResources().getColor(R.color.dark_red));
            transaction.show(mFragments[0]).commitAllowingStateLoss();
        } else if(str.equals("car")) {
            // Car and myInfo commit only when logged in. Otherwise the transaction is dropped,
            // every fragment stays visible as before and every button stays greyed. Opened this
            // way, the car sets its left image to VISIBLE, while a tab click sets it to GONE.
            if (PreferUtils.getLoginState(mContext)) {
                ((ShoppingCarFragment) mFragments[3]).setLeftImgEnable(View.VISIBLE);
                ((ShoppingCarFragment) mFragments[3]).requestShoppingCarGoods();
                tv_shopping_name.setText(shopping_name);
                tv_shopping_name.setTextColor(getResources().getColor(R.color.dark_red));
                Glide.with(mContext).load(shopping_icon).into(im_shopping_img);
                transaction.show(mFragments[3]).commitAllowingStateLoss();
            }
        } else if(str.equals("type")) {
            tv_type_name.setText(type_name);
            Glide.with(mContext).load(type_icon).into(im_type_img);
            tv_type_name.setTextColor(getResources().getColor(R.color.dark_red));
            transaction.show(mFragments[1]).commitAllowingStateLoss();
        } else if (str.equals("goods_type")) {
            tv_type_name.setText(type_name);
            Glide.with(mContext).load(type_icon).into(im_type_img);
            tv_type_name.setTextColor(getResources().getColor(R.color.dark_red));
            transaction.show(mFragments[1]).commitAllowingStateLoss();
        } else if(str.equals("subject")) {
            tv_subject_name.setText(subject_name);
            Glide.with(mContext).load(subject_icon).into(im_subject_img);
            tv_subject_name.setTextColor(getResources().getColor(R.color.dark_red));
            transaction.show(mFragments[2]).commitAllowingStateLoss();
        } else if(str.equals("myInfo")) {
            if (PreferUtils.getLoginState(mContext)) {
                tv_myinfo_name.setText(myinfo_name);
                Glide.with(mContext).load(myinfo_icon).into(im_myinfo_img);
                tv_myinfo_name.setTextColor(getResources().getColor(R.color.dark_red));
                transaction.show(mFragments[4]).commitAllowingStateLoss();
            }
        } else {
            tv_home_name.setText(home_name);
            Glide.with(mContext).load(home_icon).into(im_home_img);
            tv_home_name.setTextColor(getResources().getColor(R.color.dark_red));
            transaction.show(mFragments[0]).commitAllowingStateLoss();
        }
        // Clearing here means a later init without a new extra shows home. For example, plate
        // calling init again after a second response would not reopen the car tab.
        str = "";
    }

    /**
     * Paints all five buttons as unselected with their img URLs and the week_black color. Callers
     * repaint the chosen button afterwards, so this must run before that step.
     */
    public void resetRadio() {
        tv_home_name.setText(home_name);
        Glide.with(mContext).load(home_img).into(im_home_img);
        tv_home_name.setTextColor(getResources().getColor(R.color.week_black));

        tv_type_name.setText(type_name);
        Glide.with(mContext).load(type_img).into(im_type_img);
        tv_type_name.setTextColor(getResources().getColor(R.color.week_black));

        tv_subject_name.setText(subject_name);
        Glide.with(mContext).load(subject_img).into(im_subject_img);
        tv_subject_name.setTextColor(getResources().getColor(R.color.week_black));

        tv_shopping_name.setText(shopping_name);
        Glide.with(mContext).load(shopping_img).into(im_shopping_img);
        tv_shopping_name.setTextColor(getResources().getColor(R.color.week_black));

        tv_myinfo_name.setText(myinfo_name);
        Glide.with(mContext).load(myinfo_img).into(im_myinfo_img);
        tv_myinfo_name.setTextColor(getResources().getColor(R.color.week_black));
    }

    //静态Handler，通过软引用持有Activity
    static class MyHandler extends Handler {
        /**
         * Holds the activity only through a soft reference. If it has been cleared, every message
         * is dropped.
         */
        SoftReference<HomeActivity> mActivityReference;
        MyHandler(HomeActivity activity) {
            mActivityReference= new SoftReference<>(activity);
        }

        /**
         * Dispatches on msg.what. Every branch touches views or fragments of the referenced
         * activity, so messages must be handled on the main thread, where this handler was created
         * in onCreate.
         */
        @Override
        public void handleMessage(Message msg) {
            final HomeActivity activity = mActivityReference.get();
            if (activity != null) {
                switch (msg.what) {
                    // 101 hides the badge and sets its text to 0. 104 only hides the badge. 102
                    // and 103 switch the message icons of the type, subject and my-info fragments
                    // between the message and message_is drawables.
                    case 101://购物车消息数清零
                        activity.lin_shopping.setVisibility(View.GONE);
                        activity.count.setText("0");
                        break;
                    case 102://设置除了购物车消息为无消息
                        ((TypeFragment) activity.mFragments[1]).setRightMessageRes(R.drawable.message);
                        ((SubjectFragment) activity.mFragments[2]).setRightMessageRes(R.drawable.message);
                        ((MyInfoFragment) activity.mFragments[4]).setMessageRes(R.drawable.message);
                        break;
                    case 103://设置除了购物车消息为有消息
                        ((TypeFragment) activity.mFragments[1]).setRightMessageRes(R.drawable.message_is);
                        ((SubjectFragment) activity.mFragments[2]).setRightMessageRes(R.drawable.message_is);
                        ((MyInfoFragment) activity.mFragments[4]).setMessageRes(R.drawable.message_is);
                        break;
                    case 104://隐藏购物车消息
                        activity.lin_shopping.setVisibility(View.GONE);
                        break;
                    // Code 8 repeats the subject tab's click path, including the hide-all
                    // transaction and the button reset, so other screens can switch to that tab.
                    case 8://展示专题
                        activity.transaction = activity.manager.beginTransaction()
                                .hide(activity.mFragments[0]).hide(activity.mFragments[1]).hide(activity.mFragments[2]).hide(activity.mFragments[3]).hide(activity.mFragments[4]);
                        activity.myTool.isRead(activity.mContext);
                        activity.resetRadio();
                        ((SubjectFragment) activity.mFragments[2]).requestSubject(1);
                        activity.tv_subject_name.setText(activity.subject_name);
                        activity.tv_subject_name.setTextColor(activity.getResources().getColor(R.color.dark_red));
                        Glide.with(activity.mContext).load(activity.subject_icon).into(activity.im_subject_img);
                        activity.transaction.show(activity.mFragments[2]).commitAllowingStateLoss();
                        break;
                    // 105 shows the no-network banner and calls toNoClick on the home fragment.
                    // 106 hides the banner and calls toClick.
                    case 105://无网络
                        activity.tv_no_net.setVisibility(View.VISIBLE);
                        ((HomePageFragment) activity.mFragments[0]).toNoClick();
                        break;
                    case 106://网络恢复
                        activity.tv_no_net.setVisibility(View.GONE);
                        ((HomePageFragment) activity.mFragments[0]).toClick();
                        break;
                    case 110://按购物车数量显示消息
                        // Reads the car count stored under count in XiaoWanApp.pf, defaulting to
                        // 0. Zero or less hides the badge, 1 to 99 show the number, and above 99
                        // shows 99+. For example, 42 shows 42 and 150 shows 99+.
                        int mCount = XiaoWanApp.pf.getInt("count", 0);
                        if(mCount > 0) {
                            if(mCount > 99) {
                                activity.lin_shopping.setVisibility(View.VISIBLE);
                                activity.count.setText("99+");
                            }else {
                                activity.lin_shopping.setVisibility(View.VISIBLE);
                                activity.count.setText("" + mCount);
                            }
                        }else {
                            activity.lin_shopping.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back presses while exit.taskMap holds at least one entry are taken over here. Other
        // keys, or an empty map, go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && exit.taskMap.size() >= 1) {
            // Presses more than 2000 ms apart only show the hint and restart the timer. For
            // example, presses at 0 and 1500 ms exit, while presses at 0 and 2500 ms show the hint
            // twice.
            if (System.currentTimeMillis() - lasttime > 2000){
                toastUtils.show(this, "再按一次退出程序！");
                lasttime = System.currentTimeMillis();
            }else {
                //返回键要做的操作
                if(((HomePageFragment) mFragments[0]).count_down != null) {//取消homeFragment中的定时器
                    ((HomePageFragment) mFragments[0]).count_down.cancel();
                }
                if(new MyOrderDetailActivity().count_downtime != null) {//取消订单详情页面的定时器
                    new MyOrderDetailActivity().count_downtime.cancel();
                }
                // Sets the stored start coordinates and address parts to empty strings, each
                // through its own committed edit, before calling exit.exit.
                XiaoWanApp.pf.edit().putString("mstartlatitude", "").commit();
                XiaoWanApp.pf.edit().putString("mStartlongitude", "").commit();
                XiaoWanApp.pf.edit().putString("province", "").commit();
                XiaoWanApp.pf.edit().putString("city", "").commit();
                XiaoWanApp.pf.edit().putString("district", "").commit();
                XiaoWanApp.pf.edit().putString("street", "").commit();
                exit.exit();
            }
            // The event is consumed in both branches, so back never reaches the default handling
            // while the map is non-empty.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
