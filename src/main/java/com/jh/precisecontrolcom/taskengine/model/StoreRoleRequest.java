package com.jh.precisecontrolcom.taskengine.model;

/**
 * One role that the task is assigned to, as the send-task request carries it.
 */
public class StoreRoleRequest {
    private String RoleId;
    private String RoleName;
    private String OperName;

    /**
     * The order is id, name, operName. It differs from the field order of StoreRoleDiy, so keep
     * the arguments in this order.
     */
    public StoreRoleRequest(String roleId, String roleName, String operName) {
        this.RoleId = roleId;
        this.RoleName = roleName;
        this.OperName = operName;
    }

    public String getRoleId() {
        return RoleId;
    }

    public String getRoleName() {
        return RoleName;
    }

    public String getOperName() {
        return OperName;
    }
}
