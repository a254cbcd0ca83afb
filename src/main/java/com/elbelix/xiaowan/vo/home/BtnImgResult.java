/*
 * Button group item extending ItemTypeBase with a BtnImgData list.
 */
package com.elbelix.xiaowan.vo.home;

import com.elbelix.xiaowan.vo.base.ItemTypeBase;
import com.elbelix.xiaowan.vo.home.bean.BtnImgData;

import java.util.ArrayList;

/**
 * 多个按钮结果
 */
public class BtnImgResult extends ItemTypeBase {
    public ArrayList<BtnImgData> btnImg;

    @Override
    public String toString() {
        // ArrayList.toString prints each BtnImgData through its own toString; a null list prints
        // as null.
        return "BtnImgResult{" +
                "btnImg=" + btnImg +
                '}';
    }
}
