/*
 * Gson model of a response envelope. The SerializedName annotations map the capitalized JSON keys
 * onto lowercase fields, and Data holds a list of DataDTO rows. Each row has a store id and name.
 * It also has a check flag that is reached only through its getter and setter.
 */
package com.jh.precisecontrolcom.aiexamine.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AIFollowNodeResponse {
    @SerializedName("StatusCode")
    public Object statusCode;
    @SerializedName("Code")
    public String code;
    @SerializedName("IsSuccess")
    public boolean isSuccess;
    @SerializedName("Message")
    public String message;
    @SerializedName("Content")
    public Object content;
    @SerializedName("ResultCode")
    public Object resultCode;
    @SerializedName("TotalCount")
    public int totalCount;
    @SerializedName("Data")
    public List<DataDTO> data;

    public static class DataDTO {
        private boolean check;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String name;
        public String storeId;
    }
}
