/*
 * Holds one withdrawal record: its type, time and amount, all as strings, plus an integer review
 * status. checkStatus is public, so code can set it directly as well as through setCheckStatus.
 */
package com.elbelix.xiaowan.mode;

public class Md_Have_Withdrawal {
	
	private String withdrawal_type;
	private String withdrawal_time;
	/**
	 * The amount stays text; nothing here parses it or checks that it is a number.
	 */
	private String _withdrawal_money;
	public int checkStatus;

	//审核状态
	public int getCheckStatus() {
		return checkStatus;
	}
	public void setCheckStatus(int checkStatus) {
		this.checkStatus = checkStatus;
	}
	//提现类型
	public String getWithdrawal_type()
	{
		return withdrawal_type;
	}
	public void setWithdrawal_type(String withdrawal_type)
	{
		this.withdrawal_type = withdrawal_type;
	}
	//提现时间
	public String getWithdrawal_time()
	{
		return withdrawal_time;
	}
	public void setWithdrawal_time(String withdrawal_time)
	{
		this.withdrawal_time = withdrawal_time;
	}
	//提现金额
	public String get_withdrawal_money()
	{
		return _withdrawal_money;
	}
	public void set_withdrawal_money(String _withdrawal_money)
	{
		this._withdrawal_money = _withdrawal_money;
	}
}
