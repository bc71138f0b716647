package com.jh.precisecontrolcom.patrol.model.res;

import java.util.*;

/**
 * Message has no setter in this class, so here it can only be read.
 */
public class ResExamine {
    private String Message;

    public String getMessage() {
        return Message;
    }

}
