/*
 * Plain data holder for the close-inquiry content: a picture, a list of award info strings, and
 * five more text values, each with a getter and setter.
 */
package com.jh.advertisement.bean;

import java.util.List;

public class PositiveEnergyCloseInquiryBean {
    /**
     * Field names start with a capital letter, so each setter can assign them without "this."
     * because its parameter name differs in case.
     */
    private String Pic;
    private List<String> AwardInfoList;
    private String Enterprise;
    private String Sponsor;
    private String Induce;
    private String Abandon;
    /**
     * The setter's parameter is named aContinue because continue is a Java keyword.
     */
    private String Continue;

    public String getPic() {
        return Pic;
    }

    public void setPic(String pic) {
        Pic = pic;
    }

    public List<String> getAwardInfoList() {
        return AwardInfoList;
    }

    public void setAwardInfoList(List<String> awardInfoList) {
        AwardInfoList = awardInfoList;
    }

    public String getEnterprise() {
        return Enterprise;
    }

    public void setEnterprise(String enterprise) {
        Enterprise = enterprise;
    }

    public String getSponsor() {
        return Sponsor;
    }

    public void setSponsor(String sponsor) {
        Sponsor = sponsor;
    }

    public String getInduce() {
        return Induce;
    }

    public void setInduce(String induce) {
        Induce = induce;
    }

    public String getAbandon() {
        return Abandon;
    }

    public void setAbandon(String abandon) {
        Abandon = abandon;
    }

    public String getContinue() {
        return Continue;
    }

    public void setContinue(String aContinue) {
        Continue = aContinue;
    }
}
