package com.jh.opencvlibraryinterface.dto;

/**
 * What the OpenCV component's scan screen opens with.
 */
public class OpenCVAttrs {
}
