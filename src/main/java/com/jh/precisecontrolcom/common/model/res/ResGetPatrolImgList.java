package com.jh.precisecontrolcom.common.model.res;

import java.util.List;

/**
 * One page of a store's patrol pictures (GetComInspectPicture); Data is the count of all.
 */
public class ResGetPatrolImgList {
    private boolean IsSuccess;
    /**
     * Data counts all of the store's pictures, not this page. While the pictures loaded so far are
     * fewer than Data, more pages remain.
     */
    private int Data;
    private List<Content> Content;

    public boolean getIsSuccess() {
        return IsSuccess;
    }

    public int getData() {
        return Data;
    }

    public List<Content> getContent() {
        return Content;
    }

    public static class Content {
        private String PictureUrl;
        private String SubTime;

        public String getPictureUrl() {
            return PictureUrl;
        }

        public String getSubTime() {
            return SubTime;
        }
    }

}
