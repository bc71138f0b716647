package com.jh.opencvlibraryinterface.interfaces;

/** Gets the address of the face photo that the face check took. */
public interface FaceNetUrlCallback {
    /**
     * A single method, so it can be written as a lambda.
     */
    void getFaceNetUrl(String url);
}
