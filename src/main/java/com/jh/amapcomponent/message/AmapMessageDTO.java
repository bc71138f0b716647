/*
 * Holds one map message's fields and can be sent through a Parcel. writeToParcel, readFromParcel
 * and the Parcel constructor all use the same field order: msgId, title, content, dateTime, url,
 * storeId, MapId, userId. The order must stay identical in all three, or fields land in the wrong
 * places.
 */
package com.jh.amapcomponent.message;

import android.os.Parcel;
import android.os.Parcelable;

public class AmapMessageDTO implements Parcelable {
    private String msgId;
    private String title;
    private String content;
    //接收消息时间
    private String dateTime;
    private String url;
    private String storeId;
    private String MapId;
    private String userId;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDateTime() {
        // Strips every character in the CJK range U+4E00 to U+9FA5 and writes the result back into
        // the field, so reading changes the stored value. For example, 12时30分 becomes 1230. Throws
        // NullPointerException when dateTime is null.
        dateTime =dateTime.replaceAll("[\u4e00-\u9fa5]", "");
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
    public String getMapId() {
        return MapId;
    }

    public void setMapId(String mapId) {
        MapId = mapId;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msgId);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.dateTime);
        dest.writeString(this.url);
        dest.writeString(this.storeId);
        dest.writeString(this.MapId);
        dest.writeString(this.userId);
    }

    /**
     * Fills an existing instance from a parcel, reading in the same order as writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.msgId = source.readString();
        this.title = source.readString();
        this.content = source.readString();
        this.dateTime = source.readString();
        this.url = source.readString();
        this.storeId = source.readString();
        this.MapId = source.readString();
        this.userId = source.readString();

    }

    public AmapMessageDTO() {
    }

    protected AmapMessageDTO(Parcel in) {
        this.msgId = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.dateTime = in.readString();
        this.url = in.readString();
        this.storeId = in.readString();
        this.MapId = in.readString();
        this.userId = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<AmapMessageDTO> CREATOR =
            new Parcelable.Creator<AmapMessageDTO>() {
        @Override
        public AmapMessageDTO createFromParcel(Parcel source) {
            return new AmapMessageDTO(source);
        }

        @Override
        public AmapMessageDTO[] newArray(int size) {
            return new AmapMessageDTO[size];
        }
    };
}
