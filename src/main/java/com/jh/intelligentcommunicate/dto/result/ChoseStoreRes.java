package com.jh.intelligentcommunicate.dto.result;

import com.jh.intelligentcommunicate.model.ChooseStoreModel;
import java.util.List;

/**
 * The stores that match the chosen conditions, and how many there are.
 */
public class ChoseStoreRes {
    private boolean IsSuccess;
    private String Message;
    /**
     * StoreCount is held apart from RelaList. Nothing here keeps it equal to the list size, so
     * read each for its own purpose.
     */
    private int StoreCount;
    private List<ChooseStoreModel> RelaList;

    public boolean getIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getStoreCount() {
        return StoreCount;
    }

    public void setStoreCount(int StoreCount) {
        this.StoreCount = StoreCount;
    }

    public List<ChooseStoreModel> getRelaList() {
        return RelaList;
    }

    public void setRelaList(List<ChooseStoreModel> RelaList) {
        this.RelaList = RelaList;
    }
}
