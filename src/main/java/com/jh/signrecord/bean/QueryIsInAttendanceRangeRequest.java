/*
 * Range-check request: every field is a String, including longitude, latitude and radius, and the
 * fields name form fields, the form, the user and the salesman.
 */
package com.jh.signrecord.bean;

public class QueryIsInAttendanceRangeRequest {

    public String customerNameField;
    public String customerLocationField;
    public String salesmanField;
    public String formId;
    public String userId;
    public String salesmanName;
    public String longitude;
    public String latitude;
    public String radius;
}
