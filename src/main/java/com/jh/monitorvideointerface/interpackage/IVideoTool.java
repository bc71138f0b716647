package com.jh.monitorvideointerface.interpackage;

/**
 * Helpers of the five-element video.
 */
public interface IVideoTool {
    /** A new face watch on the front camera. */
    IWhiteFaceControl startWhiteFaceCheck();
}
