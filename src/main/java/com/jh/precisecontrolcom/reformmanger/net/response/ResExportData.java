package com.jh.precisecontrolcom.reformmanger.net.response;

import java.util.*;

public class ResExportData {
    private boolean Success;
    private String Content;
    private String Message;

    /**
     * Named getSuccess, not isSuccess. Content and Message are null when the response did not set
     * them.
     */
    public boolean getSuccess() {
        return Success;
    }

    public String getContent() {
        return Content;
    }

    public String getMessage() {
        return Message;
    }

}
