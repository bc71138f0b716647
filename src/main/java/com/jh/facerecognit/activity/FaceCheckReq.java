/*
 * Holds a face-check match as a plain bean with a name, a sub id and a numeric score, each read
 * and written through a getter and setter.
 */
package com.jh.facerecognit.activity;

public class FaceCheckReq {
    private String Name;
    private String SubId;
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
