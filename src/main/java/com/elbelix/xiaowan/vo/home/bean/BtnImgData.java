/*
 * Serializable, so it can be put into an Intent or Bundle. The private fields have no setters, so
 * only reflection-based mapping such as Gson fills them.
 */
package com.elbelix.xiaowan.vo.home.bean;

import java.io.Serializable;

/**
 * One configurable button icon of btnImg/getBtnImgList.do (keys btn_Top_1..5, btn_Bottom_1..5).
 * endTime is "yyyy-MM-dd hh:mm:ss", the end of the period in which the icon applies.
 */
public class BtnImgData implements Serializable {
    private String key;
    private String img;
    private String endTime;

    public String getKey() {
        return key;
    }

    public String getImg() {
        return img;
    }

    public String getEndTime() {
        return endTime;
    }
}
