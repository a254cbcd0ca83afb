/*
 * Extends Callback with btnImg, an IconInfo list, unlike BtnImgResult's btnImg of BtnImgData.
 */
package com.elbelix.xiaowan.vo.home;

import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.home.bean.IconInfo;

import java.util.ArrayList;

/**
 * 分类的图标地址
 */
public class HomeIconResult extends Callback {
    public ArrayList<IconInfo> btnImg;
}
