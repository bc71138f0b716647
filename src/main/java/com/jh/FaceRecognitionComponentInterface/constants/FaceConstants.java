package com.jh.FaceRecognitionComponentInterface.constants;

/**
 * 人脸识别组件的名字(组件表中的 name)
 */
public class FaceConstants {
    /**
     * Must match the component table's name exactly, or lookups find nothing.
     */
    public static final String FACERECORD_COMPONENT_NAME = "facerecognition";
}
