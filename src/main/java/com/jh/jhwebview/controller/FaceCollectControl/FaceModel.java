package com.jh.jhwebview.controller.FaceCollectControl;

import com.jh.FaceRecognitionComponentInterface.dto.ResFaceFind;

/** The face check's result as the page gets it: state 1 success, 0 failure, and the component's data. */
public class FaceModel {
    private int state;
    private ResFaceFind data;

    public void setState(int state) {
        this.state = state;
    }

    public void setData(ResFaceFind data) {
        this.data = data;
    }
}
