package com.elbelix.xiaowan.utils.push;

/**
 * One system notice (Gson bean of vo.home.MessageResult.list, sysNotify/getSysNotify.do).
 * No field of it is read anywhere in the app, so it declares none.
 */
public class MessageData {
}
