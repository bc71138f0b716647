package com.jh.intelligentcommunicate.eventbus;

/**
 * Tells the store choice screen which kind of receiver (1 stores, 2 people) was chosen.
 */public class SendChooseTypeDataEventBusBean {
    /**
     * Posted sticky, so a list registered later still gets the last one. The store result list
     * acts only on 1.
     */
    private int type;
    /**
     * Left null when the store tab posts this.
     */
    private String peopleGroupId;
    private String peopleGroupType;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPeopleGroupId() {
        return peopleGroupId;
    }

    public void setPeopleGroupId(String peopleGroupId) {
        this.peopleGroupId = peopleGroupId;
    }

    public String getPeopleGroupType() {
        return peopleGroupType;
    }

    public void setPeopleGroupType(String peopleGroupType) {
        this.peopleGroupType = peopleGroupType;
    }
}
