/*
 * Response shape with a success flag, a message and a list of elements, each holding a code, a
 * name and a next-step number.
 */
package com.jh.jhwebview.imgselect.bean;

import java.io.Serializable;
import java.util.List;

public class FiveOptionElementsResponse implements Serializable {

    public String Message;
    public boolean IsSuccess;
    public List<DataBean> Data;

    public static class DataBean implements Serializable {
        public String ElementCode;
        public String ElementName;
        public int NextStep;
    }
}
