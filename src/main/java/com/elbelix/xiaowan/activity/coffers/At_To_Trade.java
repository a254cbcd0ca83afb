/*
 * Shows a pull-to-refresh list of one user's distribution statistics records, fetched from the
 * server one page at a time with status fixed at 1. A pull-down resets page to 1 and refetches. A
 * pull-up fetches the page number currently held. The HTTP callback parses each response into
 * incomingInfos and advances or freezes page. Ad_To_Trade renders that same list, so both the
 * callback and the adapter depend on incomingInfos and page staying in step.
 */
package com.elbelix.xiaowan.activity.coffers;

import com.elbelix.xiaowan.Constant;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.IncomingInfo;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.tools.MyTool;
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

public class At_To_Trade extends BaseTitleActivity implements View.OnClickListener {
    private PullToRefreshListView lv_to_trade;
    private Ad_To_Trade ad_to_trade;
    /**
     * Backing list shared by the response callback, which fills it, and the adapter, which reads
     * it; it is cleared only once a page-1 response succeeds, so old rows stay visible until a
     * reload actually arrives.
     */
    private ArrayList<IncomingInfo> incomingInfos = new ArrayList<>();
    private TextView txt;

    /**
     * Indexed directly by orStatus, with slot 0 left empty so status values start at 1; for
     * example, orStatus 2 shows the third entry.
     */
    private String[] stateText = {"", "待付款", "待发货", "待收货", "待评论", "交易成功", "交易关闭"};

    /**
     * Page number the next request will send; it starts at 1, a pull-down resets it, and it is
     * incremented only after a successful page that is not the last.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLeftImgEnable(View.VISIBLE);
        setLeftImgRes(R.drawable.left_back);
        setRelTitleBarBg(R.color.white);
        setTitleTextcolor(R.color.week_black);
        setTitleText("待确认");
        // The content layout must be set before the findViewById calls below, because lv_to_trade
        // and txt come from it.
        setContentViewWithTop(R.layout.at_to_trade);

        lv_to_trade = (PullToRefreshListView) findViewById(R.id.lv_to_trade);
        txt = (TextView) findViewById(R.id.txt);

        ad_to_trade = new Ad_To_Trade();
        lv_to_trade.setAdapter(ad_to_trade);
        lv_to_trade.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is reset before the request is built, so the request carries 1 and the
                // success handler clears the old rows.
                getTime(refreshView);
                page = 1;
                getDistributionStatisticsList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getTime(refreshView);
                // The page is left unchanged here because the previous successful load already
                // advanced it to the next page to fetch.
                getDistributionStatisticsList();
            }
        });

        getDistributionStatisticsList();

    }

    private void getDistributionStatisticsList(){

        // Cancelling any pending request keeps overlapping pulls from both landing, which could
        // otherwise append the same page twice.
        if(cancleHttp != null){
            cancleHttp.cancel();
        }
        HttpUtils client = new HttpUtils();
        RequestParams params = new RequestParams();
        // The user id comes from shared preferences and falls back to an empty string when none is
        // stored; pagecount carries the current page.
        params.addBodyParameter("uId", XiaoWanApp.pf.getString("userId", ""));
        params.addBodyParameter("status", "1");
        params.addBodyParameter("pagecount", page+"");

        cancleHttp = client.send(HttpRequest.HttpMethod.POST,Constant.SERVER_ADDRESS + "/distributionStatistics/getDistributionStatisticsList.do", params, new RequestCallBack<String>()
        {

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onFailure(HttpException arg0, String arg1)
            {

                // The callback can arrive after the screen has closed, and returning here avoids
                // touching its views; isDestroyed needs API 17, which is why the method carries
                // TargetApi.
                if (mContext.isFinishing() || mContext.isDestroyed())
                {
                    return;
                }

                // The failure path, like the success path, stops the spinner and re-enables both
                // pull directions, so the user can retry from either end.
                lv_to_trade.onReset();                    // 重置 PullToRefreshListView 恢复状态
                lv_to_trade.setMode(PullToRefreshBase.Mode.BOTH);        //重新设置模式
                lv_to_trade.onRefreshComplete();         // 数据加载完成
                myTool.judgeConnect(mContext,arg1);
            }

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onSuccess(ResponseInfo<String> arg0)
            {
                if (mContext.isFinishing() || mContext.isDestroyed())
                {
                    return;
                }

                lv_to_trade.onReset();                    // 重置 PullToRefreshListView 恢复状态
                lv_to_trade.setMode(PullToRefreshBase.Mode.BOTH);        //重新设置模式
                lv_to_trade.onRefreshComplete();         // 数据加载完成

                // An empty body is ignored, leaving the list, the page and the empty-state text
                // exactly as they were.
                if(!arg0.result.equals("")){
                    try
                    {
                        JSONObject obj = new JSONObject(arg0.result);
                        Log.wtf("arg0.result",arg0.result);

                        // A status of 1 marks success; any other value hands errorCode to
                        // myTool.error instead of touching the list.
                        if(obj.getInt("status")==1){
                            if(page == 1){
                                incomingInfos.clear();
                            }
                            JSONArray array = obj.getJSONArray("dlist");
                            if(array.length() != 0){
                                for(int i=0; i < array.length(); i++){
                                    // Every getX call throws JSONException if its key is missing,
                                    // which stops the loop partway; rows added before that point
                                    // stay in the list and jieXiError is shown.
                                    JSONObject wob = array.getJSONObject(i);
                                    IncomingInfo incomingInfo = new IncomingInfo();
                                    incomingInfo.name = wob.getString("uNickname");
                                    incomingInfo.uHeaderurl= wob.getString("uHeaderurl");
                                    incomingInfo.remark = wob.getString("remark");
                                    incomingInfo.amount = wob.getDouble("amount");
                                    incomingInfo.updateTime= wob.getString("updateTime");
                                    incomingInfo.orStatus= wob.getInt("orStatus");
                                    incomingInfos.add(incomingInfo);
                                }
                            }

                            // txt is the empty-state view; the adapter is still notified so that
                            // cleared rows disappear.
                            if(incomingInfos.size() == 0){
                                txt.setVisibility(View.VISIBLE);
                                ad_to_trade.notifyDataSetChanged();
                            }else{
                                txt.setVisibility(View.GONE);
                                // Reaching the page count the server reports means this was the
                                // last page, so pull-up is disabled. With pageSize 3: loading page
                                // 1 leaves page at 2, and loading page 2 leaves it at 3. Loading
                                // page 3 then matches and switches the list to PULL_FROM_START,
                                // with page staying at 3.
                                if(page == obj.getInt("pageSize")){
                                    lv_to_trade.setMode(PullToRefreshBase.Mode.PULL_FROM_START);       //重新设置模式
                                    ad_to_trade.notifyDataSetChanged();
                                }else{
                                    lv_to_trade.setMode(PullToRefreshBase.Mode.BOTH);       //重新设置模式
                                    page= page+1;
                                    ad_to_trade.notifyDataSetChanged();
                                }
                            }

                        }else{
                            myTool.error(mContext, obj.getInt("errorCode"),null,0);
                        }
                    }catch (JSONException e)
                    {
                        e.printStackTrace();
                        myTool.jieXiError(mContext);
                    }
                }
            }

        });
    }

    /**
     * Stamps the current date and time, abbreviated, as the last-updated label on the pulling
     * header or footer; it is called before each fetch starts.
     */
    public void getTime(PullToRefreshBase<ListView> refreshView) {
        // Update the LastUpdatedLabel
        String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
    }

    /**
     * Caches a row's child views in the row's tag, so a recycled row skips the findViewById
     * lookups.
     */
    class ViewHolder{
        ImageView logo;
        TextView name;
        TextView date;
        TextView count;
        TextView desc;
    }

    /**
     * Reads incomingInfos live, so every change must be followed by notifyDataSetChanged on the UI
     * thread; item ids are simply list positions.
     */
    class Ad_To_Trade extends BaseAdapter{


        @Override
        public int getCount() {
            return incomingInfos.size();
        }

        @Override
        public Object getItem(int position) {
            return incomingInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if(convertView==null){
                viewHolder = new ViewHolder();
                // The row is inflated without a parent, so any layout params from its root element
                // are not applied.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_income_expenses,null);
                viewHolder.logo = (ImageView)convertView.findViewById(R.id.imcome_user_logo);
                viewHolder.name = (TextView)convertView.findViewById(R.id.income_user_name);
                viewHolder.date= (TextView)convertView.findViewById(R.id.income_date);
                viewHolder.count = (TextView)convertView.findViewById(R.id.income_count);
                viewHolder.desc = (TextView)convertView.findViewById(R.id.income_descript);
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder)convertView.getTag();
            }

            IncomingInfo incomingInfo = incomingInfos.get(position);

            // Glide loads the avatar URL with a circular crop, showing the placeholder drawable
            // until the image arrives.
            Glide.with(mContext).load(incomingInfo.uHeaderurl)
                    .bitmapTransform(new CropCircleTransformation(mContext))
                    .placeholder(R.drawable.user_icon_bg)
                    .into(viewHolder.logo);
            viewHolder.name.setText(incomingInfo.name);
            viewHolder.date.setText(incomingInfo.updateTime);
            // Positive amounts get an explicit "+", while negative ones already carry "-" from the
            // number's string form; zero gets no sign. The value is passed to MyTool.score as a
            // string.
            if(incomingInfo.amount > 0){
                viewHolder.count.setText("+"+new MyTool().score(incomingInfo.amount+""));
            }else{
                viewHolder.count.setText(new MyTool().score(incomingInfo.amount+""));
            }
            // The status label is looked up by orStatus in stateText.
            viewHolder.desc.setText(stateText[incomingInfo.orStatus]);
            return convertView;
        }
    }

}
