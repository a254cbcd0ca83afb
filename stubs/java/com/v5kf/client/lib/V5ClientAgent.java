// Stand-in for the V5KF customer-service SDK agent (not served by any registry). There is no V5
// chat server here: init() reports success on the main thread; startV5ChatActivityWithBundle()
// opens the stand-in ClientChatActivity (a plain screen listing the messages sent in this session);
// that screen drives the OnChatActivityListener (create, start, connect + serving status, stop,
// destroy); sendMessage() adds the message to that list and reports success on the main thread, or
// failure when no chat screen is connected. No replies arrive, so onChatActivityReceiveMessage is
// never called.
package com.v5kf.client.lib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.v5kf.client.lib.callback.MessageSendCallback;
import com.v5kf.client.lib.callback.V5InitCallback;
import com.v5kf.client.lib.entity.V5Message;
import com.v5kf.client.ui.ClientChatActivity;
import com.v5kf.client.ui.callback.OnChatActivityListener;
import com.v5kf.client.ui.callback.OnURLClickListener;

import java.util.ArrayList;
import java.util.List;

public class V5ClientAgent {
    public enum ClientOpenMode {
        clientOpenModeDefault
    }

    public enum ClientServingStatus {
        clientServingStatusRobot, clientServingStatusQueue, clientServingStatusWorker, clientServingStatusInTrust
    }

    public enum ClientLinkType {
        clientLinkTypeURL, clientLinkTypeArticle
    }

    private static V5ClientAgent instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<V5Message> messages = new ArrayList<V5Message>();
    private OnChatActivityListener chatListener;
    private OnURLClickListener urlListener;
    private ClientChatActivity chat;
    private ClientServingStatus status;

    /**
     * The context is ignored here. Because the callback is posted, it runs after init returns,
     * never inside it.
     */
    public static void init(Context context, final V5InitCallback callback) {
        getInstance().handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess("V5 stand-in ready (no chat server)");
                }
            }
        });
    }

    public static synchronized V5ClientAgent getInstance() {
        if (instance == null) {
            instance = new V5ClientAgent();
        }
        return instance;
    }

    public void startV5ChatActivityWithBundle(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ClientChatActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void setChatActivityListener(OnChatActivityListener listener) {
        chatListener = listener;
    }

    public OnChatActivityListener getChatActivityListener() {
        return chatListener;
    }

    public void setURLClickListener(OnURLClickListener listener) {
        urlListener = listener;
    }

    public OnURLClickListener getURLClickListener() {
        return urlListener;
    }

    /** Hands the session to a human worker; the open chat screen is told about the new status. */
    public void transferHumanService(int type, long workerId) {
        // type and workerId are ignored. The V5 SDK asks its server for the transfer, while this
        // only switches the local status, and the listener hears of it only if a chat screen is
        // attached.
        setServingStatus(ClientServingStatus.clientServingStatusWorker);
    }

    public void sendMessage(final V5Message message, final MessageSendCallback callback) {
        final boolean connected = chat != null;
        if (connected) {
            messages.add(message);
            chat.refreshMessages();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (connected) {
                    callback.onSuccess(message);
                } else {
                    callback.onFailure(message, V5KFException.V5ExceptionStatus.ExceptionNotConnected, "chat not connected");
                }
            }
        });
    }

    /** Messages sent in this session, oldest first (read by the stand-in chat screen). */
    public List<V5Message> getMessages() {
        return messages;
    }

    /** Called by ClientChatActivity when it connects: it becomes the open chat, robot or worker served. */
    public void attachChat(ClientChatActivity activity) {
        chat = activity;
        status = null;
        setServingStatus(V5ClientConfig.getInstance(activity).isDefaultServiceByWorker()
                ? ClientServingStatus.clientServingStatusWorker : ClientServingStatus.clientServingStatusRobot);
    }

    /** Called by ClientChatActivity when it is destroyed. */
    public void detachChat(ClientChatActivity activity) {
        if (chat == activity) {
            chat = null;
            status = null;
        }
    }

    private void setServingStatus(ClientServingStatus newStatus) {
        if (newStatus == status) {
            return;
        }
        status = newStatus;
        if (chat != null && chatListener != null) {
            chatListener.onChatActivityServingStatusChange(chat, newStatus);
        }
    }
}
