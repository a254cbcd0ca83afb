package com.elbelix.xiaowan.vo.bean;

/**
 * Description：点赞的用户头像
 * <p/>
 * <style>属性名字是json字段</style>
 */
public class ZanUserInfo {
    // [{uid=1, uheaderurl=}, {uid=27, uheaderurl=}]
    public int uid;
    /**
     * One liker, holding only uid and avatar URL, as in the sample list above.
     */
    public String uheaderurl;
}
