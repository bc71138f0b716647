/*
 * Response envelope for the reform list. Content reuses the row type of the reform management
 * module's list response, while Code, IsSuccess and Message report the outcome.
 */
package com.jh.precisecontrolcom.aiexamine.bean;

import com.jh.precisecontrolcom.reformmanger.net.response.ResReformList;

import java.util.List;

public class AIReformListResponseForB {
    public List<ResReformList.ContentBean.ContentsBean> Content;

    public String Code;
    public boolean IsSuccess;
    public String Message;
    public Object Data;
    public Object Detail;


    /**
     * Rectification row whose public field names match the JSON keys, so Gson fills them by name.
     * ExpirationDay and ReviewResult are integers, while dates travel as strings.
     */
    public static class ContentDTO{

        public String TaskDetailId;
        public String FormId;
        public String Name;
        public String LastRecordId;
        public String LastRectificationTime;
        public String StoreId;
        public String StoreName;
        public String StoreAddress;
        public String StoreType;
        public String BusinessId;
        public String BusinessType;
        public String ExpirationDate;
        public int ExpirationDay;
        public int BusinessTypeId;
        public String StateTime;
        public String StatePeople;
        public int RectificationNum;
        public String Conductor;
        public String ConductorN;
        public int ReviewResult;
        public String CheckTime;
        public Object ReviewOpinion;
        public int ReviewNum;
        public String ParentBusinessId;
        public String ParentFormId;
    }
}
