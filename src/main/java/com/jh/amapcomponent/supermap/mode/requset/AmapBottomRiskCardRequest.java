package com.jh.amapcomponent.supermap.mode.requset;

import java.io.Serializable;

/**
 * Asks for the card of one risk point.
 */
public class AmapBottomRiskCardRequest implements Serializable {
    /**
     * Only the point id is sent; unlike the other requests there is no app or user.
     */
    private String PointId;

    public void setPointId(String pointId) {
        this.PointId = pointId;
    }
}
