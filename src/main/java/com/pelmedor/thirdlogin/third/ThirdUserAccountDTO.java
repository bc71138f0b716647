/*
 * Holds an account, its account type and a ThirdKey value, read and written through plain getters
 * and setters.
 */
package com.pelmedor.thirdlogin.third;

/**
 * 
 * 用于接收动态库与拷贝代码的数据传递类
 * 
 * 
 */
public class ThirdUserAccountDTO {
	/** 账号 */
	private String Account;
	/** 账号类型 */
	private int AccountType;

	/**
	 * Package-private, unlike the other two fields, so classes in the same package can read it
	 * directly.
	 */
	String ThirdKey;

	public String getAccount() {
		return Account;
	}

	public void setAccount(String account) {
		Account = account;
	}

	public int getAccountType() {
		return AccountType;
	}

	public void setAccountType(int accountType) {
		AccountType = accountType;
	}

	public String getThirdKey() {
		return ThirdKey;
	}

	public void setThirdKey(String thirdKey) {
		ThirdKey = thirdKey;
	}

}
