/*
 * Address record like AddressInfo but not serializable; Gson fills reisdefaulet only from that
 * exact key.
 */
package com.elbelix.xiaowan.vo.bean;

public class UserAddressInfo {

    public int reid;
    public int reuid;
    public int reisdefaulet;
    public String rename;
    public String rearea;
    public String readdress;
    public String rephoneno;

}
