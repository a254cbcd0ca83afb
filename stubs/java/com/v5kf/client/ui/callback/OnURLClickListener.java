// Stand-in for the V5KF SDK link-click hook (not served by any registry): the stand-in
// ClientChatActivity calls it when a row with a link (an article card) is clicked.
package com.v5kf.client.ui.callback;

import android.content.Context;

import com.v5kf.client.lib.V5ClientAgent;

public interface OnURLClickListener {
    boolean onURLClick(Context context, V5ClientAgent.ClientLinkType type, String url);
}
