package com.jh.common.upload;

/** Told how an upload goes: its size, the bytes sent, and the file's address on the server or the failure. */
public interface UploadListener {
    void success(String localPath, String url);

    /**
     * e can be null. UploadDialog then shows its own failure text.
     */
    void failed(String localPath, Exception e);

    void setUpAllSize(float allSize);

    void setUploadedSize(float uploadedSize);
}
