package com.jh.patrolupload.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * One picture of a patrol record, with where its upload stands.
 */
public class PatrolPicView extends ImageView {

    public enum UploadStatus {
        uploading, uploaded, failed
    }

    /**
     * A picture taken on the device: its local path, the address the upload gave it, and its
     * upload state.
     */
    public static class ImageBean {
        private String localPath;
        private String uploadPath;
        /**
         * New beans start as uploading; nothing sets uploading again once uploaded or failed.
         */
        private UploadStatus uploadStatus = UploadStatus.uploading;

        public ImageBean(String localPath) {
            this.localPath = localPath;
        }

        public String getLocalPath() {
            return localPath;
        }

        public String getUploadPath() {
            return uploadPath;
        }

        public UploadStatus getUploadStatus() {
            return uploadStatus;
        }

        /**
         * Sets the address and the state together, so an uploaded bean always has the address
         * given here.
         */
        public void uploaded(String uploadPath) {
            this.uploadPath = uploadPath;
            this.uploadStatus = UploadStatus.uploaded;
        }

        /**
         * Leaves uploadPath as it was.
         */
        public void failed() {
            this.uploadStatus = UploadStatus.failed;
        }
    }

    /**
     * Null until setImageBean; the view draws nothing from the bean itself.
     */
    private ImageBean imageBean;

    public PatrolPicView(Context context) {
        super(context);
    }

    public PatrolPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageBean getImageBean() {
        return imageBean;
    }

    public void setImageBean(ImageBean imageBean) {
        this.imageBean = imageBean;
    }
}
