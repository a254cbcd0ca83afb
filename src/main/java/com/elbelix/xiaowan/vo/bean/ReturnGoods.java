package com.elbelix.xiaowan.vo.bean;

/**
 * 退货。
 * <p/>
 * ** ordergobackprocess [1,4,8--申请] [2,3,5--审核] [6,7,9--用户退货] [10,11,12,13,14--商家收货]
 */
public class ReturnGoods {
}
