// Stand-in for the V5KF SDK send callback (not served by any registry): V5ClientAgent.sendMessage
// answers on the main thread.
package com.v5kf.client.lib.callback;

import com.v5kf.client.lib.V5KFException;
import com.v5kf.client.lib.entity.V5Message;

public interface MessageSendCallback {
    void onSuccess(V5Message message);

    void onFailure(V5Message message, V5KFException.V5ExceptionStatus status, String desc);
}
