/*
 * Shows the current user's lower-level members, loaded page by page from the server. Depending on
 * uType, they appear either in one pull-to-refresh list or in two ViewPager pages under tab
 * headers. onCreate reads uType from the intent, init builds the views for that mode, and then the
 * first page is requested. getUserLowerUsers posts uId, uType, tab and pagecount. Its callback
 * ends the refresh on the list for that tab, adds the parsed entries to ls_vip (tab 2) or
 * ls_ordinary (tab 1), updates the header counts and advances that tab's page counter. Both
 * adapters read those shared lists directly.
 */
package com.elbelix.xiaowan.activity;

import com.elbelix.xiaowan.Constant;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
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
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.adapter.Ad_Pager;
import com.elbelix.xiaowan.mode.Md_User_Management;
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

//客户管理
public class At_User_Management extends BaseTitleActivity implements ViewPager.OnPageChangeListener{
    /**
     * tv_vip and tv_ordinary are the tab headers and also show the member totals; txt_vip and
     * txt_ordinary are empty-state labels inside each inflated page.
     */
    private TextView tv_vip,tv_ordinary,txt_vip,txt_ordinary;
    private ImageView cursor;
    private ViewPager vp_user_management;
    /**
     * Holds the pager's page views in the order vip then ordinary, so index 0 and 1 match the
     * positions used by onClick and onPageSelected.
     */
    private ArrayList<View> ls_view=new ArrayList<>();
    private Ad_Pager ad_pager;
    private Ad_Vip ad_vip;
    private Ad_Ordinary ad_ordinary;
    private View v_vip,v_ordinary;
    /**
     * lv_list is used only when uType is 2; in the other mode, lv_vip and lv_ordinary live inside
     * the pager pages.
     */
    private PullToRefreshListView lv_vip,lv_ordinary,lv_list;
    private ArrayList<Md_User_Management> ls_vip=new ArrayList<>(),ls_ordinary=new ArrayList<>();
    /**
     * Page counters start at 1 and are set back to 1 on pull-down or page selection; onSuccess
     * raises them only while more pages remain.
     */
    private int page_vip=1,page_ordinary=1,uType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLeftImgEnable(View.VISIBLE);
        setRelTitleBarBg(R.color.white);
        setTitleTextcolor(R.color.week_black);
        setTitleText("客户管理");
        setContentViewWithTop(R.layout.at_user_management);
        // Must run before init, which branches on uType; a missing or non-numeric "uType" extra
        // makes Integer.parseInt throw NumberFormatException.
        uType=Integer.parseInt(getIntent().getStringExtra("uType"));
        init();
        // uType 2 loads tab 1 into the single list; any other value loads the first page of tab 2,
        // which is pager page 0.
        if (uType==2) {
            getUserLowerUsers(page_ordinary,uType,1);
        }else{
            getUserLowerUsers(page_vip,uType,2);
        }
    }
    private void init() {
        // Both pages inflate the same layout, so lv_xlistview and txt are looked up within each
        // page view rather than through the activity.
        v_vip=LayoutInflater.from(mContext).inflate(R.layout.lv_xlistview,null);
        v_ordinary=LayoutInflater.from(mContext).inflate(R.layout.lv_xlistview,null);
        lv_vip=(PullToRefreshListView)v_vip.findViewById(R.id.lv_xlistview);
        lv_ordinary=(PullToRefreshListView)v_ordinary.findViewById(R.id.lv_xlistview);
        txt_vip=(TextView)v_vip.findViewById(R.id.txt);
        txt_ordinary=(TextView)v_ordinary.findViewById(R.id.txt);
        tv_vip=(TextView)findViewById(R.id.tv_vip);
        tv_ordinary=(TextView)findViewById(R.id.tv_ordinary);
        lv_list=(PullToRefreshListView)findViewById(R.id.lv_list);
        cursor=(ImageView)findViewById(R.id.cursor);
        cursor.setBackgroundColor(getResources().getColor(R.color.dark_red));
        vp_user_management=(ViewPager)findViewById(R.id.vp_user_management);
        // Single-list mode hides the vip header and the pager, so only the ordinary members are
        // reachable.
        if (uType==2) {
            tv_vip.setVisibility(View.GONE);
            lv_list.setVisibility(View.VISIBLE);
            vp_user_management.setVisibility(View.GONE);
            ad_ordinary= new Ad_Ordinary();
            lv_list.setAdapter(ad_ordinary);
            lv_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh( PullToRefreshBase<ListView> refreshView) {
                    //刷新时间
                    myTool.getTime(mContext, refreshView);
                    // Pull-down resets to page 1 so onSuccess clears the list before adding;
                    // pull-up reuses the counter, which the last success already advanced.
                    page_ordinary = 1;
                    getUserLowerUsers(page_ordinary, uType, 1);
                }
                @Override
                public void onPullUpToRefresh( PullToRefreshBase<ListView> refreshView) {
                    //刷新时间
                    myTool.getTime(mContext, refreshView);
                    getUserLowerUsers(page_ordinary, uType, 1);
                }
            });
        }else{
            tv_vip.setVisibility(View.VISIBLE);
            lv_list.setVisibility(View.GONE);
            vp_user_management.setVisibility(View.VISIBLE);
            tv_vip.setOnClickListener(this);
            tv_ordinary.setOnClickListener(this);
            // The cursor needs tv_vip's measured width and x position, which are unknown until
            // layout. The listener waits for a nonzero height and then removes itself, so it runs
            // only once.
            ViewTreeObserver vto = tv_vip.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (tv_vip.getMeasuredHeight()>0){
                        tv_vip.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        //获取TextView的宽度
                        int width=tv_vip.getMeasuredWidth();
                        RelativeLayout.LayoutParams pa=(RelativeLayout.LayoutParams)cursor.getLayoutParams();
                        pa.width=width;
                        cursor.setLayoutParams(pa);
                        // Places the cursor under the first header, matching the default page 0.
                        cursor.setX(tv_vip.getX());
                    }
                }
            });
            ad_vip= new Ad_Vip();
            ad_ordinary= new Ad_Ordinary();
            lv_vip.setAdapter(ad_vip);
            lv_ordinary.setAdapter(ad_ordinary);
            ls_view.add(v_vip);
            ls_view.add(v_ordinary);
            ad_pager=new Ad_Pager(ls_view);
            vp_user_management.setAdapter(ad_pager);
            // A limit of 2 keeps both page views attached, so neither list or its loaded rows is
            // rebuilt when switching.
            vp_user_management.setOffscreenPageLimit(2);
            // Later page changes reload their data through onPageSelected; the initial page 0 is
            // loaded by the request issued in onCreate.
            vp_user_management.setOnPageChangeListener(this);
            lv_vip.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh( PullToRefreshBase<ListView> refreshView) {
                    //刷新时间
                    myTool.getTime(mContext,refreshView);
                    page_vip=1;
                    getUserLowerUsers(page_vip,uType,2);
                }
                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    //刷新时间
                    myTool.getTime(mContext,refreshView);
                    getUserLowerUsers(page_vip,uType,2);
                }
            });
            lv_ordinary.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh( PullToRefreshBase<ListView> refreshView) {
                    //刷新时间
                    myTool.getTime(mContext,refreshView);
                    page_ordinary=1;
                    getUserLowerUsers(page_ordinary,uType,1);
                }
                @Override
                public void onPullUpToRefresh( PullToRefreshBase<ListView> refreshView) {
                    //刷新时间
                    myTool.getTime(mContext,refreshView);
                    getUserLowerUsers(page_ordinary,uType,1);
                }
            });
        }
    }
    /**
     * Sends page as pagecount, type as uType and tab as the list selector. A response for page 1
     * replaces the tab's list, and later pages append to it.
     */
    private void getUserLowerUsers(final int page, final int type, final int tab) {
        // Only one request is kept in flight: starting a new one cancels the previous, so a
        // response for the earlier tab or page is dropped.
        if (cancleHttp!=null){
            cancleHttp.cancel();
        }
        HttpUtils utils=new HttpUtils();
        RequestParams params=new RequestParams();
        // The user id comes from shared preferences, and an empty string is sent if none is
        // stored.
        params.addBodyParameter("uId",XiaoWanApp.pf.getString("userId",""));
        params.addBodyParameter("uType",type+"");
        params.addBodyParameter("tab",tab+"");
        params.addBodyParameter("pagecount",page+"");
        cancleHttp=utils.send(HttpRequest.HttpMethod.POST,Constant.SERVER_ADDRESS + "/users/getUserLowerUsers.do",params, new RequestCallBack<String>(){
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onFailure(HttpException exception, String arg1) {
                // Callbacks that arrive after the activity is finishing or destroyed return
                // without touching views. isDestroyed needs API 17, hence the TargetApi
                // annotation.
                if (mContext.isFinishing()||mContext.isDestroyed()){
                    return;
                }
                // When uType is 4, the pager list tied to tab ends its refresh; for any other
                // uType, lv_list does.
                if (uType==4){
                    if (tab==2){
                        lv_vip.onReset();
                        // The mode goes back to BOTH so that after a failure the user can pull in
                        // either direction to retry.
                        lv_vip.setMode(PullToRefreshBase.Mode.BOTH);
                        lv_vip.onRefreshComplete();
                    }else{
                        lv_ordinary.onReset();
                        lv_ordinary.setMode(PullToRefreshBase.Mode.BOTH);
                        lv_ordinary.onRefreshComplete();
                    }
                }else{
                    lv_list.onReset();
                    lv_list.setMode(PullToRefreshBase.Mode.BOTH);
                    lv_list.onRefreshComplete();
                }
                myTool.judgeConnect(mContext,arg1);
            }
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                if (mContext.isFinishing()||mContext.isDestroyed()){
                    return;
                }
                if (uType==4){
                    if (tab==1){
                        lv_ordinary.onReset();
                        lv_ordinary.setMode(PullToRefreshBase.Mode.BOTH);
                        lv_ordinary.onRefreshComplete();
                    }else{
                        lv_vip.onReset();
                        lv_vip.setMode(PullToRefreshBase.Mode.BOTH);
                        lv_vip.onRefreshComplete();
                    }
                }else{
                    lv_list.onReset();
                    lv_list.setMode(PullToRefreshBase.Mode.BOTH);
                    lv_list.onRefreshComplete();
                }
                // An empty body ends here with the refresh already stopped and the list contents
                // unchanged.
                if (arg0.result.equals("")){
                    return;
                }
                try {
                    JSONObject obj=new JSONObject(arg0.result);
                    if (obj.getInt("status")==1){
                        // Clearing only for page 1 makes a refresh replace the list instead of
                        // duplicating rows.
                        if (page==1){
                            if (tab==2){
                                ls_vip.clear();
                                ad_vip.notifyDataSetChanged();
                            }else{
                                ls_ordinary.clear();
                                ad_ordinary.notifyDataSetChanged();
                            }
                        }
                        // With type 2, only the ordinary total is shown; otherwise both totals
                        // from the response fill the two headers.
                        if (type==2){
                            tv_ordinary.setText("普通会员（"+obj.getString("totalRecordOfType2")+"）");
                        }else{
                            tv_vip.setText("亲友会员（"+obj.getString("totalRecordOfType4")+"）");
                            tv_ordinary.setText("普通会员（"+obj.getString("totalRecordOfType2")+"）");
                        }
                        JSONArray array=obj.getJSONArray("userList");
                        // Each entry maps uheaderurl, unickname and uregistertime onto a model
                        // that goes to the list chosen by tab; any tab other than 1 or 2 adds
                        // nothing.
                        if (array.length()!=0){
                            for (int i=0;i<array.length();i++){
                                JSONObject wob=array.getJSONObject(i);
                                Md_User_Management md_user_management=new Md_User_Management();
                                md_user_management.setHeadImg(wob.getString("uheaderurl"));
                                md_user_management.setName(wob.getString("unickname"));
                                md_user_management.setTime(wob.getString("uregistertime"));
                                if (tab==2){
                                    ls_vip.add(md_user_management);
                                }else if(tab==1){
                                    ls_ordinary.add(md_user_management);
                                }
                            }
                        }
                        // Paging stops when the counter equals totalPage. For example, with
                        // totalPage 3 and page_vip 1, success sets the mode to BOTH and page_vip
                        // to 2. Once page_vip is 3, the mode becomes PULL_FROM_START, which
                        // disables pull-up, and the counter stays at 3.
                        if (tab==2){
                            if (ls_vip.size()==0){
                                txt_vip.setText("暂无亲友会员");
                                txt_vip.setVisibility(View.VISIBLE);
                            }else{
                                txt_vip.setVisibility(View.GONE);
                                if(page_vip==obj.getInt("totalPage")){
                                    lv_vip.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                    ad_vip.notifyDataSetChanged();
                                }else{
                                    lv_vip.setMode(PullToRefreshBase.Mode.BOTH);
                                    ad_vip.notifyDataSetChanged();
                                    page_vip++;
                                }
                            }
                        }else if(tab==1){
                            // Tab 1 with type 2 is the single-list mode, so its paging mode is set
                            // on lv_list; otherwise it is set on lv_ordinary inside the pager.
                            if (type==2){
                                if (ls_ordinary.size()==0){
                                    txt_ordinary.setText("暂无会员");
                                    txt_ordinary.setVisibility(View.VISIBLE);
                                }else{
                                    txt_ordinary.setVisibility(View.GONE);
                                    if(page_ordinary==obj.getInt("totalPage")){
                                        lv_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                        ad_ordinary.notifyDataSetChanged();
                                    }else{
                                        lv_list.setMode(PullToRefreshBase.Mode.BOTH);
                                        ad_ordinary.notifyDataSetChanged();
                                        page_ordinary++;
                                    }
                                }
                            }else{
                                if (ls_ordinary.size()==0){
                                    txt_ordinary.setText("暂无会员");
                                    txt_ordinary.setVisibility(View.VISIBLE);
                                }else{
                                    txt_ordinary.setVisibility(View.GONE);
                                    if(page_ordinary==obj.getInt("totalPage")){
                                        lv_ordinary.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                        ad_ordinary.notifyDataSetChanged();
                                    }else{
                                        lv_ordinary.setMode(PullToRefreshBase.Mode.BOTH);
                                        ad_ordinary.notifyDataSetChanged();
                                        page_ordinary++;
                                    }
                                }
                            }
                        }
                    }else{
                        // A status other than 1 passes the server's errorCode to myTool.error, and
                        // the lists stay as they were.
                        myTool.error(mContext,obj.getInt("errorCode"),null,0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    myTool.jieXiError(mContext);
                }
            }
        });
    }

    /**
     * Tapping a header moves the pager; when the page actually changes, onPageSelected reloads it.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_vip:
                vp_user_management.setCurrentItem(0);
                break;
            case R.id.tv_ordinary:
                vp_user_management.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    @Override
    public void onPageSelected(int position) {
        // Selecting a page resets its counter and reloads from page 1, discarding any further
        // pages loaded earlier. It also recolors the headers and moves the cursor under the
        // selected one.
        switch (position){
            case 0:
                page_vip=1;
                getUserLowerUsers(page_vip,uType,2);
                tv_vip.setTextColor(getResources().getColor(R.color.dark_red));
                tv_ordinary.setTextColor(getResources().getColor(R.color.week_black));
                cursor.setX(tv_vip.getX());
                break;
            case 1:
                page_ordinary=1;
                getUserLowerUsers(page_ordinary,uType,1);
                tv_vip.setTextColor(getResources().getColor(R.color.week_black));
                tv_ordinary.setTextColor(getResources().getColor(R.color.dark_red));
                cursor.setX(tv_ordinary.getX());
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Renders ls_vip rows, showing the avatar cropped to a circle by Glide, the name and the
     * registration time. getItem returns the position, not the model. A recycled row view is
     * reused, but its child views are looked up again on each call.
     */
    class Ad_Vip extends BaseAdapter{

        @Override
        public int getCount() {
            return ls_vip.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view==null){
                view=LayoutInflater.from(mContext).inflate(R.layout.ad_user_management,null);
            }
            ImageView headImg=(ImageView)view.findViewById(R.id.headImg);
            TextView name=(TextView)view.findViewById(R.id.name);
            TextView time=(TextView)view.findViewById(R.id.time);
            Glide.with(mContext).load(ls_vip.get(i).getHeadImg()).bitmapTransform(new CropCircleTransformation(mContext)).into(headImg);
            name.setText(ls_vip.get(i).getName());
            time.setText(ls_vip.get(i).getTime());
            return view;
        }
    }
    /**
     * Renders ls_ordinary the same way as Ad_Vip, except that user_icon_bg is shown as a
     * placeholder while the avatar loads.
     */
    class Ad_Ordinary extends BaseAdapter{
        @Override
        public int getCount() {
            return ls_ordinary.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view==null){
                view=LayoutInflater.from(mContext).inflate(R.layout.ad_user_management,null);
            }
            ImageView headImg=(ImageView)view.findViewById(R.id.headImg);
            TextView name=(TextView)view.findViewById(R.id.name);
            TextView time=(TextView)view.findViewById(R.id.time);
            Glide.with(mContext).load(ls_ordinary.get(i).getHeadImg()).bitmapTransform(new CropCircleTransformation(mContext)).placeholder(R.drawable.user_icon_bg).into(headImg);
            name.setText(ls_ordinary.get(i).getName());
            time.setText(ls_ordinary.get(i).getTime());
            return view;
        }
    }
}
