/*
 * Shows one product's detail screen. The product id comes from saved state or the launching intent
 * and is passed to two fragments paged in a DirectionalViewPager. Each onResume fires server
 * requests for the comment counts, the collected flag and the cart count (the last two only when
 * logged in) and for the product detail. Those callbacks fill the fragments and cache the detail
 * result, which the share, add-to-cart and customer-chat buttons read later. A loadFlag and the
 * failure handler switch between the content view and a no-network view whose button reruns the
 * same requests. The chat path sets up the V5 client from stored user fields, opens its chat
 * screen and, once connected, sends the product as an article message.
 */
package com.elbelix.xiaowan.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.activity.register.LoginActivity;
import com.elbelix.xiaowan.adapter.FragmentAdapter;
import com.elbelix.xiaowan.dialog.GoodsPropertyPicker;
import com.elbelix.xiaowan.fragment.detail.DetailSecondFragment;
import com.elbelix.xiaowan.fragment.detail.DetailTopFragment;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.share.ShareDialog;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.elbelix.xiaowan.utils.Utils;
import com.elbelix.xiaowan.vo.IsCollectedResult;
import com.elbelix.xiaowan.vo.ShoppingCarCountResult;
import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.GoodsInfo;
import com.elbelix.xiaowan.vo.bean.GoodsMapInfo;
import com.elbelix.xiaowan.vo.detail.CommenCountResult;
import com.elbelix.xiaowan.vo.detail.GoodsDetailResult;
import com.elbelix.xiaowan.vo.detail.bean.CommentCountInfo;
import com.android.custom.widget.view.BadgeView;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.v5kf.client.lib.V5ClientAgent;
import com.v5kf.client.lib.V5ClientConfig;
import com.v5kf.client.lib.V5KFException;
import com.v5kf.client.lib.callback.MessageSendCallback;
import com.v5kf.client.lib.entity.V5ArticleBean;
import com.v5kf.client.lib.entity.V5ArticlesMessage;
import com.v5kf.client.lib.entity.V5Message;
import com.v5kf.client.ui.ClientChatActivity;
import com.v5kf.client.ui.callback.OnChatActivityListener;
import com.v5kf.client.ui.callback.OnURLClickListener;
import com.view.vertical.DirectionalViewPager;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends BaseTitleActivity implements View.OnClickListener {

    public static final String TAG = "GoodsDetailActivity";

    private FragmentAdapter mFragmentAdapter;
    public DetailTopFragment mTopFragment;
    private DetailSecondFragment mSecondFragment;

    public ImageView top;
    private ImageView left_back, share_right;
    private DirectionalViewPager mViewPager;

    /**
     * Key used both for the launch extra and for the saved-state entry, and by the chat link
     * handler when it relaunches this screen.
     */
    public final static String EXTRA_GOODS_ID = "extra_goods_id";

    /**
     * Holds -1 when the launch intent lacks the extra. It is passed to both fragments, every
     * server request and the saved state.
     */
    private int goodsId;

    private ArrayList<Fragment> mFragments;
    private View titleBar;
    private View header;

    private boolean flag_userBrowseSomething = true;// 用户是否浏览了一件商品的标志
    /**
     * Set by a detail success and toggled by fail(), which uses it to choose its branch; the boxed
     * Boolean is auto-unboxed in those checks.
     */
    private Boolean loadFlag = false;//是否有数据，无数据调用加载数据的标记
    private RelativeLayout home, collect, shoppingCar;
    private View service;
    private View addToShoppingCar;
    private View no_net_lin, rel_goods;// 没有网络呈现界面
    private View tv_shopping_car;// 购物车数量显示
    private TextView no_net_btn;// 没有网络加载按钮

    private GoodsInfo mGoodsInfo;
    private GoodsMapInfo mGooodsMapInfo;
    /**
     * Stays null until the collected check or a collect or cancel call succeeds; onClick treats
     * null the same as not collected.
     */
    private IsCollectedResult isCollectedResult;
    /**
     * Null until the first detail success. The chat button checks it for null, and the share
     * handler reads its proMap.
     */
    private GoodsDetailResult goodsDetailResult; //得到商品详情类的信息
    /**
     * Reset to null on each detail success, so the next add-to-cart tap builds a picker from the
     * fresh map info.
     */
    private GoodsPropertyPicker mPropertyPicker; //商品属性选择

    private BadgeView badge;

    /**
     * Overwritten by the server count and raised locally by each add-to-cart callback; the badge
     * text is derived from it.
     */
    private int shoppingCarCount = 0; //购物车商品数量
    private int car_goodsId = 0;
    private int typeId = 0;
    private Intent intent;
    private TelephonyManager userIMEI;

    /**
     * Main-thread handler; fail() posts what 999 to it with a one-second delay to close the
     * loading indicator.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = this.getIntent();
        // On API 23 and up, READ_PHONE_STATE is a runtime permission. If it is not yet granted,
        // the request is made and onCreate goes on, so goodsId, the layout, the fragments and
        // the handler are still set in this pass. userIMEI is read later for the chat device token.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasWriteStoragePermission = checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
            if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},
                        111);
            }
            userIMEI = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        } else {
            userIMEI = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        }
        // Saved state takes precedence over the launch extra, so a recreated screen keeps the
        // product it was showing.
        if (savedInstanceState != null) {
            goodsId = savedInstanceState.getInt(EXTRA_GOODS_ID);
        } else {
            goodsId = getIntent().getIntExtra(EXTRA_GOODS_ID, -1);
        }
        // When the caller sets "class" to "RecommendedAdapter", the id is read from the "goodsId"
        // extra instead and overrides both sources above, even after a restore; it becomes -1 if
        // that extra is absent.
        if (intent.getStringExtra("class") != null && intent.getStringExtra("class").equals("RecommendedAdapter")) {
            goodsId = intent.getIntExtra("goodsId", -1);
        }
        // The theme is set before setContentView so the layout is inflated with this style.
        setTheme(R.style.xListStyle);
        setContentView(R.layout.activity_direction_viewpager);

        PreferUtils.saveTraceIds(this, String.valueOf(goodsId));
        // Must run after goodsId is final, because initView hands the id to both fragments.
        initView();

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // 999 is the only code handled; fail() sends it to end the loading state after
                    // showing the no-network view.
                    case 999:
                        dismissLoading();
                        break;
                }
            }
        };

    }

    /**
     * Binds the views and click listeners, builds the two pages, the cart badge and the API
     * client. share_right gets no listener here; a detail success or fail() attaches one later.
     */
    private void initView() {
        rel_goods = this.findViewById(R.id.rel_goods);
        no_net_lin = this.findViewById(R.id.no_net_lin);
        no_net_btn = (TextView) this.findViewById(R.id.no_net_btn);
        no_net_btn.setText("重新加载");
        no_net_btn.setPadding(15, 15, 15, 15);
        // Retry repeats the same request set as onResume, with the loading indicator shown first.
        no_net_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                getCommentCount();
                if (PreferUtils.getLoginState(GoodsDetailActivity.this)) {
                    wetherGoodsWasCollect();
                }
                if (PreferUtils.getLoginState(GoodsDetailActivity.this)) {
                    getShoppingCarCount();
                }
                getGoodsDetail(XiaoWanApp.pf.getString("userId", ""), goodsId);
            }
        });

        top = (ImageView) this.findViewById(R.id.top);
        home = (RelativeLayout) this.findViewById(R.id.home);
        tv_shopping_car = this.findViewById(R.id.tv_shopping_car);
        img_collect = (ImageView) this.findViewById(R.id.img_collect);
        left_back = (ImageView) findViewById(R.id.left_back);
        share_right = (ImageView) findViewById(R.id.share_right);
        home.setOnClickListener(this);
        left_back.setOnClickListener(this);
        top.setOnClickListener(this);
        service = this.findViewById(R.id.server);
        collect = (RelativeLayout) this.findViewById(R.id.collect);
        shoppingCar = (RelativeLayout) this.findViewById(R.id.shopping_car);
        addToShoppingCar = this.findViewById(R.id.add_shopping_car);

        // Page 0 is the top fragment and page 1 the second one. Only the top fragment gets the
        // listener, through which it asks this activity to page down and reports loaded goods
        // info.
        mTopFragment = new DetailTopFragment();
        mSecondFragment = new DetailSecondFragment();
        mTopFragment.setGoodsId(goodsId);
        mSecondFragment.setGoodsId(goodsId);
        mTopFragment.setListener(mTopFragmentListener);
        mFragments = new ArrayList<>();
        mFragments.add(mTopFragment);
        mFragments.add(mSecondFragment);
        mViewPager = (DirectionalViewPager) findViewById(R.id.direction_ViewPager);
        mViewPager.setOrientation(1);
        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(),
                mFragments);
        mViewPager.setAdapter(mFragmentAdapter);
        // The limit equals the page count (2), so the pager keeps both pages instead of releasing
        // the one off screen; onClick reaches into both fragments' views directly.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        service.setOnClickListener(this);
        collect.setOnClickListener(this);
        shoppingCar.setOnClickListener(this);
        addToShoppingCar.setOnClickListener(this);

        // The badge width is 20dp converted to pixels for this screen's density.
        int iShoppingCarBgSize = Utils.dip2px(GoodsDetailActivity.this, 20);
        badge = new BadgeView(GoodsDetailActivity.this, tv_shopping_car);
        badge.setTextSize(9);
        badge.setGravity(Gravity.CENTER_VERTICAL);
        badge.setSingleLine(true);
        badge.setWidth(iShoppingCarBgSize);
        badge.setTextColor(getResources().getColor(R.color.dark_red));
        badge.setBackgroundResource(R.drawable.shopping_car_round_bg);
        badge.setBadgePosition(2);

        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();

    }

    private GoogleApiClient client;

    /**
     * Returns commcount of the first entry whose cocommentlevel equals level, and 0 when the list
     * is null or has no match. Example: entries (level 1, count 5) and (level 3, count 2) give 5
     * for level 1, 2 for level 3 and 0 for level 2.
     */
    private int getCountByLevel(int level, ArrayList<CommentCountInfo> commentCount2) {
        int count = 0;
        if (commentCount2 != null) {
            Iterator<CommentCountInfo> iterator = commentCount2.iterator();
            while (iterator.hasNext()) {
                CommentCountInfo commentCountInfo = iterator.next();
                if (level == commentCountInfo.cocommentlevel) {
                    count = commentCountInfo.commcount;
                    return count;
                }
            }
        }
        return count;
    }

    /**
     * 获取评论数量
     */
    private void getCommentCount() {
        Log.wtf("goodsId", "" + goodsId);
        // On success the result feeds both fragments; a failure is ignored and leaves the earlier
        // counts showing.
        ServerApi.getCommentCount(goodsId, new HttpResponseHander<CommenCountResult>(
                GoodsDetailActivity.this, CommenCountResult.class) {

            @Override
            public void onSuccess(Callback result) {
                CommenCountResult commenCountResult = (CommenCountResult) result;
                if (commenCountResult != null) {
                    // Levels 1, 2 and 3 fill the three per-level counts given to the second
                    // fragment, next to the total and typeCount.
                    int good = getCountByLevel(1, commenCountResult.commentCount);
                    int midlle = getCountByLevel(2, commenCountResult.commentCount);
                    int bad = getCountByLevel(3, commenCountResult.commentCount);
                    mSecondFragment.setCommentAndShowOrderCount(commenCountResult.allCount, good, midlle, bad, commenCountResult.typeCount);
                    mTopFragment.setSimpleCount(commenCountResult.allCount, commenCountResult.typeCount);
                }


            }

            @Override
            public void onFailure(int errorType) {

            }
        });
    }

    /**
     * Runs on first show and on every return, so the collected icon and cart badge refresh after a
     * login or cart visit. When logged out, only the comment counts and detail are fetched, with
     * userId defaulting to an empty string.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getCommentCount();
        if (PreferUtils.getLoginState(GoodsDetailActivity.this)) {
            wetherGoodsWasCollect();
        }
        if (PreferUtils.getLoginState(GoodsDetailActivity.this)) {
            getShoppingCarCount();
        }
        getGoodsDetail(XiaoWanApp.pf.getString("userId", ""), goodsId);
    }

    /**
     * 获取商品详情
     *
     * @param userId
     * @param goodid
     */
    private void getGoodsDetail(String userId, int goodid) {
        // The indicator is closed by the success path, by fail() directly, or by the delayed 999
        // message.
        showLoading();
        ServerApi.getGoodsDetailInfo(userId, goodid, new HttpResponseHander<GoodsDetailResult>(
                GoodsDetailActivity.this, GoodsDetailResult.class) {
            @Override
            public void onSuccess(Callback result) {
                dismissLoading();
                car_goodsId = goodsId;
                rel_goods.setVisibility(View.VISIBLE);
                no_net_lin.setVisibility(View.GONE);
                // Marking a successful load makes a later failure take fail()'s else branch.
                loadFlag = true;
                goodsDetailResult = (GoodsDetailResult) result;
                mTopFragment.setGoodsMapInfo(goodsDetailResult.proMap);
                mSecondFragment.setGoodsMapInfo(goodsDetailResult.proMap);
                mGooodsMapInfo = goodsDetailResult.proMap;
                mPropertyPicker = null;
                // The share button gets its real listener only here, after proMap exists for the
                // share content.
                share_right.setOnClickListener((View.OnClickListener) GoodsDetailActivity.this.mContext);
            }

            @Override
            public void onFailure(int errorType) {
                Log.wtf("goodid4", "" + goodsId);
                fail(errorType);
            }
        });

    }

    /**
     * 获取商品详情失败。调用方法
     *
     * @param errorType
     */
    public void fail(int errorType) {
        // Four outcomes, chosen by loadFlag and myTool.noNet. When noNet is false, the content
        // view stays, errorType goes to myTool.gosonConnect and loading closes at once. When noNet
        // is true, the no-network view shows, loading closes after one second and share taps only
        // show a toast. Trace: an offline failure with loadFlag false sets it true; another
        // offline failure keeps it true; a later failure while noNet is false clears it.
        if (!loadFlag) {
            // Not yet loaded: only an offline failure sets loadFlag.
            if (!myTool.noNet(mContext)) {
                myTool.gosonConnect(mContext, errorType);
                rel_goods.setVisibility(View.VISIBLE);
                no_net_lin.setVisibility(View.GONE);
                dismissLoading();
            } else {
                loadFlag = true;
                rel_goods.setVisibility(View.GONE);
                no_net_lin.setVisibility(View.VISIBLE);
                handler.sendEmptyMessageDelayed(999, 1000);
                share_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ToastUtils().show(mContext, "无网络连接，请打开网络");
                    }
                });
            }
        } else {
            // Already loaded or marked: a failure with noNet false clears loadFlag, so the next
            // failure takes the first branch again.
            if (!myTool.noNet(mContext)) {
                loadFlag = false;
                myTool.gosonConnect(mContext, errorType);
                rel_goods.setVisibility(View.VISIBLE);
                no_net_lin.setVisibility(View.GONE);
                dismissLoading();
            } else {
                rel_goods.setVisibility(View.GONE);
                no_net_lin.setVisibility(View.VISIBLE);
                handler.sendEmptyMessageDelayed(999, 1000);
                share_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ToastUtils().show(mContext, "无网络连接，请打开网络");
                    }
                });
            }
        }

    }

    /**
     * 获取购物车数量
     */
    private void getShoppingCarCount() {

        // The badge shows the server count capped at 99 (120 shows "99") and is hidden at zero or
        // below. A failure leaves the badge unchanged.
        ServerApi.getShoppingCarCount(XiaoWanApp.pf.getString("userId", ""), new HttpResponseHander<ShoppingCarCountResult>(
                GoodsDetailActivity.this, ShoppingCarCountResult.class) {
            @Override
            public void onSuccess(Callback result) {
                ShoppingCarCountResult countResult = (ShoppingCarCountResult) result;
                shoppingCarCount = countResult.cartprocount;
                if (shoppingCarCount > 0) {
                    badge.setText(String.valueOf(shoppingCarCount <= 99 ? shoppingCarCount : 99));
                    badge.show();
                } else {
                    badge.hide();
                }
            }

            @Override
            public void onFailure(int errorType) {

            }
        });
    }

    /**
     * Callbacks from the top fragment. The two switch methods pick the tab in the second fragment
     * before paging to index 1, so it opens on the right list.
     */
    private DetailTopFragment.TopFragmentListener mTopFragmentListener = new DetailTopFragment.TopFragmentListener() {
        @Override
        public void switchToShowOrder() {
            mSecondFragment.switchToShowOrder();
            mViewPager.setCurrentItem(1);
        }

        @Override
        public void switchToComent() {
            mSecondFragment.switchToComment();
            mViewPager.setCurrentItem(1);
        }

        @Override
        public void onGoodsInfoLoaded(GoodsInfo info) {
            // The info is cached here and forwarded so the second fragment has the same goods info
            // as the top one.
            mSecondFragment.setGoodsInfo(info);
            mGoodsInfo = info;
        }

        @Override
        public void onGetCommnetAndShowOrder(int comment, int order) {
            // Uses the two-count form of setCommentAndShowOrderCount, unlike the five-value form
            // used by getCommentCount.
            mSecondFragment.setCommentAndShowOrderCount(comment, order);
        }
    };

    /**
     * 已经登录，判断该商品以前是否被添加过收藏。
     */
    private void wetherGoodsWasCollect() {
        // isCollection 1 sets the collected icon, and any other value sets the normal one;
        // failures leave the icon unchanged.
        ServerApi.wetherGoodsWasCollected(XiaoWanApp.pf.getString("userId", ""), goodsId, new HttpResponseHander<IsCollectedResult>(
                GoodsDetailActivity.this, IsCollectedResult.class) {
            @Override
            public void onSuccess(Callback result) {
                isCollectedResult = (IsCollectedResult) result;
                if (isCollectedResult.isCollection == 1) {
                    Drawable drawable = getResources().getDrawable(R.drawable.collected);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    img_collect.setImageDrawable(drawable);
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.collected_normal);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    img_collect.setImageDrawable(drawable);
                }
            }

            @Override
            public void onFailure(int errorType) {

            }
        });
    }

    /**
     * 已经登录，商品被添加收藏
     */
    private void collectGoods() {
        // Success records isCollection as 1, creating the result object if the check never
        // returned, so the next tap on collect cancels. A failure only closes loading and keeps
        // the flag and icon.
        showLoading();
        ServerApi.collectVideoOrGoods(XiaoWanApp.pf.getString("userId", ""), goodsId, 0, new HttpResponseHander<Callback>(
                GoodsDetailActivity.this, Callback.class) {
            @Override
            public void onSuccess(Callback result) {
                if (isCollectedResult == null) {
                    isCollectedResult = new IsCollectedResult();
                }
                isCollectedResult.isCollection = 1;
                dismissLoading();
                Drawable drawable = getResources().getDrawable(R.drawable.collected);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                img_collect.setImageDrawable(drawable);
            }

            @Override
            public void onFailure(int errorType) {
                dismissLoading();
            }
        });
    }

    /**
     * 已经登录，取消收藏
     **/
    private void cancelCollectGoods() {
        // Mirrors collectGoods: success records 0 so the next tap collects again, and a failure
        // changes nothing but the loading state.
        showLoading();
        ServerApi.cancelCollecteGoods(XiaoWanApp.pf.getString("userId", ""), goodsId, new HttpResponseHander<Callback>(
                GoodsDetailActivity.this, Callback.class) {

            @Override
            public void onSuccess(Callback result) {
                if (isCollectedResult == null) {
                    isCollectedResult = new IsCollectedResult();
                }
                isCollectedResult.isCollection = 0;
                dismissLoading();
                Drawable drawable = getResources().getDrawable(R.drawable.collected_normal);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                img_collect.setImageDrawable(drawable);
            }

            @Override
            public void onFailure(int errorType) {
                dismissLoading();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same key that onCreate reads first on recreation.
        outState.putInt(EXTRA_GOODS_ID, goodsId);
    }

    /**
     * Each callback raises the local count by one, so the badge updates without a server call.
     * Past 99 it shows "99+", for example 99 becomes 100 and displays "99+".
     */
    private GoodsPropertyPicker.OnAddGoodsToShoppingCar mShoppingCar = new GoodsPropertyPicker.OnAddGoodsToShoppingCar() {
        @Override
        public void onAddGoods(int goodsCount) {
            shoppingCarCount += 1;
            if (shoppingCarCount > 0) {
                badge.setText(String.valueOf(shoppingCarCount <= 99 ? shoppingCarCount : "99+"));
                badge.show();
            } else {
                badge.hide();
            }

        }
    };
    /**
     * Bound in initView and updated by the collected check, collect and cancel callbacks.
     */
    private ImageView img_collect;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Resets the whole detail view: it scrolls the three lists inside the second fragment
            // and the top scroll view to their start, then pages back to 0. The child views must
            // already exist by the time the top button is tapped.
            case R.id.top:
                top.setVisibility(View.GONE);
                mSecondFragment.mDetailFragment.picList.setSelection(0);
                mSecondFragment.mComentFragment.commentList.setSelection(0);
                mSecondFragment.mBookFragment.orderList.setSelection(0);
                mTopFragment.mScrollView.smoothScrollTo(0, 0);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.home:
                Intent intent_home = new Intent(GoodsDetailActivity.this, HomeActivity.class);
                intent_home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent_home.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent_home.putExtra("fragment_show", "home");
                startActivity(intent_home);
                break;
            case R.id.server:
                // A logged-in tap before the first detail success does nothing, because the chat
                // needs goodsDetailResult.
                if (PreferUtils.getLoginState(mContext)) {
                    if (goodsDetailResult != null) {
                        open(goodsDetailResult);
                    }
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("from_loging", "");
                    startActivity(intent);
                }
                break;
            case R.id.collect: // 收藏

                if (PreferUtils.getLoginState(GoodsDetailActivity.this)) { // 已经登录
                    // A missing result counts as not collected, so the first tap always tries to
                    // collect.
                    if (isCollectedResult == null || isCollectedResult.isCollection == 0) { //收藏商品
                        collectGoods();
                    } else { //已经被收藏,取消收藏
                        cancelCollectGoods();
                    }
                } else {
                    Intent intent = new Intent(GoodsDetailActivity.this, LoginActivity.class);
                    intent.putExtra("from_loging", "");
                    startActivity(intent);
                }

                break;
            case R.id.shopping_car: // 购物车
                if (PreferUtils.getLoginState(GoodsDetailActivity.this)) {
                    Intent intent_car = new Intent(GoodsDetailActivity.this, HomeActivity.class);
                    // Unlike the home button, this adds only SINGLE_TOP and asks HomeActivity for
                    // the cart tab.
                    intent_car.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent_car.putExtra("fragment_show", "car");
                    startActivity(intent_car);
                } else {
                    Intent intent = new Intent(GoodsDetailActivity.this, LoginActivity.class);
                    // Each login entry point passes its own from_loging value, for example
                    // "goods_car" here and an empty string for collect.
                    intent.putExtra("from_loging", "goods_car");
                    startActivity(intent);
                }
                break;
            case R.id.add_shopping_car: // 添加到购物车
                if (PreferUtils.getLoginState(GoodsDetailActivity.this)) { // 已登录
                    // The picker is built on the first tap after each detail load, with the map info from that time.
                    if (mPropertyPicker == null) {
                        mPropertyPicker = new GoodsPropertyPicker(this, mGooodsMapInfo);
                        mPropertyPicker.setGoodsToShoppingCar(mShoppingCar);
                    }
                    mPropertyPicker.show();
                } else { // 未登录
                    Intent intent = new Intent(GoodsDetailActivity.this, LoginActivity.class);
                    intent.putExtra("from_loging", "");
                    startActivity(intent);
                }
                break;
            case R.id.left_back:
                finish();
                break;
            case R.id.share_right:
                // The share content uses the product title and first list image, and a product
                // page address ending with goodsId as proid. It relies on the proMap that was
                // loaded before this listener was attached.
                if (PreferUtils.getLoginState(mContext)) {
                    SoftReference<GoodsDetailActivity> mActivityReference = new SoftReference<GoodsDetailActivity>(this);
                    ShareDialog mDialog = new ShareDialog(mActivityReference.get(), getApplication());
                    mDialog.setShareContent(goodsDetailResult.proMap.protitle, "我在小万发现一个好玩的商品，快去看看吧",
                            goodsDetailResult.proMap.prolistimg.get(0), null, "http://shop.example:10087/weshop/product/productView.html?proid=" + goodsId);
                    mDialog.show();
                } else {
                    Intent intent_share = new Intent(mContext, LoginActivity.class);
                    intent_share.putExtra("from_loging", "goods_Detail_share");
                    startActivity(intent_share);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen; the method returns false for every key code.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    /**
     * Configuration must come first, since the chat screen started next reads the shared V5
     * config.
     */
    public void open(GoodsDetailResult goodsDetailResult) {
        initV5Chat();
        startChatActivity(goodsDetailResult);
    }

    /**
     * Fills the shared config singleton from stored preferences: uid, nickname, avatar and sex,
     * which defaults to 0. The device token comes from TelephonyManager.getDeviceId, which needs
     * the READ_PHONE_STATE permission requested in onCreate.
     */
    private void initV5Chat() {
        V5ClientConfig config = V5ClientConfig.getInstance(this);
        config.USE_HTTPS = true;  // 是否使用HTTPS安全接口
        config.setShowLog(true); // 设置显示log日志
        config.setLogLevel(android.util.Log.INFO); // 设置log日志打印等级
        config.shouldUpdateUserInfo();
        config.setUid(XiaoWanApp.pf.getString("userId", ""));
        config.setNickname(XiaoWanApp.pf.getString("nickname", ""));
        config.setGender(XiaoWanApp.pf.getInt("sex", 0));
        config.setAvatar(XiaoWanApp.pf.getString("headurl", ""));
        config.setDeviceToken(userIMEI.getDeviceId());
        config.setDefaultServiceByWorker(false);
    }

    /**
     * The bundle asks for 10 messages on open and refresh, voice input and avatars, and passes the
     * default open mode as its enum ordinal. The listener is registered after the start call, and
     * its events arrive later from the chat screen.
     */
    private void startChatActivity(final GoodsDetailResult goodsDetailResult) {
        Bundle bundle = new Bundle();
        bundle.putInt("numOfMessagesOnRefresh", 10);
        bundle.putInt("numOfMessagesOnOpen", 10);
        bundle.putBoolean("enableVoice", true);
        bundle.putBoolean("showAvatar", true);
        bundle.putInt("clientOpenMode", (V5ClientAgent.ClientOpenMode.clientOpenModeDefault).ordinal());
        V5ClientAgent.getInstance().startV5ChatActivityWithBundle(getApplicationContext(), bundle);

        V5ClientAgent.getInstance().setChatActivityListener(new OnChatActivityListener() {

            @Override
            public void onChatActivityCreate(ClientChatActivity activity) {

            }

            @Override
            public void onChatActivityStart(ClientChatActivity activity) {
            }

            @Override
            public void onChatActivityStop(ClientChatActivity activity) {
            }

            @Override
            public void onChatActivityDestroy(ClientChatActivity activity) {

            }

            // After connecting, this requests human service with fixed arguments and sends one
            // article. The article carries the product title, first image, a product page address
            // built from proMap.proid and the price prefixed with "¥".
            @Override
            public void onChatActivityConnect(final ClientChatActivity activity) {
                V5ClientAgent.getInstance().transferHumanService(1, 135633);
                V5ArticlesMessage articleMsg = new V5ArticlesMessage();
                V5ArticleBean article = new V5ArticleBean(goodsDetailResult.proMap.protitle, goodsDetailResult.proMap.prolistimg.get(0), "http://shop.example:10087/weshop/product/productView.html?proid=" + goodsDetailResult.proMap.proid, "¥" + goodsDetailResult.proMap.proprice);
                ArrayList<V5ArticleBean> articlesList = new ArrayList<V5ArticleBean>();
                articlesList.add(article);
                articleMsg.setArticles(articlesList);
                V5ClientAgent.getInstance().sendMessage(articleMsg, new MessageSendCallback() {
                    @Override
                    public void onSuccess(V5Message v5Message) {
                        // The URL handler is installed only after the article is sent. Any link
                        // click then relaunches this screen for that product with CLEAR_TOP and
                        // SINGLE_TOP, and returning true reports the click as handled.
                        V5ClientAgent.getInstance().setURLClickListener(new OnURLClickListener() {
                            @Override
                            public boolean onURLClick(Context context, V5ClientAgent.ClientLinkType clientLinkType, String s) {
                                Intent intent = new Intent(context, GoodsDetailActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                intent.putExtra(GoodsDetailActivity.EXTRA_GOODS_ID, goodsDetailResult.proMap.proid);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                                return true;
                            }
                        });
                    }

                    @Override
                    public void onFailure(V5Message v5Message, V5KFException.V5ExceptionStatus v5ExceptionStatus, String s) {

                    }
                });
            }

            @Override
            public void onChatActivityReceiveMessage(ClientChatActivity activity, V5Message message) {
                // Every message received in the chat plays the default notification sound.
                Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
                r.play();
            }

            @Override
            public void onChatActivityServingStatusChange(
                    ClientChatActivity activity,
                    V5ClientAgent.ClientServingStatus status) {
                // Robot and queue statuses share one title; the worker title uses the configured
                // worker name; other statuses leave the title unchanged.
                switch (status) {
                    case clientServingStatusRobot:
                    case clientServingStatusQueue:
                        activity.setChatTitle("机器人服务中");
                        break;
                    case clientServingStatusWorker:
                        activity.setChatTitle(V5ClientConfig.getInstance(getApplicationContext()).getWorkerName() + "为您服务");
                        break;
                    case clientServingStatusInTrust:
                        activity.setChatTitle("机器人托管中");
                        break;
                }
            }
        });
    }
}
