package com.jh.amapcomponent.supermap.ui.eventdto;

/**
 * Event: the store with this id has new safety (ankang) data, so its marker is drawn again.
 */
public class StoreInfoAnkangRefush {
    /**
     * One event names one store; another store needs an event of its own.
     */
    private final String id;

    public StoreInfoAnkangRefush(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
