/*
 * Static helpers for the login screens: they show whether the soft keyboard is active and hide it,
 * run client-side checks on phone-number accounts and passwords, and build random strings, plus
 * shared numeric and string constants. The checks are layered: isCheckAccountAndPassword combines
 * isCheckAccount, which calls isCheckAccountStart, with isCheckPassword.
 */
package com.jh.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 软键盘工具
 *
 */
public class LoginKeyBoardUtil {
	/**
	 * Operation codes; the values skip 2, so compare against these constants rather than assuming
	 * a contiguous range.
	 */
	public static final int MANAGEREGISTER = 0;//注册
	public static final int MANAGEFORGET = 1;//忘记密码
	public static final int MANAGELOGIN = 3;//登录
	public static final int MANAGEBIND = 4;//注册登入
	public static final int MANAGELOGOFF = 5;//注销

	public static final String MANAGECODE = "manage_code";
	public static final String MANAGETYPE = "manage_type";
	public static final String MANAGEPHONE = "manage_phone";
	public static final String MANAGEPASSWORD = "manage_password";
	public static final String BUSINESS_MESSAGE = "businessMsg";
	public static final String BUSINESS_TYPE = "businessType";
	public static final String THIRDAPPNAME = "nickname";
	public static final String THIRDAPPIMAGEURL= "headImageUrl";
	public static final String THIRDAPPTYPE = "thirdAppType";
	public static final String THIRDAPPTOKEN = "thirdAppToken";
	/**
	 * 判断系统软键盘是否处于激活状态
	 * @param mContext
	 */
	public static boolean inputMethodManagerisShow(Context mContext){
		InputMethodManager imm = (InputMethodManager) (mContext.getSystemService(Context.INPUT_METHOD_SERVICE));
		// isActive() with no view argument reports whether the input method is active at all, not
		// for one particular field.
		return imm.isActive();
    }

	/**
	 * 隐藏系统软键盘
	 * @param mContext
	 */
	public static void hideSoftInputMethod(Context mContext) {
		if (mContext != null) {
			// Casts the context to Activity, so a non-Activity context throws ClassCastException;
			// nothing happens when no view has focus or its window token is null.
			if (((Activity) mContext).getCurrentFocus() != null) {
				InputMethodManager imm = (InputMethodManager) (mContext.getSystemService(Context.INPUT_METHOD_SERVICE));
				IBinder ib = ((Activity) mContext).getCurrentFocus().getWindowToken();
				if (ib != null)
					imm.hideSoftInputFromWindow(ib, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	/**
	 * 验证登录账号是否合法
	 */
	public static boolean isCheckAccount(String account) {
		// Accepts exactly 11 characters that start with 12 through 19, e.g. "13812345678"; the
		// characters after the prefix are not checked to be digits.
		if (!TextUtils.isEmpty(account) && account.length() == 11 && isCheckAccountStart(account)) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * The account must be non-null, since startsWith is called on it directly.
	 */
	public static boolean isCheckAccountStart(String account) {
		if (account.startsWith("12") || account.startsWith("13") || account.startsWith("14") || account.startsWith("15")
				|| account.startsWith("16") || account.startsWith("17") || account.startsWith("18") || account.startsWith("19")) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * 验证登录密码是否合法
	 */
	public static boolean isCheckPassword(String password) {
		// Length must be 6 to 16 characters inclusive; the characters themselves are checked
		// separately by isPasswordFormat.
		if (!TextUtils.isEmpty(password) && password.length() >= 6 && password.length() <= 16) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isCheckAccountAndPassword(String account, String password) {
		return isCheckAccountAndPassword(account, password, true);
	}

	/**
	 * 验证手机号及密码，同时控制登录按钮状态
	 */
	public static boolean isCheckAccountAndPassword(String account, String password, boolean isChecked) {
		// A false isChecked forces false even when both fields are valid.
		if (isCheckAccount(account) && isCheckPassword(password) && isChecked){
			return true;
		}else {
			return false;
		}
	}

	/**
	 * 密码格式验证：只允许字母与数字
	 */
	public static boolean isPasswordFormat(String password) {
		if (TextUtils.isEmpty(password)) {
			return false;
		}
		// Each character must be an ASCII digit or letter: "ab12" passes, while "ab1!" fails at
		// '!'.
		for (int i = 0; i < password.length(); i++) {
			String strChar = String.valueOf(password.charAt(i));
			Pattern pattern = Pattern.compile("[0-9]*");
			Pattern pattern1 = Pattern.compile("[a-zA-Z]");
			Matcher isNum = pattern.matcher(strChar);
			Matcher isAlp = pattern1.matcher(strChar);
			if (!isNum.matches() && !isAlp.matches()) {
				return false;
			}
		}
		return true;
	}
	/**
	 * Draws each character at random from 36 symbols, lowercase letters and digits; a digit of 0
	 * or less yields an empty string.
	 */
	public static String getRandomStr(int digit) {
		String str = "abcdefghijklmnopqrstuvwxyz0123456789";
		Random random = new Random();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < digit; i++) {
			int number = random.nextInt(36);
			sb.append(str.charAt(number));
		}
		return sb.toString();
	}
}
