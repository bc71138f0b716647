package com.jh.precisecontrolinterface.event;

import java.util.*;

/**
 * A business event carrying one integer flag. With no setter, the flag stays 0 unless it is filled
 * when the event is read in.
 */
public class PreciseBusinessEvent {
    private int IntFlag;

    public int getIntFlag() {
        return IntFlag;
    }

}
