package com.jh.jhwebview.controller.FaceCollectControl;

import com.jh.FaceRecognitionComponentInterface.dto.FaceRegisterBean;

/** The face registration's result as the page gets it: state 1 success, 0 failure, and the component's data. */
public class FaceRegisterModel {
    private int state;
    private FaceRegisterBean data;

    public void setState(int state) {
        this.state = state;
    }

    public void setData(FaceRegisterBean data) {
        this.data = data;
    }
}
