/*
 * Response envelope for a form-list query: a status message, a success flag, a loosely typed Code
 * and Detail, an Integer Data and a list of ContentBean groups. Each ContentBean pairs a store
 * type id and name with its TaskAppFormsDto entries, and ContentBean is also the element type of
 * the list passed to FormListSearchInterface.loadListSuccess.
 */
package com.jh.precisecontrolcom.taskengine.net.res;

import java.util.List;

public class ResFormList {

    private String Message;
    /**
     * IsSuccess is a Boolean object, so isIsSuccess can return null; a caller that tests it as a
     * plain boolean must handle null first, since unboxing null throws NullPointerException.
     */
    private Boolean IsSuccess;
    /**
     * Code and Detail are typed as plain Object, so their runtime types depend on whatever fills
     * them, and callers must check before casting.
     */
    private Object Code;
    /**
     * Data is a nullable Integer, so the same null check applies before using it as an int.
     */
    private Integer Data;
    private Object Detail;
    private List<ContentBean> Content;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public Boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(Boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public Object getCode() {
        return Code;
    }

    public void setCode(Object Code) {
        this.Code = Code;
    }

    public Integer getData() {
        return Data;
    }

    public void setData(Integer Data) {
        this.Data = Data;
    }

    public Object getDetail() {
        return Detail;
    }

    public void setDetail(Object Detail) {
        this.Detail = Detail;
    }

    public List<ContentBean> getContent() {
        return Content;
    }

    public void setContent(List<ContentBean> Content) {
        this.Content = Content;
    }

    /**
     * One group per store type, holding that type's forms; TaskAppForms is null until set, which
     * differs from an empty list for code that iterates it.
     */
    public static class ContentBean {

        private String StoreTypeId;
        private String StoreTypeName;
        private List<TaskAppFormsDto> TaskAppForms;


        public String getStoreTypeId() {
            return StoreTypeId;
        }

        public void setStoreTypeId(String StoreTypeId) {
            this.StoreTypeId = StoreTypeId;
        }

        public String getStoreTypeName() {
            return StoreTypeName;
        }

        public void setStoreTypeName(String StoreTypeName) {
            this.StoreTypeName = StoreTypeName;
        }

        public List<TaskAppFormsDto> getTaskAppForms() {
            return TaskAppForms;
        }

        public void setTaskAppForms(List<TaskAppFormsDto> TaskAppForms) {
            this.TaskAppForms = TaskAppForms;
        }

    }

}
