package com.jh.precisecontrolcom.patrol.net.returnDto;

import java.util.*;

public class ReturnLocationDto {
    /**
     * An inner, non-static class, so each instance needs an enclosing ReturnLocationDto to be
     * created.
     */
    public class ReturnLocation {
        public String Code;
        public boolean isCheck;
        private String Name;
        private boolean Check;
        private String Level;

        public ReturnLocation() {
        }

        public ReturnLocation(String code, String name, String level, boolean check) {
            this.Code = code;
            this.Name = name;
            this.Level = level;
            this.Check = check;
            // isCheck() reads Check, not this public field. setCheck changes only Check, so this
            // field keeps the constructor's value.
            this.isCheck = check;
        }

        public String getName() {
            return Name;
        }

        public boolean isCheck() {
            return Check;
        }

        public void setCheck(boolean Check) {
            this.Check = Check;
        }

        public String getCode() {
            return Code;
        }

        public String getLevel() {
            return Level;
        }

    }

}
