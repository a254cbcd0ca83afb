/*
 * Server response extending Callback that carries the headUrl string.
 */
package com.elbelix.xiaowan.vo;

import com.elbelix.xiaowan.vo.base.Callback;

public class UploadHeadUrlResult extends Callback {
    public String headUrl;
}
