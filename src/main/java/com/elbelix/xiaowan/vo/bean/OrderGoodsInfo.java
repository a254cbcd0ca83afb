/*
 * Serializable line item of an order. It holds the product id, number, name, image and attributes,
 * the count, the unit price and the refund price, and the comment, shipping and return status
 * codes. OrderInfo and OrderGoodsInfo2 both keep lists of these items in lop.
 */
package com.elbelix.xiaowan.vo.bean;

import java.io.Serializable;

public class OrderGoodsInfo implements Serializable {

	/**
	 * A fixed serial version lets items written by an earlier compatible class layout still be
	 * read back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 退货状态
	 * <p/>
	 * 0--申请 1---同意申请 2----拒绝申请 3---提供资质 4---完成退货 5---取消退货
	 */
	public int opbacktype;
	/**
	 * 分类 混样
	 */
	public int opclassifictionid;
	/**
	 * 0--未评价 1--已评价
	 */
	public int opcommentstatus;
	/**
	 * 商品ID
	 */
	public int opid;
	public String oporderno;
	/**
	 * opproattr and opproattrval are raw strings, and this class neither parses nor checks them.
	 */
	public String opproattr;
	public String opproattrval;
	public int opprocount;
	public int opproid;
	public String opproimg;
	public String opproname;
	public double opproprice;
	public double opprobackprice;
	public String opprono;
	/**
	 * 退货状态
	 * <p/>
	 * * * * * * Order_Good_Return_Status_0 = 0申请, *
	 * Order_Good_Return_Status_1 = 同意申请, * Order_Good_Return_Status_2
	 * = 拒绝申请, * Order_Good_Return_Status_3 = 再次提交, *
	 * Order_Good_Return_Status_4 = 不同意退货(卖家不同意), *
	 * Order_Good_Return_Status_5 = 提供资质（已收货）, *
	 * Order_Good_Return_Status_6 = 没有收到货(卖家点击不同意退货),
	 */
	public int opbackstatus;

	/**
	 * 物流状态 0--未发货 1--已发货
	 */
	public int opshipstatus;

	/**
	 * Builds a single-line debug string of all sixteen instance fields and puts string fields in
	 * single quotes. A null string prints inside the quotes, for example opproname='null'. The
	 * field order differs from the declaration order, because opproattrval comes near the end.
	 */
	@Override
	public String toString() {
		return "OrderGoodsInfo{" +
				"opbacktype=" + opbacktype +
				", opclassifictionid=" + opclassifictionid +
				", opcommentstatus=" + opcommentstatus +
				", opid=" + opid +
				", oporderno='" + oporderno + '\'' +
				", opproattr='" + opproattr + '\'' +
				", opprocount=" + opprocount +
				", opproid=" + opproid +
				", opproimg='" + opproimg + '\'' +
				", opproname='" + opproname + '\'' +
				", opproprice=" + opproprice +
				", opprobackprice=" + opprobackprice +
				", opprono='" + opprono + '\'' +
				", opbackstatus=" + opbackstatus +
				", opproattrval='" + opproattrval + '\'' +
				", opshipstatus=" + opshipstatus +
				'}';
	}
}
