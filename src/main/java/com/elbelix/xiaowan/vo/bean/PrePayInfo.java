/*
 * Reply holding prepay signing fields: app id, nonce, package, partner id, prepay id, timestamp,
 * signature and sign type.
 */
package com.elbelix.xiaowan.vo.bean;

import com.elbelix.xiaowan.vo.base.Callback;

public class PrePayInfo extends Callback {

    public String appid;
    public String noncestr;
    /**
     * The field is named Package because package is a reserved word, so Gson reads it only from a
     * JSON key spelled Package.
     */
    public String Package;
    public String partnerid;
    public String prepayid;
    public String timestamp;
    public String paySign;
    public String signType;

}
