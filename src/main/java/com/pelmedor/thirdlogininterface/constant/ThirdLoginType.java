package com.pelmedor.thirdlogininterface.constant;

/**
 * 各登录方式的类型
 * 
 */
public enum ThirdLoginType {
	/** 新浪微博登录 */
	sinaWB,
	/** 微信登录 */
	tencentWX,
	/** QQ登录 */
	tencentQQ,
	/** 系统用户登录 */
	systemJH,
	/** 支付宝登录 */
	ali,
	/** 微信鉴权登录 */
	wechatLogiin,
	/** 一键登录 */
	onekeyLogin,
	/** 企业登录 */
	companyLogin,
	/** 短信验证码登录 */
	msgcodeLogin,
	/** 账号密码登录 */
	pwdLogin
}
