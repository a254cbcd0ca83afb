/*
 * Describes one withdrawal account: a numeric id, bank logo, withdrawal method, the user's
 * nickname for that method, the bank's short name, and the card or account number.
 */
package com.elbelix.xiaowan.mode;

public class Md_My_Withdrawal
{
	/**
	 * Public and with no accessor, unlike the other fields.
	 */
	public int bId;
	private String bank_logo;// 银行logo
	private String type;// 提现方式
	private String uNickName;// 提现方式的用户昵称
	
	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public String getBank_logo()
	{
		return bank_logo;
	}

	public void setBank_logo(String bank_logo)
	{
		this.bank_logo = bank_logo;
	}

	public String getuNickName()
	{
		return uNickName;
	}

	public void setuNickName(String uNickName)
	{
		this.uNickName = uNickName;
	}

	private String bank_name;// 银行简称
	/**
	 * Kept as a String, so long numbers and leading zeros stay exactly as given.
	 */
	private String bank_num;// 银行卡号或者支付宝账号

	public String getBank_name()
	{
		return bank_name;
	}

	public void setBank_name(String bank_name)
	{
		this.bank_name = bank_name;
	}

	public String getBank_num()
	{
		return bank_num;
	}

	public void setBank_num(String bank_num)
	{
		this.bank_num = bank_num;
	}

}
