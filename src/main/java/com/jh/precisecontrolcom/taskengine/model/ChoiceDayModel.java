package com.jh.precisecontrolcom.taskengine.model;

import java.util.*;

/**
 * The days a repeating task may run on, by week or by month. Both lists are null until they are
 * set.
 */
public class ChoiceDayModel {
    private String ChoiceType;
    private java.util.List<ChoiceDay> WeekList;
    private java.util.List<ChoiceDay> MonthList;

    public String getChoiceType() {
        return ChoiceType;
    }

    public java.util.List<ChoiceDay> getWeekList() {
        return WeekList;
    }

    public java.util.List<ChoiceDay> getMonthList() {
        return MonthList;
    }

    public void setChoiceType(String ChoiceType) {
        this.ChoiceType = ChoiceType;
    }

    public void setWeekList(java.util.List<ChoiceDay> WeekList) {
        this.WeekList = WeekList;
    }

    public void setMonthList(java.util.List<ChoiceDay> MonthList) {
        this.MonthList = MonthList;
    }
}
