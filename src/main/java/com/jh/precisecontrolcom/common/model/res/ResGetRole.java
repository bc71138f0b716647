package com.jh.precisecontrolcom.common.model.res;

public class ResGetRole {
    private boolean IsSuccess;
    /**
     * Content stays null unless the reply fills it. An absent HasRole reads false.
     */
    private Content Content;

    public boolean getIsSuccess() {
        return IsSuccess;
    }

    public Content getContent() {
        return Content;
    }

    public static class Content {
        private boolean HasRole;
        private String RoleCode;

        public boolean getHasRole() {
            return HasRole;
        }

        public String getRoleCode() {
            return RoleCode;
        }

    }

}
