package com.elbelix.xiaowan.vo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 转移到商家那边的商品列表。
 */
public class OrderGoodsInfo2 implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * * 1---待购买 * 2----待发货 * 3---已发货 * 4---交易成功 * 5--- 交易关闭 * 6--- 交易关闭-用户(申请退货成功)
	 * * 7---待评价 * 8---申请退货 * 9---同意退货 * 10---拒绝退货 * 11---用户处理退货(用户已经发货--待确认收货)
	 * * 13---已确定收货(商铺)
	 * */
	public int xopbstatus;
	/**
	 * 1--支付宝 * 2--微信 * 3--余op支付
	 */
	public int xopbpaytype;
	public int xopbid;
	public String xopborderno;
	public String xopbreceiveno;
	public String xopbreceivename;
	public String xopbreceiveaddress;
	public int xopbopid;
	/**
	 * 订单状态 默认0
	 */
	public int status;
	/**
	 * 申请退货原因
	 */
	public int xopbreason;
	/**
	 * 申请退货原因详情
	 */
	public String xopbreasondetail;
	public String xopbimgurls;
	/**
	 * 0--申请 1---同意申请 2----拒绝申请 3---提供资质 4---完成退货 5---取消退货
	 */
	public int xopbtype;
	public int xopbuid;

	/**
	 * Unit, total and real price are separate amounts; none is computed from the others here.
	 */
	public double xopbprice;
	public double xopbtotalprice;
	public double xopbrealprice;

	/**
	 * Goods lines of this return order, each an OrderGoodsInfo; null until set.
	 */
	public List<OrderGoodsInfo> lop;

}
