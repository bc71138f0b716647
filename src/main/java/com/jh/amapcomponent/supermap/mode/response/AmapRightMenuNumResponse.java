package com.jh.amapcomponent.supermap.mode.response;

import java.io.Serializable;
import java.util.List;

/**
 * The number of each right-hand button, by its code.
 */
public class AmapRightMenuNumResponse implements Serializable {
    private boolean IsSuccess;
    private String Message;
    private List<ContentDTO> Content;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public List<ContentDTO> getContent() {
        return Content;
    }
    /**
     * Matched to a button by Code, the same codes sent in AmapRightMenuNumRequest's CodeList. An
     * absent Count reads 0.
     */
    public static class ContentDTO implements Serializable {
        private String Code;
        private int Count;

        public String getCode() {
            return Code;
        }

        public int getCount() {
            return Count;
        }
    }
}
