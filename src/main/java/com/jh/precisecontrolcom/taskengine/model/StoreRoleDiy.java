package com.jh.precisecontrolcom.taskengine.model;

import java.util.*;

/**
 * A role row in the role list. Only the checked state is changed on the client; the rest comes
 * from the server.
 */
public class StoreRoleDiy {
    private boolean Expanded;
    private String OperName;
    private String RoleName;
    private boolean Checked;
    private boolean CheckAll;
    private String RoleId;

    public boolean isExpanded() {
        return Expanded;
    }

    public String getOperName() {
        return OperName;
    }

    public String getRoleName() {
        return RoleName;
    }

    public boolean isChecked() {
        return Checked;
    }

    public void setChecked(boolean Checked) {
        this.Checked = Checked;
    }

    public boolean isCheckAll() {
        return CheckAll;
    }

    public String getRoleId() {
        return RoleId;
    }

}
