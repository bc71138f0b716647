package com.jh.precisecontrolcom.selfexamination.net.dto;

import java.util.*;

public class PatrolCheckOptionInfoDto {
    public static class OptionInfoList {
        /**
         * One option's name and state. State stays as the reply's text.
         */
        public static class configInfo {
            private String Name;
            private String State;

            public String getName() {
                return Name;
            }

            public String getState() {
                return State;
            }
        }
    }

}
