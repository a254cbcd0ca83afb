/*
 * Holds the WeChat Pay app id, merchant number and API key as string constants.
 */
package com.elbelix.xiaowan.utils.weixinPay;

public class Constants {

    //当前appid
    public static final String APP_ID = "YOUR_APP_ID";

    //商户号
    public static final String MCH_ID = "YOUR_MCH_ID";

    //API密钥
    public static final String API_KEY = "YOUR_API_KEY";


}
