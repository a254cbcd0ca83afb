/*
 * Extends Callback with list, the MessageData entries from the push utilities package.
 */
package com.elbelix.xiaowan.vo.home;

import com.elbelix.xiaowan.utils.push.MessageData;
import com.elbelix.xiaowan.vo.base.Callback;

import java.util.ArrayList;

public class MessageResult extends Callback {
    public ArrayList<MessageData> list;
}
