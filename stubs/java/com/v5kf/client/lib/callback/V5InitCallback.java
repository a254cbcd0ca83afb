// Stand-in for the V5KF SDK init callback (not served by any registry): V5ClientAgent.init
// calls onSuccess on the main thread.
package com.v5kf.client.lib.callback;

public interface V5InitCallback {
    void onSuccess(String info);

    void onFailure(String error);
}
