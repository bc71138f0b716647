package com.jh.placerTemplateThirdStage.bean;

import java.util.List;

/**
 * The server's answer for the entries of a page: their menu ids.
 */
public class ThirdMenuResults {
    private boolean IsSuccess;
    private Data Data;

    /**
     * False, and getData() null, for the empty instance the presenter passes on when the request
     * fails.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public Data getData() {
        return Data;
    }

    public static class Data {
        private List<Menu> List;

        public List<Menu> getList() {
            return List;
        }
    }

    public static class Menu {
        private String Id;

        public String getId() {
            return Id;
        }
    }
}
