// Stand-in for the V5KF SDK chat screen (not served by any registry). A plain Activity built in
// code (no resources): a title line (setChatTitle) over a list of the messages sent in this
// session; an article card shows one row per article, and clicking a row with a link goes to the
// agent's OnURLClickListener. It drives the agent's OnChatActivityListener: create, start, then
// (posted, first start only) connect with the initial serving status, stop, destroy.
// Needs a manifest entry: <activity android:name="com.v5kf.client.ui.ClientChatActivity"/>.
package com.v5kf.client.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.v5kf.client.lib.V5ClientAgent;
import com.v5kf.client.lib.entity.V5ArticleBean;
import com.v5kf.client.lib.entity.V5ArticlesMessage;
import com.v5kf.client.lib.entity.V5Message;
import com.v5kf.client.ui.callback.OnChatActivityListener;
import com.v5kf.client.ui.callback.OnURLClickListener;

import java.util.ArrayList;
import java.util.List;

public class ClientChatActivity extends Activity {
    private TextView titleView;
    private ArrayAdapter<String> adapter;
    private final List<String> rowUrls = new ArrayList<String>();
    private String title = "客服";
    private boolean connectPosted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this);
        titleView.setTextSize(18);
        titleView.setPadding(24, 24, 24, 24);
        titleView.setText(title);
        root.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String url = rowUrls.get(position);
                OnURLClickListener l = V5ClientAgent.getInstance().getURLClickListener();
                if (url != null && l != null) {
                    l.onURLClick(ClientChatActivity.this, V5ClientAgent.ClientLinkType.clientLinkTypeArticle, url);
                }
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        refreshMessages();
        OnChatActivityListener l = listener();
        if (l != null) {
            l.onChatActivityCreate(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        OnChatActivityListener l = listener();
        if (l != null) {
            l.onChatActivityStart(this);
        }
        if (!connectPosted) {
            connectPosted = true;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    V5ClientAgent.getInstance().attachChat(ClientChatActivity.this);
                    OnChatActivityListener l = listener();
                    if (l != null) {
                        l.onChatActivityConnect(ClientChatActivity.this);
                    }
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        OnChatActivityListener l = listener();
        if (l != null) {
            l.onChatActivityStop(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        V5ClientAgent.getInstance().detachChat(this);
        OnChatActivityListener l = listener();
        if (l != null) {
            l.onChatActivityDestroy(this);
        }
    }

    public void setChatTitle(String title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /** Re-reads the agent's sent messages into the list. */
    public void refreshMessages() {
        if (adapter == null) {
            return;
        }
        adapter.clear();
        rowUrls.clear();
        for (V5Message m : V5ClientAgent.getInstance().getMessages()) {
            if (m instanceof V5ArticlesMessage) {
                for (V5ArticleBean a : ((V5ArticlesMessage) m).getArticles()) {
                    adapter.add(a.getTitle() + "\n" + a.getDescription());
                    rowUrls.add(a.getUrl());
                }
            } else {
                // None of the message types shown defines toString, so such a row shows Object's
                // default class@hash text, whereas the V5 chat screen renders the message content.
                adapter.add(String.valueOf(m));
                rowUrls.add(null);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private OnChatActivityListener listener() {
        return V5ClientAgent.getInstance().getChatActivityListener();
    }
}
