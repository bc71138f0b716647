package com.jh.amapcomponent.supermap.mode.requset;

import java.io.Serializable;
import java.util.List;

/**
 * Asks for the numbers shown on the map's right-hand buttons (codes "4" and "6").
 */
public class AmapRightMenuNumRequest implements Serializable {
    private String AppId;
    private String UserId;
    private String OrgId;
    private String RoleName;
    /**
     * Null until setCodeList is called; one entry per button whose number is wanted.
     */
    private List<CodeListDTO> CodeList;

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public void setOrgId(String orgId) {
        this.OrgId = orgId;
    }

    public void setRoleName(String roleName) {
        this.RoleName = roleName;
    }

    public void setCodeList(List<CodeListDTO> codeList) {
        this.CodeList = codeList;
    }
    /**
     * Only Code names the button; Count and Type are sent as set, and are 0 when left unset.
     */
    public static class CodeListDTO implements Serializable {
        private String Code;
        private int Count;
        private int Type;

        public void setCode(String code) {
            this.Code = code;
        }

        public void setCount(int count) {
            this.Count = count;
        }

        public void setType(int type) {
            this.Type = type;
        }
    }
}
