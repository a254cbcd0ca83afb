package com.elbelix.xiaowan.vo.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单实体。
 * <p/>
 * 这里的结构主要是根据网络接口结构来的。所以跟数据库设计的字段可能不一样。
 */
public class OrderInfo implements Serializable {

    /**
     * Kept at 1 so serialized copies survive added fields; a changed field type would not.
     */
    private static final long serialVersionUID = 1L;

    /**
     * *
     * <p/>
     * * Order_Status_0_buy = 待购买, * Order_Status_1_Give = 代发货,
     * * Order_Status_2_Evaluated = 待评价，//已发货，超过七天没评价后，会变成交易成功。 * Order_Status_3_Success =
     * 交易成功，待分成，产生交易流水记录， * Order_Status_4_Return = 申请退货, Order_Status_5_Cancel = 交易关闭,
     */
    public int orstatus;


    /**
     * 编号
     */
    public String numCount;


    /**
     * 备注。
     */
    public String orleavemessage;
    /**
     * 优惠券ID
     */
    public String orcouponid;
    /**
     * 订单id。
     */
    public int orid;

    /**
     * 0：无钱包抵扣，1：有使用钱包抵扣
     */
    public int orwallet;
    /**
     * Wallet amount used, which goes with the orwallet flag above.
     */
    public double orwalletprice;
    /**
     * 订单编号
     */
    public String ororderno;
    /**
     * 0 微信，1 支付宝
     */
    public int orpaytype;
    /**
     * orpaytype above uses 0 and 1, while OrderGoodsInfo2.xopbpaytype uses 1 to 3; map each
     * separately.
     */
    public String orpaydate;
    public String downtime;
    /**
     * Boxed Long, unlike the other numbers here, so it may be null; unboxing null throws
     * NullPointerException.
     */
    public Long downtimeSecond;

    /**
     * 订单来源：0：ios ，1：android，2，wap
     */
    public String orFrom;

    /**
     * 订单活动价格
     */
    public double orcheepprice;
    /**
     * 订单原价
     */
    public double ortotalprice;
    /**
     * 订单邮费
     */
    public double ormailprice;
    /**
     * 订单优惠券价格
     */
    public double orcouponprice;
    /**
     * 订单实际付款金额
     */
    public double orrealprice;

    /**
     * 创建订单日期。
     */
    public String orcreatedate;

    /**
     * 物流公司ID
     */
    public String orexpid;
    /**
     * 物流单号
     */
    public String orexpno;
    /**
     * 购物车ID组
     */
    public int orcartid;
    /**
     * 实际支付金额
     */
    public double oramount;

    /**
     * 收货人地址
     */
    public String orreceiveaddress;
    /**
     * 收货人电话
     */
    public String orreceiveno;
    /**
     * 收货人名称。
     */
    public String orreceivename;
    /**
     * 购买用户id。
     */
    public int oruid;
    /**
     * 收货日件。
     */
    public String orreceivedate;

    /**
     * Goods lines of this order; null until set.
     */
    public ArrayList<OrderGoodsInfo> lop;
}
