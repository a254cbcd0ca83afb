/*
 * Names the app's SharedPreferences files and the keys stored in them; XiaoWanApp opens
 * SHARE_PREFERENCE, TYPEID and CONFIG as file names. The three file-name fields are static but not
 * final, so reassigning one before XiaoWanApp.onCreate runs changes which file is opened.
 */
package com.elbelix.xiaowan;

//配置用户偏好设置
public class PreferenceConstant {

    //配置表示名
    public static String SHARE_PREFERENCE = "xiaowan_share";
    //存放类别idd的TYPEID
    public static String TYPEID = "get_typeid";
    //配置为关注的变量
    public static String CONFIG = "first_con";

    //保存用户信息常量
    public interface User {

        /**
         * Fields in an interface are implicitly public static final; renaming any key string
         * orphans values already saved under the old one.
         */
        public static final String UID = "userId";//ID
        public static final String PWD = "passsword";//密码
        public static final String PHONE = "phone";//手机
        public static final String ACCOUNT = "account";
        public static final String INVITECODE = "inviteCode";
        //聊天账号
        public static final String CHAT_ACCOUNT = "chat_account";
        public static final String CHAT_PWD = "chat_pwd";

        public static final String HEADURL = "headurl";
        public static final String SEX = "sex";//性别
        public static final String BIRTHDAY = "birthday";//生日
        public static final String TRACE_IDS = "trace_ids";
        public static final String NICKNAME = "nickname";//昵称
        public static final String UTYPE = "utype";//角色

        /**
         * Boolean-style flags stored next to the profile strings in the same file.
         */
        public static final String IS_LOGIN_STATE = "is_login_state";//是否登录
        public static final String IS_SAVE_PWD = "is_save_pwd";//保存密码
        public static final String IS_AGENT = "is_agent";//是代理
        public static final String NEED_UPDATE_AGENT_RELATIONSHIP = "need_update_agent_relationship";//是否更新代理
        public static final String IMEI= "imei";
    }


}
