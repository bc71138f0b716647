/*
 * Event object carrying one flag, isHide, which reads false until setHide is called.
 */
package com.jh.precisecontrolcom.patrol.model;

/**消息事件——巡店范围公司选取
 */

public class EventPatrolCompanyChoices {
    private boolean isHide;
    public boolean isHide() {
        return isHide;
    }
    public void setHide(boolean isHide) {
        this.isHide = isHide;
    }
}
