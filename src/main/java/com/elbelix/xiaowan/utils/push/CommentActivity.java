/*
 * Shows a pull-to-refresh list of reply entries for the current user, fetched from the server when
 * the screen is created. onCreate sets up the title bar and attaches MyAdapter to the list, then
 * calls getMessageFromJSON. That method reads the stored userId, shows a loading indicator and
 * sends the comment request. On success the returned commentList is appended to datas and the
 * adapter is notified. MyAdapter reads datas directly, so that list is the only state shared
 * between the network callback and the rows.
 */
package com.elbelix.xiaowan.utils.push;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.vo.home.CommentResult;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseTitleActivity {
    private PullToRefreshListView mListView;
    private List<CommentData> datas = new ArrayList<CommentData>();
    private MyAdapter adapter;
    private Context mContext;
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTop(R.layout.activity_message);
        setLeftImgEnable(View.VISIBLE);
        setTitleText("评论");

        mContext = this;
        mListView = (PullToRefreshListView) findViewById(R.id.list);
        adapter = new MyAdapter();
        // The adapter is attached before any data arrives, so getCount returns 0 until onSuccess
        // fills datas.
        mListView.setAdapter(adapter);
        getMessageFromJSON();
    }

    //    从服务器获取数据
    private void getMessageFromJSON() {
        // When no userId is stored, uid falls back to an empty string and the request is still
        // sent with it.
        uid = XiaoWanApp.pf.getString("userId","");
        showLoading();
        ServerApi.geCommentFromjson(uid, new HttpResponseHander<CommentResult>(this,CommentResult.class) {
            @Override
            public void onFailure(int errorCode) {
                // Both callbacks reset the pull-to-refresh header and hide the loading indicator,
                // so a failure leaves the list showing whatever datas already holds.
                mListView.onReset();
                dismissLoading();
            }

            @Override
            public void onSuccess(com.elbelix.xiaowan.vo.base.Callback result) {
                dismissLoading();
                mListView.onReset();
                CommentResult btnImgResult = (CommentResult) result;
                // Entries are appended, not swapped in, so each successful call adds to the rows
                // already shown.
                datas.addAll(btnImgResult.commentList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // The row is inflated and its three TextViews are cached in a ViewHolder tag only the
            // first time; recycled rows read the tag back, so findViewById runs once per row view.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_comment, null);
                holder.txt_name =(TextView)convertView.findViewById(R.id.txt_name);
                holder.txt_content = (TextView)convertView.findViewById(R.id.txt_content);
                holder.txt_time = (TextView)convertView.findViewById(R.id.txt_time);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CommentData data = datas.get(position);
            // Every row shows the same fixed sender label; only the time and the reply text come
            // from the CommentData at that position.
            holder.txt_name.setText("系统回复");
            holder.txt_time.setText(data.getDateTime());
            holder.txt_content.setText(data.getReplyContent());
            return convertView;
        }
    }

    class ViewHolder {
        TextView txt_content,txt_name,txt_time;
    }
}
