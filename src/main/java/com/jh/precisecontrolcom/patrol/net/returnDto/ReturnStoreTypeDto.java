package com.jh.precisecontrolcom.patrol.net.returnDto;

import java.util.*;

public class ReturnStoreTypeDto {
    /**
     * Null until it is filled; there is no setter, and nothing here builds the list.
     */
    private java.util.List<ReturnStoreTypeDto.ReturnStoreType> Content;

    public java.util.List<ReturnStoreTypeDto.ReturnStoreType> getContent() {
        return Content;
    }

    /**
     * An inner, non-static class, so each instance needs an enclosing ReturnStoreTypeDto to be
     * created.
     */
    public class ReturnStoreType {
        private String Id;
        private String ParentId;
        private String Name;
        private boolean Check;

        public ReturnStoreType(String id, String name, String parentId, boolean check) {
            this.Id = id;
            this.Name = name;
            this.ParentId = parentId;
            this.Check = check;
        }

        public String getId() {
            return Id;
        }

        public String getParentId() {
            return ParentId;
        }

        public String getName() {
            return Name;
        }

        public boolean isCheck() {
            return Check;
        }

        /**
         * Check is the only field that can change after construction; Id, ParentId and Name stay
         * fixed.
         */
        public void setCheck(boolean Check) {
            this.Check = Check;
        }

    }

}
