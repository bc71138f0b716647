package com.jh.precisecontrolcom.patrol.net.params;

import java.util.*;

/**
 * Write-only request; Code and Level are both strings, and neither is checked.
 */
public class GetAreaByLevelReq {
    private String Code;
    private String Level;

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setLevel(String Level) {
        this.Level = Level;
    }

}
