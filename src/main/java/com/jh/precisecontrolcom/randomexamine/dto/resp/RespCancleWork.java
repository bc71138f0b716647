package com.jh.precisecontrolcom.randomexamine.dto.resp;

import java.util.*;

public class RespCancleWork {
    /**
     * A boolean, so a value that was never set reads as false.
     */
    private boolean Success;

    public boolean isSuccess() {
        return Success;
    }

}
