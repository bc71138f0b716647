package com.jh.precisecontrolcom.taskengine.model;

import java.util.*;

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

}
