/*
 * Holds the self-check report list reply, whose field names match the keys of the sample payload
 * above. Content holds the record list plus the pass and no-pass counts, and each record describes
 * one store's check with its dates and flags.
 */
package com.jh.precisecontrolcom.selfcheckreport.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述:自检报告列表响应bean
 */

public class SelfCheckReportListResponseBean implements Serializable {

    /**
     * Code : null
     * Message : null
     * Detail : null
     * IsSuccess : true
     * Content : {"InspectReportRecordList":[{"InspectReportId":"","IsSign":0,"Id":"be8bd005-rc4d-444d-9d4t-112sc75d66b","StoreId":"62d5df25-11c4-42c2-a63b-dc4e203f33f0","StoreName":"门店","Name":"检查名称","FrequencyValue":1,"IsCreated":true,"StartDate":"2023-10-14","EndDate":"2023-10-14","YearNum":0,"YearTimes":0,"IsDayCheck":false}],"PassCount":0,"NoPassCount":0}
     * Data : 0
     */

    public Object Code;
    /**
     * Code, Message and Detail are typed Object, so any JSON value, including the null seen in the
     * sample, can be held without a type mismatch.
     */
    public Object Message;
    public Object Detail;
    public boolean IsSuccess;
    /**
     * An int that sits beside Content; the sample shows 0 here.
     */
    public int Data;
    /**
     * Null when the reply has no Content object, so readers must check it before use.
     */
    public ContentDTO Content;

    /**
     * The record list and two counts that the reply carries together.
     */
    public static class ContentDTO implements Serializable {
        /**
         * InspectReportRecordList : [{"InspectReportId":"","IsSign":0,"Id":"be8bd005-rc4d-444d-9d4t-112sc75d66b","StoreId":"62d5df25-11c4-42c2-a63b-dc4e203f33f0","StoreName":"门店","Name":"检查名称","FrequencyValue":1,"IsCreated":true,"StartDate":"2023-10-14","EndDate":"2023-10-14","YearNum":0,"YearTimes":0,"IsDayCheck":false}]
         * PassCount : 0
         * NoPassCount : 0
         */

        public List<InspectReportRecordBean> InspectReportRecordList;
        public int PassCount;
        public int NoPassCount;

        /**
         * One record of the list; in the sample InspectReportId is an empty string and Id and
         * StoreId are GUID-shaped strings.
         */
        public static class InspectReportRecordBean implements Serializable {
            /**
             * InspectReportId :
             * IsSign : 0
             * Id : be8bd005-rc4d-444d-9d4t-112sc75d66b
             * StoreId : 62d5df25-11c4-42c2-a63b-dc4e203f33f0
             * StoreName : 门店
             * Name : 检查名称
             * FrequencyValue : 1
             * IsCreated : true
             * StartDate : 2023-10-14
             * EndDate : 2023-10-14
             * YearNum : 0
             * YearTimes : 0
             * IsDayCheck : false
             */

            public String InspectReportId;
            /**
             * Kept as an int, not a boolean; the sample shows 0.
             */
            public int IsSign;
            public String Id;
            public String StoreId;
            public String StoreName;
            public String Name;
            public int FrequencyValue;
            public boolean IsCreated;
            /**
             * StartDate and EndDate stay plain strings in yyyy-MM-dd form, as in the sample, and
             * are not parsed here.
             */
            public String StartDate;
            public String EndDate;
            public int YearNum;
            public int YearTimes;
            public boolean IsDayCheck;
        }
    }
}
