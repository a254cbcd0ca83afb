/*
 * Plate with its id, title, description and GroupInfoBean list, typed 2; ChoicenessResult holds
 * one and GroupResult lists them.
 */
package com.elbelix.xiaowan.vo.home;

import com.elbelix.xiaowan.vo.base.ItemTypeBase;
import com.elbelix.xiaowan.vo.home.bean.GroupInfoBean;

import java.util.ArrayList;

//板块和商品总
public class GroupInfo extends ItemTypeBase {

    public int plaid;//板块ID
	public String pladescription;//板块说明
	public String platitle;//板块标题
    public ArrayList<GroupInfoBean> li;

    public GroupInfo(){
        type = 2;
    }

    /**
     * Copies all four of its own fields by reference, so li is shared; type is not copied.
     */
    public static void copy(GroupInfo src,GroupInfo dst){
        dst.li = src.li;
        dst.pladescription = src.pladescription;
        dst.plaid = src.plaid;
        dst.platitle = src.platitle;
    }


}
