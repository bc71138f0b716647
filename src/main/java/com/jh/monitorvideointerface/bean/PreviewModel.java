/*
 * Serializable state for previewing a capture result. It holds the FiveVideoStartParam that
 * started the capture, a photo-clear flag and a path for local video plus five-class files. It
 * also holds a VideoModel, a PictureModel and an isVideo flag. isVideo and the two models are set
 * independently, and either model may be null. Each model pairs local file paths with remote URLs
 * and keeps public upload and face-state fields that callers read and write directly.
 */
package com.jh.monitorvideointerface.bean;

import java.io.Serializable;
import java.util.List;

public class PreviewModel implements Serializable {
    /**
     * Starts true, and only setPhotoClear changes it.
     */
    private boolean isPhotoClear =true;

    public boolean isPhotoClear() {
        return isPhotoClear;
    }

    public void setPhotoClear(boolean photoClear) {
        isPhotoClear = photoClear;
    }

    public FiveVideoStartParam getStartParam() {
        return startParam;
    }

    public void setStartParam(FiveVideoStartParam startParam) {
        this.startParam = startParam;
    }

    /**
     * Held by reference, so later edits to the passed FiveVideoStartParam show through here.
     */
    private FiveVideoStartParam startParam;

    /**
     * 本地视频+五类文件路径
     */
    private String mLocalVideoFivePath;

    public String getmLocalVideoFivePath() {
        return mLocalVideoFivePath;
    }

    public void setmLocalVideoFivePath(String mLocalVideoFivePath) {
        this.mLocalVideoFivePath = mLocalVideoFivePath;
    }

    public VideoModel getVideoModel() {
        return videoModel;
    }

    public void setVideoModel(VideoModel videoModel) {
        this.videoModel = videoModel;
    }

    public PictureModel getPictureModel() {
        return pictureModel;
    }

    public void setPictureModel(PictureModel pictureModel) {
        this.pictureModel = pictureModel;
    }

    private PictureModel pictureModel;

    private VideoModel videoModel;

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    /**
     * Defaults to false until setVideo is called.
     */
    private boolean isVideo;

    /**
     * As a static nested class, it can be built and serialized without a PreviewModel.
     */
    public static class VideoModel implements Serializable {
        private String localVideo;

        public boolean isNormalVideo() {
            return isNormalVideo;
        }

        public void setNormalVideo(boolean normalVideo) {
            isNormalVideo = normalVideo;
        }

        /**
         * Defaults to true, while FiveVideoStartParam's isNormalVideo defaults to false. The two
         * are separate values and are not kept in step.
         */
        private boolean isNormalVideo=true;

        public String getLocalVideo() {
            return localVideo;
        }

        public String getHttpVideoUrl() {
            return httpVideoUrl;
        }

        public void setHttpVideoUrl(String httpVideoUrl) {
            this.httpVideoUrl = httpVideoUrl;
        }

        public void setLocalVideo(String localVideo) {

            this.localVideo = localVideo;
        }

        private String httpVideoUrl;

        /**
         * The first-frame and before-frame images each keep a local path and a remote URL. Their
         * setters reuse the parameter names localVideo and httpVideoUrl but write only these frame
         * fields.
         */
        private String localFirstUrl;
        private String localBeforeUrl;
        private String httpFirstUrl;
        private String httpBeforeUrl;

        public String getLocalFirstUrl() {
            return localFirstUrl;
        }

        public void setLocalFirstUrl(String localVideo) {

            this.localFirstUrl = localVideo;
        }


        public String getHttpFirstUrl() {
            return httpFirstUrl;
        }

        public void setHttpFirstUrl(String httpVideoUrl) {
            this.httpFirstUrl = httpVideoUrl;
        }


        public String getHttpBeforeUrl() {
            return httpBeforeUrl;
        }

        public void setHttpBeforeUrl(String httpVideoUrl) {
            this.httpBeforeUrl = httpVideoUrl;
        }

        public String getLocalBeforeUrl() {
            return localBeforeUrl;
        }

        public void setLocalBeforeUrl(String localVideo) {

            this.localBeforeUrl = localVideo;
        }

        /**
         * The list reference is stored as passed, not copied.
         */
        private List<AddFiveInfoParamsV2.FlLocationPathListBean> localFiveVideoUrls;


        public List<AddFiveInfoParamsV2.FlLocationPathListBean> getLocalFiveVideoUrls() {
            return localFiveVideoUrls;
        }

        public void setLocalFiveVideoUrls(List<AddFiveInfoParamsV2.FlLocationPathListBean> localFiveVideoUrls) {
            this.localFiveVideoUrls = localFiveVideoUrls;
        }

        /**
         * 是否上传视频
         */
        public boolean isVideoUp;
        /**
         * 是否上传首帧
         */
        public boolean isFirstUp;
        /**
         * 是否上传结束帧
         */
        public boolean isBeforeUp;


        /**
         * A public field starting at 0 that callers read and write directly.
         */
        public int mFaceState;
    }


    /**
     * Holds the before and after images, each with a local path and a remote URL, plus a list of
     * five-class video locations.
     */
    public static class PictureModel implements Serializable {


        private String localBeforeUrl;

        private String localAfterUrl;


        private String httpBeforeUrl;
        private String httpAfterUrl;



        private List<AddFiveInfoParamsV2.FlLocationPathListBean> fiveVideos;


        /**
         * 是否上传结束帧
         */
        public boolean IsAfterUP;
        /**
         * isBeforeUp and IsAfterUP are public and start false, so callers set them directly.
         */
        public boolean isBeforeUp;

        public int mFaceState;

        /**
         * 平台控制视频封面使用普通还是线下
         */
        private boolean isNormalImage=true;

        /**
         * isNormalImage starts true, so the normal cover is assumed until setNormalImage(false) is
         * called.
         */
        public boolean isNormalImage() {
            return isNormalImage;
        }

        public void setNormalImage(boolean normalImage) {
            isNormalImage = normalImage;
        }

        public String getLocalBeforeUrl() {
            return localBeforeUrl;
        }


        public String getHttpBeforeUrl() {
            return httpBeforeUrl;
        }

        public void setHttpBeforeUrl(String httpVideoUrl) {
            this.httpBeforeUrl = httpVideoUrl;
        }

        public String getHttpAfterUrl() {
            return httpAfterUrl;
        }

        public void setHttpAfterUrl(String httpVideoUrl) {
            this.httpAfterUrl = httpVideoUrl;
        }

        public List<AddFiveInfoParamsV2.FlLocationPathListBean> getFiveVideos() {
            return fiveVideos;
        }

        public void setFiveVideos(List<AddFiveInfoParamsV2.FlLocationPathListBean> fiveVideos) {
            this.fiveVideos = fiveVideos;
        }




        public void setLocalBeforeUrl(String localVideo) {

            this.localBeforeUrl = localVideo;
        }

        public String getLocalAfterUrl() {
            return localAfterUrl;
        }

        public void setLocalAfterUrl(String localVideo) {

            this.localAfterUrl = localVideo;
        }


    }

}
