package com.jh.precisecontrolcom.patrol.model.res;

import java.util.*;

public class ResInspectDetail {
    public static class ContentBean {
        private String ClassificationName;
        /**
         * OptionList is a plain String here, not a list of OptionListBean.
         */
        private String OptionList;

        public String getClassificationName() {
            return ClassificationName;
        }

        public String getOptionList() {
            return OptionList;
        }

        public static class OptionListBean {
            public static class ExecutorListBean {
                private String Name;
                /**
                 * PictureList is null when never set, so check it before iterating.
                 */
                private java.util.List<PictureListBean> PictureList;

                public String getName() {
                    return Name;
                }

                public java.util.List<PictureListBean> getPictureList() {
                    return PictureList;
                }

                public static class PictureListBean {
                    private String Picture;
                    /**
                     * PicType is an int and reads 0 when never set.
                     */
                    private int PicType;
                    private String VideoId;
                    /**
                     * Check is the only writable field, so a picture can be marked as chosen while
                     * its other values stay fixed.
                     */
                    private boolean Check;

                    public String getPicture() {
                        return Picture;
                    }

                    public int getPicType() {
                        return PicType;
                    }

                    public String getVideoId() {
                        return VideoId;
                    }

                    public boolean isCheck() {
                        return Check;
                    }

                    public void setCheck(boolean Check) {
                        this.Check = Check;
                    }

                }

            }

        }

    }

}
