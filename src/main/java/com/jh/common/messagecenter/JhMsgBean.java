/*
 * Plain holder for one message record, with every field held as a String. Gson fills it by field
 * name, except ProductSecondType and ProductType, which use capitalised JSON keys set by
 * annotations. Getters and setters only store and return values, with no checks.
 */
package com.jh.common.messagecenter;

import com.google.gson.annotations.SerializedName;

public class JhMsgBean {
	private String appid;
	private String cmd;
	/**
	 * The JSON key differs from the field name, so the annotation must stay even if the field is
	 * renamed.
	 */
	@SerializedName("ProductSecondType")
	private String productSecondType;
	@SerializedName("ProductType")
	private String productType;

	/**
	 * Fields without annotations map to JSON keys of exactly the same spelling, so renaming one of
	 * them changes which key fills it.
	 */
	private String fromAppid;
	private String fromuid;
	private String msg;
	private String msgid;
	private String msgtype;
	private String oflmsg;
	private String packid;
	private String reback;
	private String recvnotify;
	private String sendtime;
	private String serial;
	private String touid;
	private String xns;

	/**
	 * Any field whose key is missing from the parsed JSON stays null, so callers should expect
	 * null from every getter.
	 */
	public String getProductSecondType() {
		return productSecondType;
	}

	public void setProductSecondType(String productSecondType) {
		this.productSecondType = productSecondType;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getCmd() {
		return cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public String getFromAppid() {
		return fromAppid;
	}

	public void setFromAppid(String fromAppid) {
		this.fromAppid = fromAppid;
	}

	public String getFromuid() {
		return fromuid;
	}

	public void setFromuid(String fromuid) {
		this.fromuid = fromuid;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getMsgid() {
		return msgid;
	}

	public void setMsgid(String msgid) {
		this.msgid = msgid;
	}

	public String getMsgtype() {
		return msgtype;
	}

	public void setMsgtype(String msgtype) {
		this.msgtype = msgtype;
	}

	public String getOflmsg() {
		return oflmsg;
	}

	public void setOflmsg(String oflmsg) {
		this.oflmsg = oflmsg;
	}

	public String getPackid() {
		return packid;
	}

	public void setPackid(String packid) {
		this.packid = packid;
	}

	public String getReback() {
		return reback;
	}

	public void setReback(String reback) {
		this.reback = reback;
	}

	public String getRecvnotify() {
		return recvnotify;
	}

	public void setRecvnotify(String recvnotify) {
		this.recvnotify = recvnotify;
	}

	public String getSendtime() {
		return sendtime;
	}

	public void setSendtime(String sendtime) {
		this.sendtime = sendtime;
	}

	public String getSerial() {
		return serial;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public String getTouid() {
		return touid;
	}

	public void setTouid(String touid) {
		this.touid = touid;
	}

	public String getXns() {
		return xns;
	}

	public void setXns(String xns) {
		this.xns = xns;
	}

}
