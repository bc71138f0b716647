package com.jh.video.impl;

import com.jh.monitorvideointerface.interpackage.IVideoTool;
import com.jh.monitorvideointerface.interpackage.IWhiteFaceControl;

/**
 * The video module's helpers (see IVideoTool).
 */
public class VideoToolImpl implements IVideoTool {
    @Override
    public IWhiteFaceControl startWhiteFaceCheck() {
        // Each call returns a new control with no camera; initFaceView starts it.
        return new WhiteFaceControlImpl();
    }
}
