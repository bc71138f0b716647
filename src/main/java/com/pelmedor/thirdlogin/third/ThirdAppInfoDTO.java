/*
 * Serializable description of one login entry: display name, description, icon asset name, login
 * type, source code, bind state, and the URLs built from the portal host. The login and bound URLs
 * are stored with the host already prefixed when they are set, and the bound URL also gets the
 * current login user id appended on every read. The two list methods each create a fresh
 * ThirdPartConfig_new to return either the login list or the full list. formAssert loads an icon
 * Drawable from the app's assets.
 */
package com.pelmedor.thirdlogin.third;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.login.ILoginService;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class ThirdAppInfoDTO implements Serializable {

	public String getLoginType() {
		return loginType;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	/**
	 * Read once, when the class is initialized, so a portal address changed later is not picked up
	 * by setBoundUrl or setLoginUrl.
	 */
	static String host = AddressConfig.getInstance().getPortalAddress();

    private String name;
	private String des; // 说明
	private String loginType;
	private int boundState;
	private String iconname;
	private int order;
	private String Account;
	private int AccountSrc;
	private String boundUrl;
	private String loginUrl;
	private String thirdKey;

	/**
	 * Stores host + params. For example, a host of "h/" and params of "bind?uid=" store
	 * "h/bind?uid=", and getBoundUrl then appends the user id.
	 */
	public void setBoundUrl(String params){
		this.boundUrl = host + params;
	};

	public String getIconname() {
		return iconname;
	}

	public void setIconname(String iconname) {
		this.iconname = iconname;
	}

	public int getOrder() {
		return order;
	}

	public String getLoginUrl() {
		return loginUrl;
	}

	/**
	 * Same prefixing as setBoundUrl, but getLoginUrl returns the stored value unchanged.
	 */
	public void setLoginUrl(String params) {
		this.loginUrl = host + params;
	}

	/**
	 * The user id is fetched at call time, so the same DTO yields a different URL after the
	 * logged-in account changes.
	 */
	public String getBoundUrl(){
		return boundUrl + ILoginService.getIntance().getLoginUserId();
	};
	
	public void setOrder(int order) {
		this.order = order;
	}

	public String getAccount() {
		return Account;
	}

	public void setAccount(String account) {
		Account = account;
	}

	/**
	 * Wraps name in the fixed text; a null name produces the literal "null" inside the title.
	 */
	public String getLoginTitle() {
		return "使用" + name + "登录";
	}
	
	public int getAccountSrc() {
		return AccountSrc;
	}

	public void setAccountSrc(int accountSrc) {
		AccountSrc = accountSrc;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDes() {
		return des;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public int getBoundState() {
		return boundState;
	}

	public void setBoundState(int boundState) {
		this.boundState = boundState;
	}

	public String getThirdKey() {
		return thirdKey;
	}

	public void setThirdKey(String thirdKey) {
		this.thirdKey = thirdKey;
	}

	/**
	 * Only the custom login list is used for login; each call builds a new config object and does
	 * not cache the result.
	 */
	public ArrayList<ThirdAppInfoDTO> getThirdAppInfoDTOsLogin(Context context) {
		//登录只走自定义三方登录
		return new ThirdPartConfig_new().getThirdPartListLogin(context);
	}

	public ArrayList<ThirdAppInfoDTO> getThirdAppInfoDTOsManager(Context context) {
		return new ThirdPartConfig_new().getThirdPartList(context);
	}

    @Override
    public String toString() {
        return "ThirdAppInfoDTO [name=" + name + ", des=" + des + ", url=" + loginUrl + ", boundState=" + boundState
				+ ", Account=" + Account + ", order=" + order + ", AccountSrc=" + AccountSrc + ", thirdKey=" + thirdKey
				+ "]";
    }

	/**
	 * 从assets中获取图片
	 */
	public Drawable formAssert(Context context, String name) {
		// Returns null when the asset cannot be opened or read, and the finally block closes the
		// stream on every path that opened it.
		AssetManager am = context.getAssets();
		InputStream is = null;
		try {
			is = am.open(name);
			return Drawable.createFromStream(is, null);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if(is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
