package com.jh.precisecontrolcom.taskengine.model;

import java.util.*;

public class StoreRole {
    /**
     * A role as the server sends it. It is read-only on the client.
     */
    public static class Role {
        private String RoleName;
        private boolean Checked;

        public String getRoleName() {
            return RoleName;
        }

        public boolean isChecked() {
            return Checked;
        }

    }

}
