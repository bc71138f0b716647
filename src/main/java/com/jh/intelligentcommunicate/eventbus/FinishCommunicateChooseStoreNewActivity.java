package com.jh.intelligentcommunicate.eventbus;

/**
 * Asks the store choice screen to close.
 */public class FinishCommunicateChooseStoreNewActivity {
    private int type;

    /**
     * This form leaves type at 0.
     */
    public FinishCommunicateChooseStoreNewActivity() {
    }

    public FinishCommunicateChooseStoreNewActivity(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
