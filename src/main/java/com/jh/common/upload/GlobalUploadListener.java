package com.jh.common.upload;

/** Told of every upload of UploadMultipartService, each known by its file tag (the GUID, else the local path). */
public interface GlobalUploadListener {
    /**
     * The same fileTag ties progress, success and failure to one file.
     */
    void success(String fileTag, String url);

    void failed(String fileTag, Exception e);

    void setUpAllSize(String fileTag, float allSize);

    void setUploadedSize(String fileTag, float uploadedSize);
}
