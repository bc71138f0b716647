/*
 * Wraps a reply listing enterprise permission modules, with a success flag, code, message and
 * detail. Module rows can arrive in Data or Content; both are lists of the same ContentBean type,
 * so a row reads the same whichever field holds it, and each list is null when absent.
 */
package com.jh.precisecontrolcom.patrol.net.returnDto;

import java.util.List;

/**
 * 
 * 企业权限模块返回值
 * 
 */
public class ResGetEnterpriseModule {

    private Boolean IsSuccess;
    private String Code;
    private String Message;
    private String Detail;
    private List<ContentBean> Data;
    private List<ContentBean> Content;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * Returns the Boolean object, so a null flag must be checked before unboxing in a condition.
     */
    public Boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(Boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public List<ContentBean> getData() {
        return Data;
    }

    public void setData(List<ContentBean> data) {
        Data = data;
    }

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String detail) {
        Detail = detail;
    }

    public List<ContentBean> getContent() {
        return Content;
    }

    public void setContent(List<ContentBean> content) {
        Content = content;
    }

    public static class DataBean {
    }

    /**
     * One module: app and module identifiers and name, an Integer RateState that can be null, and
     * SubTime kept as unparsed text.
     */
    public static class ContentBean {

        private String Id;
        private String AppId;
        private String ModuleCode;
        private String ModuleName;
        private Integer RateState;
        private String SubTime;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String appId) {
            AppId = appId;
        }

        public String getModuleCode() {
            return ModuleCode;
        }

        public void setModuleCode(String moduleCode) {
            ModuleCode = moduleCode;
        }

        public String getModuleName() {
            return ModuleName;
        }

        public void setModuleName(String moduleName) {
            ModuleName = moduleName;
        }

        public Integer getRateState() {
            return RateState;
        }

        public void setRateState(Integer rateState) {
            RateState = rateState;
        }

        public String getSubTime() {
            return SubTime;
        }

        public void setSubTime(String subTime) {
            SubTime = subTime;
        }
    }
}
