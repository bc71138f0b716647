package com.jh.amapcomponent.supermap.mode.response;

import java.io.Serializable;
import java.util.List;

/**
 * The risk type tabs: each type's code, name, count of points and its two icons.
 */
public class AmapRiskTitleResponse implements Serializable {
    private boolean IsSuccess;
    private String Message;
    private List<ContentDTO> Content;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public List<ContentDTO> getContent() {
        return Content;
    }
    public static class ContentDTO implements Serializable {
        private String RiskTypeCode;
        private String RiskTypeName;
        /**
         * 0 when the answer leaves it out.
         */
        private int RiskTypeCount;
        /**
         * Two icons per tab: SelectIcon for the chosen tab and NotSelectIcon for the rest.
         */
        private String SelectIcon;
        private String NotSelectIcon;

        public String getRiskTypeCode() {
            return RiskTypeCode;
        }

        public String getRiskTypeName() {
            return RiskTypeName;
        }

        public int getRiskTypeCount() {
            return RiskTypeCount;
        }

        public String getSelectIcon() {
            return SelectIcon;
        }

        public String getNotSelectIcon() {
            return NotSelectIcon;
        }
    }
}
