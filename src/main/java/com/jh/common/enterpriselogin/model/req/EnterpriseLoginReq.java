/*
 * Request wrapper holding one MobLoginDTOBean with string fields OrgId, AppId, JhAppId, Time and
 * Code, all exposed through getters and setters.
 */
package com.jh.common.enterpriselogin.model.req;

public class EnterpriseLoginReq {

    /**
     * The field is named orgLoginDto while its accessors use MobLoginDTO; code that reads fields
     * by name sees orgLoginDto.
     */
    private MobLoginDTOBean orgLoginDto;

    public MobLoginDTOBean getMobLoginDTO() {
        return orgLoginDto;
    }

    public void setMobLoginDTO(MobLoginDTOBean MobLoginDTO) {
        this.orgLoginDto = MobLoginDTO;
    }

    public static class MobLoginDTOBean {
        /**
         * Field names start with capitals and are kept exactly as written; anything that maps
         * fields by name depends on this spelling.
         */
        private String OrgId;
        private String AppId;
        private String JhAppId;
        private String Time;
        private String Code;

        public String getOrgId() {
            return OrgId;
        }

        public void setOrgId(String OrgId) {
            this.OrgId = OrgId;
        }

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String AppId) {
            this.AppId = AppId;
        }

        public String getJhAppId() {
            return JhAppId;
        }

        public void setJhAppId(String JhAppId) {
            this.JhAppId = JhAppId;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }
    }
}
