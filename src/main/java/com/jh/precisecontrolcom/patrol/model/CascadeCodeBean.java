/*
 * Carries a list of cascade codes beside a list of their display names and hands back the same
 * list references it was given; nothing here checks that the two lists match in length or order.
 */
package com.jh.precisecontrolcom.patrol.model;

import java.util.List;

/**
 *
 * 类的描述：巡店辅助类联级地址类
 */
public class CascadeCodeBean {
    List<String> cascadeCodes;
    List<String> cascadeCodeNames;


    public List<String> getCascadeCodes() {
        return cascadeCodes;
    }

    public void setCascadeCodes(List<String> cascadeCodes) {
        this.cascadeCodes = cascadeCodes;
    }

    public List<String> getCascadeCodeNames() {
        return cascadeCodeNames;
    }

    public void setCascadeCodeNames(List<String> cascadeCodeNames) {
        this.cascadeCodeNames = cascadeCodeNames;
    }
}
