package com.jh.precisecontrolcom.selfexamination.net.dto;

import java.util.*;

/**
 * Carries only the outcome of the arrangement request and the server's message.
 */
public class ArrangmentPatrolDto {
    private boolean IsSuccess;
    private String Message;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

}
