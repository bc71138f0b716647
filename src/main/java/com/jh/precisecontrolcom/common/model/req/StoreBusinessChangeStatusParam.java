/*
 * Request body for changing a store's cooperation state. The outer class holds the store, the
 * acting user, the new state with its expiry, a remark and a role flag. The nested
 * StoreBusinessStatusReq wraps it in a requestDTO field. StoreBusinessStatusPresenter builds one
 * object per submit and serializes the wrapper with GsonUtils.format.
 */
package com.jh.precisecontrolcom.common.model.req;

public class StoreBusinessChangeStatusParam {

    private String StoreId;
    private String UserId;
    private int State;
    private String Expire;
    private String UserName;
    private String UserPhone;
    private String UserRole;
    private String Remark;
    private int isGRole;

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setState(int state) {
        State = state;
    }

    public void setExpire(String expire) {
        Expire = expire;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setUserPhone(String userPhone) {
        UserPhone = userPhone;
    }

    public void setUserRole(String userRole) {
        UserRole = userRole;
    }

    /**
     * Fills every field at once. It is the only constructor, so there is no no-argument form, and
     * the setters can only overwrite values afterwards; isGRole has no setter at all.
     */
    public StoreBusinessChangeStatusParam(String storeId, String userId, int state, String expire, String userName, String userPhone, String userRole, String remark, int isGRole){
        StoreId = storeId;
        UserId = userId;
        State = state;
        Expire = expire;
        UserName = userName;
        UserPhone = userPhone;
        UserRole = userRole;
        Remark = remark;
        this.isGRole = isGRole;
    }

    /**
     * Envelope whose single requestDTO field nests the parameters one level down in the serialized
     * body.
     */
    public static class StoreBusinessStatusReq{
        private StoreBusinessChangeStatusParam requestDTO;

        public StoreBusinessChangeStatusParam getRequestDTO() {
            return requestDTO;
        }

        public void setRequestDTO(StoreBusinessChangeStatusParam requestDTO) {
            this.requestDTO = requestDTO;
        }
    }
}
