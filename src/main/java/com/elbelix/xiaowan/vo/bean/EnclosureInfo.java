package com.elbelix.xiaowan.vo.bean;

/**
 * 附件.
 */
public class EnclosureInfo {

    /**
     * 附件图片连接地址。
     */
    public String imgPath;
    /**
     * flag below carries the same 0 to 5 codes as opbacktype, but as a String.
     */
    public String title;
    /**
     * 状态  0--申请 1---同意申请 2----拒绝申请 3---提供资质 4---完成退货 5---取消退货
     */
    public String flag;

}
