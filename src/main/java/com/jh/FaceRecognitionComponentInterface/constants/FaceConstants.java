package com.jh.FaceRecognitionComponentInterface.constants;

/**
 * Names under which the face recognition component is looked up.
 */
public class FaceConstants {
    public static final String FACERECORD_COMPONENT_NAME = "FaceRecognitionComponent";
}
