/*
 * Builds the full endpoint URLs for registering a face, comparing face similarity and saving an
 * avatar. Each one appends a fixed service path to one of two base addresses read from
 * AddressConfig.
 */
package com.jh.facerecognit.contans;

import com.jh.common.app.application.AddressConfig;

public class HttpUrls {

    /**
     * Read once, when the class loads. The path is appended with no separator, so the configured
     * address must already end with one.
     */
    public static String baseUrl = AddressConfig.getInstance().getAddress("FaceCheckAddress");
    public static String ntppAddress = AddressConfig.getInstance().getAddress("NtppAddress");
    /**
     * /RegisterFaceInfo（注册人脸信息）
     */
    public static String getFaceFindUrl() {
        return baseUrl + "Pelmedor.AMP.EBC.Api.FaceRecognition.svc/RegisterFaceInfo";
    }

    /**
     * Pelmedor.AMP.EBC.Api.FaceRecognition.svc/GetSimilarityScore（人脸相似度比对）
     */
    public static String getFaceCheckUrl() {
        return baseUrl + "Pelmedor.AMP.EBC.Api.FaceRecognition.svc/GetSimilarityScore";
    }

    /**
     * Unlike the two face URLs, this one is built on the ntppAddress base.
     */
    public static String getSaveAvatar() {
        return ntppAddress + "TMTpp/SaveAvatar";
    }
}
