package com.jh.precisecontrolcom.common.model.res;

import java.util.*;

public class ResGetRole {
    private boolean IsSuccess;
    private String Content;

    public boolean getIsSuccess() {
        return IsSuccess;
    }

    public String getContent() {
        return Content;
    }

    public static class Content {
        private String RoleCode;

        public String getRoleCode() {
            return RoleCode;
        }

    }

}
