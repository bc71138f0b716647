/*
 * Request body pairing an organization id with a phone number, filled through the constructor or
 * the setters.
 */
package com.jh.jhwebview.imgselect.bean;

public class WebFaceIdentityDto {
    /**
     * OrgId : string
     * PhoneNumber : string
     */

    private String OrgId;
    private String PhoneNumber;


    public WebFaceIdentityDto(String orgId, String phoneNumber) {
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
        // The printed label says FaceIdentityDto rather than the class name. Null fields print as
        // the text null.
        return "FaceIdentityDto{" +
                "OrgId='" + OrgId + '\'' +
                ", PhoneNumber='" + PhoneNumber + '\'' +
                '}';
    }
}
