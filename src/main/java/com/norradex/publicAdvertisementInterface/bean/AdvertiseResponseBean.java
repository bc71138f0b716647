/*
 * Holds one advertisement response: the Ret, Msg and Status result fields, a count, autoplay
 * settings, a carousel aspect ratio, a list of AdvertiseResponseDTO entries, and a nested ObjBean
 * with its own result flag, message and amount. Being Serializable, it can travel through Java
 * serialization, which records field names, so renaming a field changes its serialized form.
 */
package com.norradex.publicAdvertisementInterface.bean;

import java.io.Serializable;
import java.util.List;

public class AdvertiseResponseBean implements Serializable {

    /**
     * PlatformType and AspectRatio have getters but no setters here, so they keep their default 0
     * unless something other than a method of this class assigns them.
     */
    private int PlatformType;
    private int Total;
    private boolean Ret;
    private String Msg;
    private String Status;
    private ObjBean Obj;
    private	int AutoPlayInterval;
    private	boolean IsAutoPlayAble;
    /**
     * Stays null until setData is called or the field is filled some other way, so callers of
     * getData should allow for null.
     */
    private List<AdvertiseResponseDTO> Data;

    public int getPlatformType() {
        return PlatformType;
    }

    public List<AdvertiseResponseDTO> getData() {
        return Data;
    }

    public void setData(List<AdvertiseResponseDTO> data) {
        this.Data = data;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        this.Total = total;
    }

    public boolean isRet() {
        return Ret;
    }

    public void setRet(boolean ret) {
        this.Ret = ret;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        this.Msg = msg;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        this.Status = status;
    }

    public ObjBean getObj() {
        return Obj;
    }

    public void setObj(ObjBean obj) {
        this.Obj = obj;
    }

    public int getAutoPlayInterval() {
        return AutoPlayInterval;
    }

    public void setAutoPlayInterval(int autoPlayInterval) {
        AutoPlayInterval = autoPlayInterval;
    }

    /**
     * The accessors follow the isX/setX boolean bean naming, so the property is autoPlayAble even
     * though the field is IsAutoPlayAble.
     */
    public boolean isAutoPlayAble() {
        return IsAutoPlayAble;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        IsAutoPlayAble = autoPlayAble;
    }

    public float getAspectRatio() {
        return AspectRatio;
    }

    private float AspectRatio;   //轮播高宽比例

    /**
     * Mirrors the response's own Ret/Msg pair and adds a numeric Amount; its fields start at
     * false, null and 0.0.
     */
    public static class ObjBean {

        private boolean Ret;
        private String Msg;
        private double Amount;

        public boolean isRet() {
            return Ret;
        }

        public void setRet(boolean ret) {
            this.Ret = ret;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String msg) {
            this.Msg = msg;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double amount) {
            this.Amount = amount;
        }
    }

}
