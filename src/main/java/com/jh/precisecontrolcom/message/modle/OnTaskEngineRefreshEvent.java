package com.jh.precisecontrolcom.message.modle;

import java.util.*;

/**
 * Type is set once in the constructor and has no setter.
 */
public class OnTaskEngineRefreshEvent {
    private int Type;

    public OnTaskEngineRefreshEvent(int type) {
        this.Type = type;
    }

    public int getType() {
        return Type;
    }
}
