package com.jh.jhwebview.location;

/**
 * How a page wants the place: timeoutTime, in ms, until the page is told that no place came (-1
 * waits without end); locationOutDate, in ms, how old the kept place may be to be answered at once
 * (-2 always asks for a new fix).
 */
public class LocationFromWebDTO {
    /**
     * Kept when the page's JSON leaves a field out: -1 waits without end, -2 always asks anew.
     */
    private long timeoutTime = -1;
    private long locationOutDate = -2;

    public long getTimeoutTime() {
        return timeoutTime;
    }

    public long getLocationOutDate() {
        return locationOutDate;
    }
}
