/*
 * Shows the signed-in user's payment records as paged lists in three swipeable tabs: all, income
 * and spending. onCreate builds three identical pull-to-refresh pages through init and gives each
 * its own adapter, backing list and page counter. It then puts the pages in a ViewPager whose tab
 * labels and sliding cursor follow the selected page. Every load goes through
 * getDistributionStatisticsList, which posts the tab's page number, clears the list on page 1,
 * appends the returned rows, and then either advances the counter or turns off pull-up loading.
 * Only one request runs at a time, because each new one cancels the last.
 */
package com.elbelix.xiaowan.activity.coffers;

import com.elbelix.xiaowan.Constant;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.IncomingInfo;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.adapter.Ad_Pager;
import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnPageChangeListener so that the pager's selection drives tab colours, cursor
 * position and reloading. The tab and back-button clicks registered with this in onCreate arrive
 * at onClick.
 */
public class At_Payments_Details extends BaseTitleActivity implements ViewPager.OnPageChangeListener {
    private TextView tv_all, tv_income, tv_spending;
    /**
     * Underline bar under the selected tab. Its width is set once from tv_all's measured width,
     * and only its x position changes afterwards.
     */
    private ImageView cursor;

    private ViewPager vp_payments_details;
    /**
     * Page views in the order all, income, spending. Their indexes 0, 1 and 2 are the positions
     * used by onClick and onPageSelected.
     */
    private ArrayList<View> ls_view = new ArrayList<View>();
    private Ad_Pager ad_pager;

    private View all_Payments_Details, income_Payments_Details, spending_Payments_Details;

    private Ad_Payments_Details_all ad_payments_details_all;
    private Ad_Payments_Details_income ad_payments_details_income;
    private Ad_Payments_Details_spending ad_payments_details_spending;
    private PullToRefreshListView lv_Payments_Details_all, lv_Payments_Details_income, lv_Payments_Details_spending;
    private TextView tv_Payments_Details_all, tv_Payments_Details_income, tv_Payments_Details_spending;
    /**
     * Backing lists, each read only by its matching adapter. A list is cleared only when a
     * successful response for page 1 of its tab arrives.
     */
    private ArrayList<IncomingInfo> ls_payments_details_all = new ArrayList<IncomingInfo>();
    private ArrayList<IncomingInfo> ls_payments_details_income = new ArrayList<IncomingInfo>();
    private ArrayList<IncomingInfo> ls_payments_details_spending = new ArrayList<IncomingInfo>();

    /**
     * Next 1-based page to request for each tab. It is reset to 1 on pull-down and on tab
     * selection, and incremented after a successful non-last page. Example: with page_all 1 and a
     * response whose pageSize is 3, page_all becomes 2, so the next pull-up asks for page 2.
     */
    private int page_all = 1, page_income = 1, page_spending = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setLeftImgRes(R.drawable.left_back);
        this.setLeftImgEnable(View.VISIBLE);
        this.setRelTitleBarBg(R.color.white);
        this.setTitleTextcolor(R.color.week_black);
        this.setTitleText("收支明细");
        // The findViewById lookups below read views from this layout, so it has to be set before
        // them.
        this.setContentViewWithTop(R.layout.activity_payments_details);

        tv_all = (TextView) this.findViewById(R.id.tv_all);
        tv_income = (TextView) this.findViewById(R.id.tv_income);
        tv_spending = (TextView) this.findViewById(R.id.tv_spending);

        cursor = (ImageView) this.findViewById(R.id.cursor);
        cursor.setBackgroundColor(this.getResources().getColor(R.color.dark_red));
        vp_payments_details = (ViewPager) this.findViewById(R.id.vp_payments_details);

        // Size the tab cursor to the tab width once the tabs have been measured
        ViewTreeObserver vto = tv_all.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The global layout listener fires on every layout pass. The height check waits
                // until tv_all has really been measured, and removing the listener makes the
                // sizing run only once. Placing the cursor at tv_all's x matches the first page,
                // which is the one shown at start.
                if (tv_all.getMeasuredHeight() > 0) {
                    tv_all.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int width = tv_all.getMeasuredWidth();
                    RelativeLayout.LayoutParams pa = (RelativeLayout.LayoutParams) cursor.getLayoutParams();
                    pa.width = width;
                    cursor.setLayoutParams(pa);
                    cursor.setX(tv_all.getX());
                }
            }
        });

        // init creates the three list views and their empty-state texts. It has to run before the
        // setAdapter and setOnRefreshListener calls below, which would otherwise use null fields.
        this.init();

        ad_payments_details_all = new Ad_Payments_Details_all();
        ad_payments_details_income = new Ad_Payments_Details_income();
        ad_payments_details_spending = new Ad_Payments_Details_spending();

        lv_Payments_Details_all.setAdapter(ad_payments_details_all);
        lv_Payments_Details_income.setAdapter(ad_payments_details_income);
        lv_Payments_Details_spending.setAdapter(ad_payments_details_spending);

        // Pull-down resets page_all to 1, so the response replaces the list instead of extending
        // it. Pull-up sends page_all unchanged, which already points at the next page because a
        // successful load increments it.
        lv_Payments_Details_all.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                myTool.getTime(mContext, refreshView);
                page_all = 1;
                getDistributionStatisticsList("all");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                myTool.getTime(mContext, refreshView);
                getDistributionStatisticsList("all");
            }

        });

        // Same refresh rules as the all tab, driven by page_income.
        lv_Payments_Details_income.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                myTool.getTime(mContext, refreshView);
                page_income = 1;
                getDistributionStatisticsList("income");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                myTool.getTime(mContext, refreshView);
                getDistributionStatisticsList("income");
            }

        });

        // Same refresh rules as the all tab, driven by page_spending.
        lv_Payments_Details_spending.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                myTool.getTime(mContext, refreshView);
                page_spending = 1;
                getDistributionStatisticsList("spending");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                myTool.getTime(mContext, refreshView);
                getDistributionStatisticsList("spending");
            }

        });

        // The add order fixes page indexes 0, 1 and 2, which must match the setCurrentItem calls
        // in onClick and the cases in onPageSelected.
        ls_view.add(all_Payments_Details);
        ls_view.add(income_Payments_Details);
        ls_view.add(spending_Payments_Details);

        ad_pager = new Ad_Pager(ls_view);
        vp_payments_details.setAdapter(ad_pager);
        // A limit of 3 keeps all three pages alive, so each list keeps its rows and scroll
        // position while the user swipes between tabs.
        vp_payments_details.setOffscreenPageLimit(3);
        vp_payments_details.setOnPageChangeListener(this);

        tv_all.setOnClickListener(this);
        tv_income.setOnClickListener(this);
        tv_spending.setOnClickListener(this);
        leftImg.setOnClickListener(this);

        // The pager reports no onPageSelected for the page it shows first, so the all tab is
        // loaded directly here.
        this.getDistributionStatisticsList("all");
    }

    /**
     * Loads one page for the tab named by flags, which must be "all", "income" or "spending". With
     * any other value no pagecount is sent, and any rows returned are parsed but stored in no
     * list. Success and failure both end the tab's refresh animation. The tab's counter and pull
     * mode change only on a successful response.
     */
    private void getDistributionStatisticsList(final String flags) {
        // cancleHttp holds the last request started by any tab. Cancelling it means that switching
        // from all to income while all is loading drops the all request, and only the income
        // response is handled.
        if (cancleHttp != null) {
            cancleHttp.cancel();
        }
        HttpUtils utils = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("uId", XiaoWanApp.pf.getString("userId", ""));
        // status is always 2. The all tab sends no type, income sends type 1 and spending sends
        // type 2.
        params.addBodyParameter("status", "2");
        if (flags.equals("all")) {
            params.addBodyParameter("pagecount", "" + page_all);
        } else if (flags.equals("income")) {
            params.addBodyParameter("pagecount", "" + page_income);
            params.addBodyParameter("type", "1");
        } else if (flags.equals("spending")) {
            params.addBodyParameter("pagecount", "" + page_spending);
            params.addBodyParameter("type", "2");
        }

        // The returned handle is kept in cancleHttp so that the next call can cancel this request.
        cancleHttp = utils.send(HttpRequest.HttpMethod.POST,
                Constant.SERVER_ADDRESS + "/distributionStatistics/getDistributionStatisticsList.do", params,
                new RequestCallBack<String>() {

                    @TargetApi(17)
                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // Callbacks can arrive after the user has left the screen, so they do
                        // nothing once the activity is finishing or destroyed. isDestroyed needs
                        // API 17, which is why the method is marked @TargetApi(17).
                        if (mContext.isFinishing() || mContext.isDestroyed()) {
                            return;
                        }
                        // After a failure the list goes back to both pull directions and stops its
                        // spinner, so the user can retry either way. The page counter is
                        // untouched, so a retry asks for the same page.
                        if (flags.equals("all")) {
                            lv_Payments_Details_all.onReset();
                            lv_Payments_Details_all.setMode(PullToRefreshBase.Mode.BOTH);
                            lv_Payments_Details_all.onRefreshComplete();
                        } else if (flags.equals("income")) {
                            lv_Payments_Details_income.onReset();
                            lv_Payments_Details_income.setMode(PullToRefreshBase.Mode.BOTH);
                            lv_Payments_Details_income.onRefreshComplete();
                        } else if (flags.equals("spending")) {
                            lv_Payments_Details_spending.onReset();
                            lv_Payments_Details_spending.setMode(PullToRefreshBase.Mode.BOTH);
                            lv_Payments_Details_spending.onRefreshComplete();
                        }
                        myTool.judgeConnect(mContext, msg);
                    }

                    @TargetApi(17)
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (mContext.isFinishing() || mContext.isDestroyed()) {
                            return;
                        }
                        // The reset to BOTH happens before parsing, so BOTH is the default that
                        // the pageSize check below may narrow to PULL_FROM_START.
                        if (flags.equals("all")) {
                            lv_Payments_Details_all.onReset();
                            lv_Payments_Details_all.setMode(PullToRefreshBase.Mode.BOTH);
                            lv_Payments_Details_all.onRefreshComplete();
                        } else if (flags.equals("income")) {
                            lv_Payments_Details_income.onReset();
                            lv_Payments_Details_income.setMode(PullToRefreshBase.Mode.BOTH);
                            lv_Payments_Details_income.onRefreshComplete();
                        } else if (flags.equals("spending")) {
                            lv_Payments_Details_spending.onReset();
                            lv_Payments_Details_spending.setMode(PullToRefreshBase.Mode.BOTH);
                            lv_Payments_Details_spending.onRefreshComplete();
                        }
                        // An empty body is ignored after the refresh has ended, leaving lists and
                        // counters as they were.
                        if (!responseInfo.result.equals("")) {
                            try {
                                JSONObject obj = new JSONObject(responseInfo.result);
                                Log.wtf("arg0.result", responseInfo.result);
                                // Only status 1 is treated as data. Any other status passes the
                                // response's errorCode to myTool.error.
                                if (obj.getInt("status") == 1) {
                                    // Clearing happens only once the page-1 response has arrived,
                                    // so old rows stay on screen during a reload. Pages after the
                                    // first append to what is already there.
                                    if (flags.equals("all")) {
                                        if (page_all == 1) {
                                            ls_payments_details_all.clear();
                                        }
                                    } else if (flags.equals("income")) {
                                        if (page_income == 1) {
                                            ls_payments_details_income.clear();
                                        }

                                    } else if (flags.equals("spending")) {
                                        if (page_spending == 1) {
                                            ls_payments_details_spending.clear();
                                        }
                                    }
                                    // A missing dlist, or a missing field in any row, throws into
                                    // the catch below. That ends the loop early, and rows added
                                    // before the failing one remain in the list.
                                    JSONArray array = obj.getJSONArray("dlist");
                                    if (array.length() != 0) {
                                        for (int i = 0; i < array.length(); i++) {
                                            JSONObject wob = array.getJSONObject(i);
                                            IncomingInfo info = new IncomingInfo();
                                            info.name = wob.getString("uNickname");
                                            info.uHeaderurl = wob.getString("uHeaderurl");
                                            info.remark = wob.getString("remark");
                                            // The amount is kept as a double, and the adapters use
                                            // its sign to decide on a leading plus.
                                            info.amount = wob.getDouble("amount");
                                            info.updateTime = wob.getString("updateTime");
                                            if (flags.equals("all")) {
                                                ls_payments_details_all.add(info);
                                            } else if (flags.equals("income")) {
                                                ls_payments_details_income.add(info);
                                            } else if (flags.equals("spending")) {
                                                ls_payments_details_spending.add(info);
                                            }
                                        }
                                    }
                                    // Last page reached when the current page equals pageSize
                                    if (flags.equals("all")) {
                                        // An empty list here means page 1 came back with no rows.
                                        // The tab then shows its empty-state text, and the counter
                                        // stays at 1 with both pull directions still on.
                                        if (ls_payments_details_all.size() == 0) {
                                            ad_payments_details_all.notifyDataSetChanged();
                                            tv_Payments_Details_all.setText("暂无交易");
                                            tv_Payments_Details_all.setVisibility(View.VISIBLE);
                                        } else {
                                            tv_Payments_Details_all.setVisibility(View.GONE);
                                            // pageSize is compared with the page just loaded. When
                                            // they are equal, pull-up is switched off and the
                                            // counter stops. Otherwise the counter moves on.
                                            // Example: with pageSize 3, the responses for pages 1
                                            // and 2 raise page_all to 2 and then 3, and the page-3
                                            // response sets PULL_FROM_START. With pageSize 1, the
                                            // first response already disables pull-up.
                                            if (page_all == obj.getInt("pageSize")) {
                                                ad_payments_details_all.notifyDataSetChanged();
                                                lv_Payments_Details_all.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                            } else {
                                                lv_Payments_Details_all.setMode(PullToRefreshBase.Mode.BOTH);
                                                ad_payments_details_all.notifyDataSetChanged();
                                                page_all++;
                                            }
                                        }
                                    } else if (flags.equals("income")) {
                                        // Same empty-state and last-page rules as the all tab,
                                        // applied to the income list and page_income.
                                        if (ls_payments_details_income.size() == 0) {
                                            ad_payments_details_income.notifyDataSetChanged();
                                            tv_Payments_Details_income.setText("暂无收入");
                                            tv_Payments_Details_income.setVisibility(View.VISIBLE);
                                        } else {
                                            tv_Payments_Details_income.setVisibility(View.GONE);
                                            if (page_income == obj.getInt("pageSize")) {
                                                ad_payments_details_income.notifyDataSetChanged();
                                                lv_Payments_Details_income.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                            } else {
                                                lv_Payments_Details_income.setMode(PullToRefreshBase.Mode.BOTH);
                                                ad_payments_details_income.notifyDataSetChanged();
                                                page_income++;
                                            }
                                        }
                                    } else if (flags.equals("spending")) {
                                        // Same empty-state and last-page rules as the all tab,
                                        // applied to the spending list and page_spending.
                                        if (ls_payments_details_spending.size() == 0) {
                                            ad_payments_details_spending.notifyDataSetChanged();
                                            tv_Payments_Details_spending.setText("暂无支出");
                                            tv_Payments_Details_spending.setVisibility(View.VISIBLE);
                                        } else {
                                            tv_Payments_Details_spending.setVisibility(View.GONE);
                                            if (page_spending == obj.getInt("pageSize")) {
                                                ad_payments_details_spending.notifyDataSetChanged();
                                                lv_Payments_Details_spending.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                            } else {
                                                lv_Payments_Details_spending.setMode(PullToRefreshBase.Mode.BOTH);
                                                ad_payments_details_spending.notifyDataSetChanged();
                                                page_spending++;
                                            }
                                        }
                                    }

                                } else {
                                    // If errorCode is missing, getInt throws and the failure is
                                    // reported through the catch instead.
                                    myTool.error(mContext, obj.getInt("errorCode"), null, 0);
                                }
                            } catch (JSONException e) {
                                // Any JSON parsing failure, including missing keys, is handed to
                                // myTool.jieXiError after the stack trace is printed.
                                e.printStackTrace();
                                myTool.jieXiError(mContext);
                            }
                        }
                    }
                });
    }

    /**
     * Inflates the same lv_xlistview layout three times, so each tab gets its own list and
     * empty-state TextView. The views are inflated with no parent and are only placed on screen
     * once they are added to the pager in onCreate.
     */
    public void init() {
        all_Payments_Details = LayoutInflater.from(mContext).inflate(R.layout.lv_xlistview, null);
        lv_Payments_Details_all = (PullToRefreshListView) all_Payments_Details.findViewById(R.id.lv_xlistview);
        tv_Payments_Details_all = (TextView) all_Payments_Details.findViewById(R.id.txt);

        income_Payments_Details = LayoutInflater.from(mContext).inflate(R.layout.lv_xlistview, null);
        lv_Payments_Details_income = (PullToRefreshListView) income_Payments_Details
                .findViewById(R.id.lv_xlistview);
        tv_Payments_Details_income = (TextView) income_Payments_Details.findViewById(R.id.txt);

        spending_Payments_Details = LayoutInflater.from(mContext).inflate(R.layout.lv_xlistview, null);
        lv_Payments_Details_spending = (PullToRefreshListView) spending_Payments_Details
                .findViewById(R.id.lv_xlistview);
        tv_Payments_Details_spending = (TextView) spending_Payments_Details.findViewById(R.id.txt);
    }

    @Override
    public void onClick(View v) {
        // Tab taps only change the pager page. Loading, label colours and cursor movement all
        // happen in onPageSelected. Tapping the tab that is already shown selects no new page, so
        // it does not reload.
        switch (v.getId()) {
        case R.id.left_img:
            finish();
            break;
        case R.id.tv_all:
            vp_payments_details.setCurrentItem(0);
            break;
        case R.id.tv_income:
            vp_payments_details.setCurrentItem(1);
            break;
        case R.id.tv_spending:
            vp_payments_details.setCurrentItem(2);
            break;
        default:
            break;
        }
    }

    /**
     * Required by OnPageChangeListener. The cursor moves only when a page is selected, not while
     * dragging, so it jumps instead of sliding.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Every selection resets that tab's counter and reloads page 1, so returning to a tab
        // always refreshes it from the top. The selected label turns dark_red, the others
        // week_black, and the cursor is moved to the selected label's x.
        switch (position) {
        case 0:
            page_all = 1;
            getDistributionStatisticsList("all");
            tv_all.setTextColor(this.getResources().getColor(R.color.dark_red));
            tv_income.setTextColor(this.getResources().getColor(R.color.week_black));
            tv_spending.setTextColor(this.getResources().getColor(R.color.week_black));
            cursor.setX(tv_all.getX());
            break;
        case 1:
            page_income = 1;
            getDistributionStatisticsList("income");
            tv_all.setTextColor(this.getResources().getColor(R.color.week_black));
            tv_income.setTextColor(this.getResources().getColor(R.color.dark_red));
            tv_spending.setTextColor(this.getResources().getColor(R.color.week_black));
            cursor.setX(tv_income.getX());
            break;
        case 2:
            page_spending = 1;
            getDistributionStatisticsList("spending");
            tv_all.setTextColor(this.getResources().getColor(R.color.week_black));
            tv_income.setTextColor(this.getResources().getColor(R.color.week_black));
            tv_spending.setTextColor(this.getResources().getColor(R.color.dark_red));
            cursor.setX(tv_spending.getX());
            break;
        default:
            break;
        }
    }

    /**
     * Adapter for the all tab. getItem and getItemId both return the position rather than a
     * record. The income and spending adapters are identical except for the list they read.
     */
    class Ad_Payments_Details_all extends BaseAdapter {

        @Override
        public int getCount() {
            return ls_payments_details_all.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row's child views are looked up once and cached in the row's tag, so recycled rows
            // skip findViewById.
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_income_expenses, null);
                viewHolder.logo = (ImageView) convertView.findViewById(R.id.imcome_user_logo);
                viewHolder.name = (TextView) convertView.findViewById(R.id.income_user_name);
                viewHolder.date = (TextView) convertView.findViewById(R.id.income_date);
                viewHolder.count = (TextView) convertView.findViewById(R.id.income_count);
                viewHolder.desc = (TextView) convertView.findViewById(R.id.income_descript);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            IncomingInfo info = ls_payments_details_all.get(position);
            // The avatar is loaded by Glide, cropped to a circle, with a placeholder shown until
            // it arrives. Loading into the recycled ImageView replaces that view's earlier
            // request, so a recycled row does not keep another record's avatar.
            Glide.with(mContext).load(info.uHeaderurl)
                    .bitmapTransform(new CropCircleTransformation(mContext)).placeholder(R.drawable.user_icon_bg)
                    .into(viewHolder.logo);
            viewHolder.name.setText(info.name);
            viewHolder.date.setText(info.updateTime);

            // Only positive amounts get a "+" prefix. Zero and negative values go to myTool.score
            // unchanged, and negatives carry their own minus sign from the string conversion.
            // Example: 12.5 becomes "+" followed by score("12.5"), while -3.0 becomes
            // score("-3.0").
            if (info.amount > 0) {
                viewHolder.count.setText("+" + myTool.score("" + info.amount));
            } else {
                viewHolder.count.setText(myTool.score("" + info.amount));
            }
            viewHolder.desc.setText(info.remark);
            return convertView;
        }

    }

    /**
     * Adapter for the income tab, reading ls_payments_details_income with the same row binding as
     * the all adapter.
     */
    class Ad_Payments_Details_income extends BaseAdapter {

        @Override
        public int getCount() {
            return ls_payments_details_income.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_income_expenses, null);
                viewHolder.logo = (ImageView) convertView.findViewById(R.id.imcome_user_logo);
                viewHolder.name = (TextView) convertView.findViewById(R.id.income_user_name);
                viewHolder.date = (TextView) convertView.findViewById(R.id.income_date);
                viewHolder.count = (TextView) convertView.findViewById(R.id.income_count);
                viewHolder.desc = (TextView) convertView.findViewById(R.id.income_descript);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The position indexes the income list directly, so this list's size must match what
            // getCount last reported.
            IncomingInfo info = ls_payments_details_income.get(position);
            Glide.with(mContext).load(info.uHeaderurl)
                    .bitmapTransform(new CropCircleTransformation(mContext)).placeholder(R.drawable.user_icon_bg)
                    .into(viewHolder.logo);
            viewHolder.name.setText(info.name);
            viewHolder.date.setText(info.updateTime);

            if (info.amount > 0) {
                viewHolder.count.setText("+" + myTool.score("" + info.amount));
            } else {
                viewHolder.count.setText(myTool.score("" + info.amount));
            }
            viewHolder.desc.setText(info.remark);
            return convertView;
        }

    }

    /**
     * Adapter for the spending tab, reading ls_payments_details_spending with the same row binding
     * as the all adapter.
     */
    class Ad_Payments_Details_spending extends BaseAdapter {

        @Override
        public int getCount() {
            return ls_payments_details_spending.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_income_expenses, null);
                viewHolder.logo = (ImageView) convertView.findViewById(R.id.imcome_user_logo);
                viewHolder.name = (TextView) convertView.findViewById(R.id.income_user_name);
                viewHolder.date = (TextView) convertView.findViewById(R.id.income_date);
                viewHolder.count = (TextView) convertView.findViewById(R.id.income_count);
                viewHolder.desc = (TextView) convertView.findViewById(R.id.income_descript);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The position indexes the spending list directly, so this list's size must match what
            // getCount last reported.
            IncomingInfo info = ls_payments_details_spending.get(position);
            Glide.with(mContext).load(info.uHeaderurl)
                    .bitmapTransform(new CropCircleTransformation(mContext)).placeholder(R.drawable.user_icon_bg)
                    .into(viewHolder.logo);
            viewHolder.name.setText(info.name);
            viewHolder.date.setText(info.updateTime);

            if (info.amount > 0) {
                viewHolder.count.setText("+" + myTool.score("" + info.amount));
            } else {
                viewHolder.count.setText(myTool.score("" + info.amount));
            }
            viewHolder.desc.setText(info.remark);
            return convertView;
        }

    }

    /**
     * Row view cache shared by all three adapters. It holds the child views of one
     * item_income_expenses row and is stored as that row's tag.
     */
    class ViewHolder {
        ImageView logo;
        TextView name;
        TextView date;
        TextView count;
        TextView desc;
    }

}
