package com.jh.precisecontrolcom.taskengine.model;

import java.util.*;

/**
 * Carries whether the store condition was chosen on the send page.
 */
public class ChoiceStoreCondition {
    private boolean SendPage;

    public ChoiceStoreCondition(boolean sendPage) {
        this.SendPage = sendPage;
    }

    public boolean isSendPage() {
        return SendPage;
    }

}
