package com.jh.precisecontrolcom.patrol.net.params;

import java.util.*;

public class CommonParam {
    private String RoleName;
    private String BusinessId;

    public void setRoleName(String RoleName) {
        this.RoleName = RoleName;
    }

    public void setBusinessId(String BusinessId) {
        this.BusinessId = BusinessId;
    }

}
