/*
 * Overview of stored-value card management: the member count, last week's member count, the total
 * recharge amount, the total balance and a background image. Every value is a string. The sample
 * shows only memberCount as 1098, with the other four fields null, so callers must handle null
 * before parsing or displaying them. The class has no status envelope, unlike the other responses.
 */
package com.jh.intelligentcommunicate.dto.result;

/**
 * 获取储值卡管理概览
 */
public class GetValueCardManageRes {

    /**
     * memberCount : 1098
     * lastWeekMemberCount : null
     * totalRechargeAmount : null
     * totalBalance : null
     * backgroundImg : null
     */

    private String memberCount;
    private String lastWeekMemberCount;
    private String totalRechargeAmount;
    private String totalBalance;
    /**
     * Only a string that is stored and returned; its format is not checked.
     */
    private String backgroundImg;

    public String getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(String memberCount) {
        this.memberCount = memberCount;
    }

    public String getLastWeekMemberCount() {
        return lastWeekMemberCount;
    }

    public void setLastWeekMemberCount(String lastWeekMemberCount) {
        this.lastWeekMemberCount = lastWeekMemberCount;
    }

    public String getTotalRechargeAmount() {
        return totalRechargeAmount;
    }

    public void setTotalRechargeAmount(String totalRechargeAmount) {
        this.totalRechargeAmount = totalRechargeAmount;
    }

    public String getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }
}
