/*
 * Single callback that passes a date string together with its image URL list.
 */
package com.jh.camlinterface.interfaces;

import java.util.List;

public interface MyCallBack {
    void notifyDataChange(String date,List<String> imgUrlList);
}
