/*
 * Carries an org id and a phone number, set in the constructor and replaceable through the
 * setters.
 */
package com.jh.signrecord.bean;

/**
 * 人脸识别
 */
public class RecordFaceIdentityDto {
    private String OrgId;
    private String PhoneNumber;

    public RecordFaceIdentityDto(String orgId, String phoneNumber) {
        OrgId = orgId;
        PhoneNumber = phoneNumber;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    @Override
    public String toString() {
        // Labels the text as FaceIdentityDto rather than with the class name, and prints both
        // fields in quotes; a null field appears as null.
        return "FaceIdentityDto{" +
                "OrgId='" + OrgId + '\'' +
                ", PhoneNumber='" + PhoneNumber + '\'' +
                '}';
    }
}
