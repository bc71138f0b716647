/*
 * Plain response holder for a count query: a message, a boxed success flag, a code, untyped Data
 * and Detail objects, and a Content list of state/count pairs. Fields start with capitals, so any
 * name-based JSON mapping depends on these exact spellings.
 */
package com.jh.precisecontrolcom;

import java.util.List;

public class ResAIReformCount {

    private String Message;
    private Boolean IsSuccess;
    private String Code;
    private Object Data;
    private Object Detail;
    private List<ContentBean> Content;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Returns the boxed Boolean, which stays null until set; unboxing that null into a boolean
     * throws.
     */
    public Boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(Boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public Object getData() {
        return Data;
    }

    public void setData(Object Data) {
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
     * One Content entry: an integer state paired with its count, both 0 until set.
     */
    public static class ContentBean {

        private int State;
        private int Count;

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }
    }
}
