/*
 * Range-query response: a numeric code, a message, and data listing business ids and salesman
 * names.
 */
package com.jh.signrecord.bean;

import java.io.Serializable;
import java.util.List;

public class QueryIsInAttendanceRangeResponse implements Serializable {

    public DataBean data;
    public int code;
    public String msg;

    public static class DataBean implements Serializable {
        public List<String> businessIds;
        public List<String> salesmens;
    }
}
