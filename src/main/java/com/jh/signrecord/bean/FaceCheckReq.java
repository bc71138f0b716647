/*
 * Carries a face-check result of subject id, name and numeric score as a plain getter/setter bean.
 */
package com.jh.signrecord.bean;

public class FaceCheckReq {
    private String SubId;
    private String Name;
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
