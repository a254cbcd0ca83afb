/*
 * Plain JSON-mapped holder with public fields and no behaviour; type says which kind of account
 * the other fields describe.
 */
package com.elbelix.xiaowan.vo.bean;

/**
 * One withdrawal account of the user (Gson bean of vo.BanksResult.bclist, bankCard/getBankCard.do).
 * Field names are the JSON keys; type "1" bank card, "2" Alipay, "3" WeChat.
 */
public class BankCard {
    public int id;
    public String type;
    public String userName;
    public String cardNo;
    public String bankAccountname;
    public String bankLogo;
}
