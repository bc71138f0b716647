/*
 * Holds a response envelope (a code, a success flag, a message) and a list of entries, each a
 * plain bean of store, location, operator and user fields. Each entry can also be packed into an
 * Android Parcel and rebuilt from one, so it can be passed between components. Packing is done by
 * writeToParcel and unpacking by the protected Parcel constructor. The two must handle the same
 * fields in the same order, and CREATOR is the hook the framework calls to run the unpacking side.
 */
package com.jh.jhjsoncom.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Has no behaviour of its own: each setter stores its argument as given and each getter returns
 * that same reference, so the data list is shared with whoever set it.
 */
public class ResChangeStore {

    /**
     * Kept as a String rather than a number, so callers compare result codes as text.
     */
    private String Code;
    private boolean IsSuccess;
    private String Message;
    /**
     * Null until setData is called, so callers must tell a missing list apart from an empty one.
     */
    private List<DataBean> data;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of data. Fields declared between the accessors are ordinary private fields, but
     * only some of them take part in parcelling.
     */
    public static class DataBean implements Parcelable {

        /**
         * Not written to the parcel, so an entry rebuilt from a Parcel has appId null; shopAppId,
         * levelName and businessType behave the same way.
         */
        private String appId;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        /**
         * The three AppUser fields are written last in writeToParcel, followed only by placeId.
         */
        private String AppUserStoreId;
        private String AppUserModifyTime;

        public String getPlaceId() {
            return placeId;
        }

        public void setPlaceId(String placeId) {
            this.placeId = placeId;
        }

        private String placeId;

        public String getAppUserStoreId() {
            return AppUserStoreId;
        }

        public void setAppUserStoreId(String appUserStoreId) {
            AppUserStoreId = appUserStoreId;
        }

        public String getAppUserModifyTime() {
            return AppUserModifyTime;
        }

        public void setAppUserModifyTime(String appUserModifyTime) {
            AppUserModifyTime = appUserModifyTime;
        }

        public boolean getAppUserIsUseful() {
            return AppUserIsUseful;
        }

        public void setAppUserIsUseful(boolean appUserIsUseful) {
            AppUserIsUseful = appUserIsUseful;
        }

        /**
         * Defaults to false. It is parcelled as a single byte like the other flags.
         */
        private boolean AppUserIsUseful;

        public String getShopAppId() {
            return shopAppId;
        }

        public void setShopAppId(String shopAppId) {
            this.shopAppId = shopAppId;
        }

        private String shopAppId;
        private String levelName;
        private String companyName;
        private String distCode;
        private String cityName;
        private String distName;
        private String locaName;
        private String provName;
        private String operateIconUrl;


        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getDistCode() {
            return distCode;
        }

        public void setDistCode(String distCode) {
            this.distCode = distCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getDistName() {
            return distName;
        }

        public void setDistName(String distName) {
            this.distName = distName;
        }

        public String getLocaName() {
            return locaName;
        }

        public void setLocaName(String locaName) {
            this.locaName = locaName;
        }

        public String getProvName() {
            return provName;
        }

        public void setProvName(String provName) {
            this.provName = provName;
        }

        public String getOperateIconUrl() {
            return operateIconUrl;
        }

        public void setOperateIconUrl(String operateIconUrl) {
            this.operateIconUrl = operateIconUrl;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public int getIsOneLevel() {
            return isOneLevel;
        }

        public void setIsOneLevel(int isOneLevel) {
            this.isOneLevel = isOneLevel;
        }

        private String businessType;

        /**
         * Held as an int and parcelled with writeInt, so any value, not only 0 or 1, survives a
         * round trip.
         */
        private int isOneLevel;
        private String createTime;
        /**
         * Defaults to 0 when never set, which looks the same as a real distance of 0.
         */
        private int distance;
        private String equipmentState;
        private boolean isAdmin;
        private int isFormal;
        /**
         * Latitude and longitude are written with writeDouble, so they come back exactly. An unset
         * pair reads as 0.0, 0.0.
         */
        private double latitude;
        private double longitude;
        private String operateId;
        private String operateName;
        private String orgId;
        private int status;
        private String storeAppId;
        private String storeId;
        private String storeImg;
        private String storeName;
        private String userId;
        private boolean isPTAdmin;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getEquipmentState() {
            return equipmentState;
        }

        public void setEquipmentState(String equipmentState) {
            this.equipmentState = equipmentState;
        }

        public boolean isIsAdmin() {
            return isAdmin;
        }

        public void setIsAdmin(boolean isAdmin) {
            this.isAdmin = isAdmin;
        }

        public int getIsFormal() {
            return isFormal;
        }

        public void setIsFormal(int isFormal) {
            this.isFormal = isFormal;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getOperateId() {
            return operateId;
        }

        public void setOperateId(String operateId) {
            this.operateId = operateId;
        }

        public String getOperateName() {
            return operateName;
        }

        public void setOperateName(String operateName) {
            this.operateName = operateName;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStoreAppId() {
            return storeAppId;
        }

        public void setStoreAppId(String storeAppId) {
            this.storeAppId = storeAppId;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreImg() {
            return storeImg;
        }

        public void setStoreImg(String storeImg) {
            this.storeImg = storeImg;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public boolean isPTAdmin() {
            return isPTAdmin;
        }

        public void setPTAdmin(boolean isPTAdmin) {
            this.isPTAdmin = isPTAdmin;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        /**
         * Parcelled with the rest, so a value set here is kept when the entry is rebuilt from a
         * Parcel.
         */
        private boolean isSelect;

        /**
         * Needed because declaring the Parcel constructor removes Java's implicit no-argument one;
         * without this, plain new DataBean() calls would not compile.
         */
        public DataBean() {
        }

        /**
         * 0 means the packed contents hold no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(createTime);
            dest.writeInt(distance);
            dest.writeString(equipmentState);
            // Booleans are written as one byte, 1 for true and 0 for false, and read back with !=
            // 0.
            dest.writeByte(isAdmin ? (byte) 1 : (byte) 0);
            dest.writeInt(isFormal);
            dest.writeDouble(latitude);
            dest.writeDouble(longitude);
            dest.writeString(operateId);
            dest.writeString(operateName);
            dest.writeString(orgId);
            dest.writeInt(status);
            dest.writeString(storeAppId);
            dest.writeString(storeId);
            dest.writeString(storeImg);
            dest.writeString(storeName);
            dest.writeString(userId);
            dest.writeByte(isPTAdmin ? (byte) 1 : (byte) 0);
            // isOneLevel sits between two flag bytes, so the reader must take an int here, not a
            // byte.
            dest.writeInt(isOneLevel);
            dest.writeByte(isSelect ? (byte) 1 : (byte) 0);
            dest.writeString(operateIconUrl);
            dest.writeString(cityName);
            dest.writeString(distName);
            dest.writeString(locaName);
            dest.writeString(provName);
            dest.writeString(distCode);
            dest.writeString(companyName);
            dest.writeString(AppUserStoreId);
            dest.writeString(AppUserModifyTime);
            dest.writeByte(AppUserIsUseful ? (byte) 1 : (byte) 0);
            dest.writeString(placeId);

        }

        /**
         * Reads values back in exactly the order writeToParcel wrote them. For example, reading
         * distance before createTime would return an int taken from createTime's encoded data
         * instead of the distance. Any field not read here keeps its Java default (null, 0 or
         * false).
         */
        protected DataBean(Parcel in) {
            this.createTime = in.readString();
            this.distance = in.readInt();
            this.equipmentState = in.readString();
            // Any nonzero byte counts as true, so the 1 written for true and any other nonzero
            // value read the same.
            this.isAdmin = in.readByte() != 0;
            this.isFormal = in.readInt();
            this.latitude = in.readDouble();
            this.longitude = in.readDouble();
            this.operateId = in.readString();
            this.operateName = in.readString();
            this.orgId = in.readString();
            this.status = in.readInt();
            this.storeAppId = in.readString();
            this.storeId = in.readString();
            this.storeImg = in.readString();
            this.storeName = in.readString();
            this.userId = in.readString();
            this.isPTAdmin = in.readByte() != 0;
            this.isOneLevel = in.readInt();
            this.isSelect = in.readByte() != 0;
            this.operateIconUrl = in.readString();
            this.cityName = in.readString();
            this.distName = in.readString();
            this.locaName = in.readString();
            this.provName = in.readString();
            this.distCode = in.readString();
            this.companyName = in.readString();
            this.AppUserStoreId = in.readString();
            this.AppUserModifyTime = in.readString();
            this.AppUserIsUseful = in.readByte()!=0;
            this.placeId = in.readString();
        }

        /**
         * Android looks this static field up by name to rebuild entries. createFromParcel
         * delegates to the Parcel constructor; newArray returns an array of the requested size
         * whose slots are all null.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
