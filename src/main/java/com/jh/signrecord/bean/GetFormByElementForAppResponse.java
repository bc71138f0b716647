/*
 * Response with a success flag, a message and a list of tag entries, each giving a type, a sort
 * order, the tag text and remarks for the tag and the chosen tag.
 */
package com.jh.signrecord.bean;

import java.util.List;

public class GetFormByElementForAppResponse {

    public boolean IsSuccess;

    public String Message;
    public List<DataBean> Data;



    public static class DataBean {
        public int TagType;
        public String Tag;
        public int TagSort;
        public String TagRemark;
        public String ChooseTag;
        public String ChooseTagRemark;

    }
}
