/*
 * Serializable holder for one message record: its two ids, a code, the text, an activity id, an
 * item id, a jump type with a link, and whether it came as a broadcast. The accessors only read
 * and write the fields and do no checking.
 */
package com.jh.qgp.message.dto;

import java.io.Serializable;

public class BTPMessageDTO implements Serializable
{
    /**
     * A fixed version id lets serialized copies keep reading back while the field set stays
     * compatible.
     */
    private static final long serialVersionUID = 8616958162821968754L;
    
    /**
     * 消息id
     */
    private String               Id;

    private String               Code;

    /**
     * 消息正文
     */
    private String               Content;

    /**
     * 活动ID
     */
    private String               actId;

    /**
     * 消息ID
     */
    private String               msgId;

    /**
     * 跳转
     */
    private int                  urlType;

    /**
     * 商品ID
     */
    private String               itemId;
    /**
     * 链接
     */
    private String               linkUrl;
	/**
	 *true=来自广播类型消息，false=其他
	 */
	private boolean isBroadcast;
	
    public String getId()
    {
        return Id;
    }
    
    public void setId( String id )
    {
        Id = id;
    }
    
    public String getCode()
    {
        return Code;
    }
    
    public void setCode( String code )
    {
        Code = code;
    }
    
    public String getContent()
    {
        return Content;
    }
    
    public void setContent( String content )
    {
        Content = content;
    }
    
    public String getActId()
    {
        return actId;
    }
    
    public void setActId( String actId )
    {
        this.actId = actId;
    }
    
    public String getMsgId()
    {
        return msgId;
    }
    
    public void setMsgId( String msgId )
    {
        this.msgId = msgId;
    }
    
    /**
     * urlType is a primitive int, so it reads 0 until it is set, and nothing here gives meaning to
     * any value.
     */
    public int getUrlType()
    {
        return urlType;
    }
    
    public void setUrlType( int urlType )
    {
        this.urlType = urlType;
    }
    
    public String getItemId()
    {
        return itemId;
    }
    
    public void setItemId( String itemId )
    {
        this.itemId = itemId;
    }
    
    public String getLinkUrl()
    {
        return linkUrl;
    }
    
    public void setLinkUrl( String linkUrl )
    {
        this.linkUrl = linkUrl;
    }
    
	/**
	 * The isBroadcast/setBroadcast pair exposes the bean property "broadcast", while the field
	 * itself is named isBroadcast.
	 */
	public boolean isBroadcast() {
		return isBroadcast;
	}
	
	public void setBroadcast(boolean isBroadcast) {
		this.isBroadcast = isBroadcast;
	}
}
