/*
 * One property group: a title, plus lists of value texts, value ids and urls, and a list of
 * GoodsPropertyInfo.
 */
package com.elbelix.xiaowan.vo.detail.bean;

import java.util.ArrayList;
import java.util.List;

public class GoodsPropertTypeInfo {

    /*
     * paName		标题
     * pataValue	下面的文字
     */
    public String paName;
    public ArrayList<String> pataValue;

    public ArrayList<Integer> pataId;
    public ArrayList<String> pataUrl;

    public List<GoodsPropertyInfo>  tempPropertys;
}
