package com.jh.advertisement.bean;

import java.util.List;

/**
 * The answer to a reported visit: the gold earned, and for each advertisement whether it counted.
 */
public class AdsSubmitResponseDTO {
    /**
     * No setters, so these are filled only by parsing the answer. GoldNum is zero when the answer
     * omits it.
     */
    private int GoldNum;
    private List<Boolean> IsSucess;

    public int getGoldNum() {
        return GoldNum;
    }

    public List<Boolean> getIsSucess() {
        return IsSucess;
    }
}
