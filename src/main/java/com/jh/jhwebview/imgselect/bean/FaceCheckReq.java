/*
 * Holds one face comparison entry (an image name, a group id and a similarity score), read and
 * written through plain accessors with no checks.
 */
package com.jh.jhwebview.imgselect.bean;

public class FaceCheckReq {

    /**
     Name String
     图片名称
     SubId String
     人员分组标识
     Score double
     人脸比对相似度
     */
    private String Name;
    private String SubId;
    /**
     * A primitive, so an unset score reads as 0.0, never null.
     */
    private double Score;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getSubId() {
        return SubId;
    }

    public void setSubId(String subId) {
        SubId = subId;
    }

    public double getScore() {
        return Score;
    }

    public void setScore(double score) {
        Score = score;
    }
}
