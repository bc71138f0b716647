/*
 * Response with a success flag, a message and a list of elements; each element has a code, a name,
 * a radius held as text, and next-step and watermark values held as ints.
 */
package com.jh.signrecord.bean;

import java.io.Serializable;
import java.util.List;

public class FiveOptionElementsResponse implements Serializable {
    public List<DataBean> Data;
    public String Message;
    public boolean IsSuccess;



    public static class DataBean implements Serializable {
        public String ElementCode;
        public String ElementName;
        public String Radius;
        public int NextStep;
        public int WaterMark;


    }
}
