/*
 * Holds the report list reply for the wider query, whose field names match the keys of the sample
 * payload above. Compared with the other reply bean, the list is called DataList, its entries have
 * no InspectReportId field, and Content has an extra EnterpCount.
 */
package com.jh.precisecontrolcom.selfcheckreport.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述:自检报告列表响应bean
 */

public class SelfCheckReportListResponseBeanForG implements Serializable {

    /**
     * Code : null
     * Message : null
     * Detail : null
     * IsSuccess : true
     * Content : {"DataList":[{"IsSign":0,"Id":"be8bd005-rc4d-444d-9d4t-112sc75d66b","StoreId":"62d5df25-11c4-42c2-a63b-dc4e203f33f0","StoreName":"门店","Name":"检查名称","FrequencyValue":1,"IsCreated":true,"StartDate":"2023-10-14","EndDate":"2023-10-14","YearNum":0,"YearTimes":0,"IsDayCheck":false}],"PassCount":0,"NoPassCount":0}
     * Data : 11
     */

    public Object Code;
    public Object Message;
    public Object Detail;
    public boolean IsSuccess;
    /**
     * An int that sits beside Content; the sample shows 11 here.
     */
    public int Data;
    public ContentDTO Content;

    public static class ContentDTO implements Serializable {
        /**
         * DataList : [{"IsSign":0,"Id":"be8bd005-rc4d-444d-9d4t-112sc75d66b","StoreId":"62d5df25-11c4-42c2-a63b-dc4e203f33f0","StoreName":"门店","Name":"检查名称","FrequencyValue":1,"IsCreated":true,"StartDate":"2023-10-14","EndDate":"2023-10-14","YearNum":0,"YearTimes":0,"IsDayCheck":false}]
         * PassCount : 0
         * NoPassCount : 0
         */

        public List<DataListDTO> DataList;
        public int PassCount;
        public int NoPassCount;

        /**
         * Not in the sample payload, so it stays 0 when the reply leaves it out.
         */
        public int EnterpCount;



        /**
         * One list entry; the fields match the other reply's record except that InspectReportId is
         * missing.
         */
        public static class DataListDTO implements Serializable {
            /**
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

            public int IsSign;
            public String Id;
            public String StoreId;
            public String StoreName;
            public String Name;
            public int FrequencyValue;
            public boolean IsCreated;
            public String StartDate;
            public String EndDate;
            public int YearNum;
            public int YearTimes;
            public boolean IsDayCheck;
        }


    }
}
