/*
 * Models a map entrance-config reply made of status fields, two raw content strings and two
 * parallel lists of per-entrance attributes. One list serves the main content and the other the
 * middle-right area. ContentAttrList and MiddleRightContentAttrList have identical fields and
 * constructors yet are separate types, so values cannot move between the lists without copying.
 * Each accessor only reads or writes its own field.
 */
package com.jh.amapcomponent.supermap.mode.response;

import java.util.List;

public class GetMapEntranceConfigRes {

    /**
     * Content and MiddleRightContent are raw strings. This class does not parse them into the
     * attribute lists, which are set on their own.
     */
    private String Content;
    private String MiddleRightContent;
    private String Message;
    private boolean IsSuccess;
    private String Code;
    /**
     * Data and Detail are Object, so their runtime type is whatever the parser or caller stored
     * and must be checked before casting.
     */
    private Object Data;
    private Object Detail;
    /**
     * Each list field shares its name with its element type. Java resolves the type in the
     * declaration and the field in expressions.
     */
    private List<ContentAttrList> ContentAttrList;
    private List<MiddleRightContentAttrList> MiddleRightContentAttrList;

    public List<GetMapEntranceConfigRes.MiddleRightContentAttrList> getMiddleRightContentAttrList() {
        return MiddleRightContentAttrList;
    }

    public void setMiddleRightContentAttrList(List<GetMapEntranceConfigRes.MiddleRightContentAttrList> middleRightContentAttrList) {
        MiddleRightContentAttrList = middleRightContentAttrList;
    }

    public List<ContentAttrList> getContentAttrList() {
        return ContentAttrList;
    }

    public void setContentAttrList(List<ContentAttrList> contentAttrList) {
        ContentAttrList = contentAttrList;
    }

    public String getMiddleRightContent() {
        return MiddleRightContent;
    }

    public void setMiddleRightContent(String middleRightContent) {
        MiddleRightContent = middleRightContent;
    }


    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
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
  /**
   * Declaring this three-argument constructor removes the implicit no-argument one, so code or
   * mappers that require a no-argument constructor cannot create it.
   */
  public static class ContentAttrList {
        private String Code;
        private String EventUrl;
        private boolean IsShowCount;

        public ContentAttrList(String code, String eventUrl, boolean isShowCount) {
            Code = code;
            EventUrl = eventUrl;
            IsShowCount = isShowCount;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public String getEventUrl() {
            return EventUrl;
        }

        public void setEventUrl(String eventUrl) {
            EventUrl = eventUrl;
        }

        /**
         * The accessors are named isShowCount and setShowCount, so bean-style tools see a property
         * showCount rather than IsShowCount.
         */
        public boolean isShowCount() {
            return IsShowCount;
        }

        public void setShowCount(boolean showCount) {
            IsShowCount = showCount;
        }
    }
  /**
   * This is a field-for-field copy of ContentAttrList for the middle-right area, so a change to
   * one type must be mirrored in the other by hand.
   */
  public static class MiddleRightContentAttrList {
        private String Code;
        private String EventUrl;
        private boolean IsShowCount;

        public MiddleRightContentAttrList(String code, String eventUrl, boolean isShowCount) {
            Code = code;
            EventUrl = eventUrl;
            IsShowCount = isShowCount;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public String getEventUrl() {
            return EventUrl;
        }

        public void setEventUrl(String eventUrl) {
            EventUrl = eventUrl;
        }

        public boolean isShowCount() {
            return IsShowCount;
        }

        public void setShowCount(boolean showCount) {
            IsShowCount = showCount;
        }
    }

}
