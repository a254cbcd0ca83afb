/*
 * Builds a two-pane category screen. The left list holds categories fetched from the server, and
 * the right list holds the goods of the selected category, with a banner image above them.
 * requestLeftMenu loads the categories, selects the first one, saves its clfUrl in shared
 * preferences and calls requestRightByType. requestRightByType records currentClfid only on
 * success, so picking the category that is already shown is ignored. Tapping the banner reads the
 * saved clfUrl back and opens a product or a category screen. Failed loads switch between the
 * content area and a retry panel through fail and loadFlag, and a scroll listener estimates the
 * scroll distance to show a back-to-top button.
 */
package com.elbelix.xiaowan.fragment.home;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.ApplyAgentActivity;
import com.elbelix.xiaowan.activity.At_Message;
import com.elbelix.xiaowan.activity.GoodsDetailActivity;
import com.elbelix.xiaowan.activity.GoodsSortActivity2;
import com.elbelix.xiaowan.activity.coffers.MyCoffersActivity;
import com.elbelix.xiaowan.activity.register.LoginActivity;
import com.elbelix.xiaowan.adapter.home.TypeListAdapter;
import com.elbelix.xiaowan.adapter.home.TypeOfGoodsListAdapter;
import com.elbelix.xiaowan.dialog.HowToBeAgentDialog;
import com.elbelix.xiaowan.fragment.BaseTitleFragment;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.net.ResponseHandler;
import com.elbelix.xiaowan.tools.MyTool;
import com.elbelix.xiaowan.utils.ImageUtils;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.elbelix.xiaowan.utils.Utils;
import com.elbelix.xiaowan.vo.BecomAgentResult;
import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.home.TypeLeftMenuResult;
import com.elbelix.xiaowan.vo.home.TypeRightResult;
import com.elbelix.xiaowan.vo.home.bean.TypeInfo;

import java.util.ArrayList;

public class TypeFragment extends BaseTitleFragment implements OnClickListener {
    public ListView typeList;
    public TypeListAdapter mListAdapter;
    private ArrayList<String> ls = new ArrayList<String>();
    public ListView typeGoodsList;
    /**
     * First category from the last successful left-menu response; the banner click does nothing
     * until this is set.
     */
    private TypeInfo defaultChecked;
    private TypeOfGoodsListAdapter mGoodsListAdapter;
    private View header;
    private ImageView headImg;
    private int screen_height;
    /**
     * Category whose goods the right list currently shows; -1 means none has loaded yet. It
     * changes only when a goods request succeeds, so after a failure the same category can be
     * requested again.
     */
    private int currentClfid = -1;
    private OnTopLeftIconListener onTopLeftIconListener;
    /**
     * Read by fail to decide which branch to take; onResume resets it to false and a successful
     * left-menu load sets it to true.
     */
    private Boolean loadFlag = false;
    private View lin_top, no_net_lin;
    private TextView no_net_btn;
    private ImageView top;
    private HowToBeAgentDialog beAgentDialog;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public LinearLayout onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = (LinearLayout) super.onCreateView(inflater, container, savedInstanceState);

        setMoneyImgEnable(View.VISIBLE);
        setTopBarBg(R.color.white);
        setRightMessageImgEnable(View.VISIBLE);
        setSearchBarEnable(View.VISIBLE);
        setRightMessageClick(mClickListener);
        setMoneyClick(mMoneyClick);
        // 加载子布局
        addView(inflater.inflate(R.layout.fragment_type, null));
        mListAdapter = new TypeListAdapter(mContext);
        typeList = (ListView) root.findViewById(R.id.type_list);
        typeGoodsList = (ListView) root.findViewById(R.id.type_goods_list);

        no_net_lin = root.findViewById(R.id.no_net_lin);
        no_net_btn = (TextView) root.findViewById(R.id.no_net_btn);
        no_net_btn.setText("点击刷新");
        no_net_btn.setPadding(15, 15, 15, 15);
        // Retry reruns the whole left-menu load, whose success hides the no-network panel again.
        no_net_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLeftMenu();
            }
        });
        lin_top = root.findViewById(R.id.lin_top);
        top = (ImageView) root.findViewById(R.id.top);
        top.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is the banner header, so this jumps to the very top of the goods
                // list.
                typeGoodsList.setSelection(0);
            }
        });

        mListAdapter.setTypeListener(mTypeListener);
        typeList.setAdapter(mListAdapter);

        header = View.inflate(mContext, R.layout.list_header_type, null);
        headImg = (ImageView) header.findViewById(R.id.type_header_img);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headImg.getLayoutParams();
        // Banner width is the screen width minus two 10dp margins and 80dp, and the height keeps a
        // width-to-height ratio of about 3.29. For example, with WIDTH 1080 at density 3 the width
        // is 1080-60-240=780 and the height is 780/3.2857≈237.
        int width = XiaoWanApp.getApp().WIDTH - Utils.dip2px(mContext, 10) * 2 - Utils.dip2px(mContext, 80);
        int height = (int) (width / 3.2857142857142856f);
        lp.height = height;
        headImg.setLayoutParams(lp);
        headImg.setOnClickListener(this);
        // The header is added before setAdapter, which older Android versions require for
        // ListView.
        typeGoodsList.addHeaderView(header);
        mGoodsListAdapter = new TypeOfGoodsListAdapter(mContext);
        typeGoodsList.setAdapter(mGoodsListAdapter);

        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // Used only as the threshold unit for showing the back-to-top button.
        screen_height = display.getHeight();

        typeGoodsList.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Height and top offset of a row, as last measured while it was the first visible row.
            class ItemRecod {
                int height = 0;
                int top = 0;
            }

            // Keyed by adapter position, header included; a row gets an entry only if it was ever
            // the first visible row.
            private SparseArray<ItemRecod> recordSp = new SparseArray<ItemRecod>(0);
            private int mCurrentfirstVisibleItem = 0;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                mCurrentfirstVisibleItem = firstVisibleItem;
                View firstView = view.getChildAt(0);
                if (null != firstView) {
                    ItemRecod itemRecord = recordSp.get(firstVisibleItem);
                    if (null == itemRecord) {
                        itemRecord = new ItemRecod();
                    }
                    itemRecord.height = firstView.getHeight();
                    itemRecord.top = firstView.getTop();
                    // append behaves like put when the key is not greater than the largest key
                    // already stored, so revisiting a row overwrites its record.
                    recordSp.append(firstVisibleItem, itemRecord);

                }
                // The button appears once the estimated offset reaches two screen heights, for
                // example 3840px on a 1920px-tall display.
                if (getScrollY() >= screen_height * 2) {
                    top.setVisibility(View.VISIBLE);
                } else {
                    top.setVisibility(View.GONE);
                }
            }

            // Estimates the pixel scroll offset by summing the recorded heights of all rows above
            // the first visible one and subtracting that row's (zero or negative) top. For
            // example, heights 300, 200 and 200 above a first row with top -50 give 700+50=750.
            private int getScrollY() {
                int height = 0;
                for (int i = 0; i < mCurrentfirstVisibleItem; i++) {
                    ItemRecod itemRecod = recordSp.get(i);
                    // rows skipped by a fast scroll have no recorded height
                    if (itemRecod != null) {
                        height += itemRecod.height;
                    }
                }
                ItemRecod itemRecod = recordSp.get(mCurrentfirstVisibleItem);
                if (null == itemRecod) {
                    // With no record yet, the top is taken as 0.
                    itemRecod = new ItemRecod();
                }
                return height - itemRecod.top;
            }
        });
        return root;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requestLeftMenu();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the loadFlag reset and the choice of panel happen here; no data is reloaded on
        // resume.
        if (myTool.noNet(getActivity())) {
            loadFlag = false;
            lin_top.setVisibility(View.GONE);
            no_net_lin.setVisibility(View.VISIBLE);
        } else {
            loadFlag = false;
            lin_top.setVisibility(View.VISIBLE);
            no_net_lin.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so it is not left attached to a window that is going away.
        if (beAgentDialog != null && beAgentDialog.isShowing()) {
            beAgentDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 101 is the request code mClickListener uses when opening At_Message, so isRead runs
            // whenever that screen returns.
            case 101:
                new MyTool().isRead(getActivity());
                break;
        }
    }

    /**
     * A logged-in user goes to the agent-rights check; otherwise the login screen opens, tagged
     * with "mycoffers" as its origin.
     */
    private OnClickListener mMoneyClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // 点亲友货币
            if (PreferUtils.getLoginState(mContext)) {//登陆了
                queryBecomeAgentRight();
            } else {//没登陆
                Intent intent_mycoffers = new Intent(mContext, LoginActivity.class);
                intent_mycoffers.putExtra("from_loging", "mycoffers");
                startActivity(intent_mycoffers);
            }


        }
    };

    /**
     * 点击进入消息界面
     */
    private OnClickListener mClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (myTool.noNet(getActivity())) {
                new ToastUtils().show(mContext, "无网络连接，请打开网络");
            } else {
                if (PreferUtils.getLoginState(mContext)) {
                    // Started for result with code 101 so onActivityResult can react when the
                    // message screen closes.
                    startActivityForResult(new Intent(mContext, At_Message.class), 101);
                } else {
                    Intent intent_message = new Intent(mContext, LoginActivity.class);
                    intent_message.putExtra("from_loging", "type_message");
                    startActivity(intent_message);
                }
            }
        }
    };

    /**
     * 左侧列表选中状态改变
     */
    private TypeListAdapter.OnSelectTypeListener mTypeListener = new TypeListAdapter.OnSelectTypeListener() {
        @Override
        public void onSelectItem(TypeInfo mTypeInfo, int pos) {
            // The banner image and the saved clfUrl change right away, while the goods list
            // changes only when requestRightByType succeeds. Until then, a second tap on the same
            // new category sends another request.
            if (currentClfid != mTypeInfo.clfid) {
                typeList.smoothScrollToPositionFromTop(pos, 0);
                requestRightByType(mTypeInfo.clfid);
                ImageUtils.displayImageWithHeader(headImg, mTypeInfo.clflogo);
                XiaoWanApp.pf.edit().putString("clfUrl", mTypeInfo.clfUrl).commit();
            }


        }
    };

    /**
     * The Handler binds to the calling thread's looper, which is the main thread when reached from
     * the click. The server result chooses the screen: 1 opens the application form with the
     * result attached, 2 shows the lazily created dialog, 3 shows a waiting notice and 4 opens the
     * coffers screen. Any other value, and any failure, does nothing.
     */
    public void queryBecomeAgentRight() {
        final Handler mHandler = new Handler();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ServerApi.queryWetherCanbeAgent(uId, new ResponseHandler<BecomAgentResult>(mContext, BecomAgentResult.class) {

                    @Override
                    public void onFailure(int errorCode) {
                    }

                    @Override
                    public void onSuccess(final BecomAgentResult mAgentResult) {
                        Log.wtf("mAgentResult.checkIsSeller", "" + mAgentResult.checkIsSeller);
                        if (mAgentResult.checkIsSeller == 1) {//1未申请权限
                            Intent intent = new Intent(getActivity(), ApplyAgentActivity.class);//推广申请界面
                            intent.putExtra("mAgentResult", mAgentResult);
                            startActivity(intent);
                        } else if (mAgentResult.checkIsSeller == 2) {//申请被拒绝
                            // One dialog instance is reused across taps and dismissed in
                            // onDestroy.
                            if (beAgentDialog == null) {
                                beAgentDialog = new HowToBeAgentDialog(mContext);
                            }
                            beAgentDialog.show();
                        } else if (mAgentResult.checkIsSeller == 3) {//申请未审核
                            new MyTool().progressDialog("提示", "您的亲友功能正在审核中，请耐心等待", mContext);

                        } else if (mAgentResult.checkIsSeller == 4) {//已经具有推广权限
                            startActivity(new Intent(mContext, MyCoffersActivity.class));

                        }
                    }
                });
            }
        });
    }

    /**
     * Setting the same adapter again makes the ListView rebuild all of its rows.
     */
    public void refadapter() {
        typeList.setAdapter(mListAdapter);
    }

    /**
     * 请求左侧列表分类
     */
    public void requestLeftMenu() {
        ServerApi.getTypeLeftMenu(new HttpResponseHander<TypeLeftMenuResult>(
                mContext, TypeLeftMenuResult.class) {
            @Override
            public void onFailure(int errorCode) {
                fail(errorCode);
            }

            @Override
            public void onSuccess(Callback result) {
                // Any successful load shows the content and hides the no-network panel, whatever
                // state fail left.
                lin_top.setVisibility(View.VISIBLE);
                no_net_lin.setVisibility(View.GONE);
                loadFlag = true;
                TypeLeftMenuResult leftMenuResult = (TypeLeftMenuResult) result;
                mListAdapter.setData(leftMenuResult.claslist);
                mListAdapter.selectItem(0);
                typeList.setSelection(0);
                // 设置默认的值
                defaultChecked = leftMenuResult.claslist.get(0);
                ImageUtils.displayImageWithHeader(headImg, defaultChecked.clflogo);
                XiaoWanApp.pf.edit().putString("clfUrl", defaultChecked.clfUrl).commit();
                // 请求默认的分类右侧列表内容
                if (currentClfid != defaultChecked.clfid) {
                    requestRightByType(defaultChecked.clfid);
                }
            }
        });
    }

    /**
     * When there is no network, both branches show the retry panel. Otherwise they report the
     * error code through gosonConnect and keep the content visible. loadFlag is set to true only
     * on the first no-network failure and back to false only on a networked failure after a
     * successful load.
     */
    public void fail(int errorCode) {
        if (loadFlag != true) {
            if (myTool.noNet(getActivity())) {
                loadFlag = true;
                lin_top.setVisibility(View.GONE);
                no_net_lin.setVisibility(View.VISIBLE);
            } else {
                myTool.gosonConnect(mContext, errorCode);
                lin_top.setVisibility(View.VISIBLE);
                no_net_lin.setVisibility(View.GONE);
            }
        } else {
            if (myTool.noNet(getActivity())) {
                lin_top.setVisibility(View.GONE);
                no_net_lin.setVisibility(View.VISIBLE);
            } else {
                loadFlag = false;
                myTool.gosonConnect(mContext, errorCode);
                lin_top.setVisibility(View.VISIBLE);
                no_net_lin.setVisibility(View.GONE);
            }


        }


    }

    /**
     * 请求分类右侧列表内容
     *
     * @param clfid 分类ID
     */
    private void requestRightByType(final int clfid) {
        ServerApi.getTypeRightGoodsList(clfid,
                new HttpResponseHander<TypeRightResult>(mContext, TypeRightResult.class) {
                    @Override
                    public void onFailure(int errorCode) {

                    }

                    @Override
                    public void onSuccess(Callback result) {
                        // The id comes from the captured argument, so currentClfid always matches
                        // the list just placed in the adapter, even if a later request was sent
                        // meanwhile.
                        currentClfid = clfid;
                        TypeRightResult rightResult = (TypeRightResult) result;
                        // A failed goods request leaves the previous category's list on screen.
                        mGoodsListAdapter.setData(rightResult.claslist);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.type_header_img:
                if (defaultChecked != null) {
                    // A saved value such as "Product_25" opens goods detail with id 25 and typeId
                    // 2, while "Class_7" opens the sort screen with type id 7; any other prefix
                    // does nothing. The prefix test runs before trim, and the remainder must parse
                    // as an integer or parseInt throws.
                    if (XiaoWanApp.pf.getString("clfUrl", "").startsWith("Product_")) {
                        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                        intent.putExtra("extra_goods_id",
                                Integer.parseInt(XiaoWanApp.pf.getString("clfUrl", "").trim().replace("Product_", "")));
                        intent.putExtra("typeId", 2);
                        mContext.startActivity(intent);
                    } else if (XiaoWanApp.pf.getString("clfUrl", "").startsWith("Class_")) {
                        Intent intent = new Intent(mContext, GoodsSortActivity2.class);
                        intent.putExtra("extra_type_id",
                                Integer.parseInt(XiaoWanApp.pf.getString("clfUrl", "").trim().replace("Class_", "")));
                        mContext.startActivity(intent);
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * Single no-argument callback, stored in the onTopLeftIconListener field.
     */
    public interface OnTopLeftIconListener {
        void onClick();
    }

}
