package com.jh.intelligentcommunicate.interfaces;

/**
 * Told when an attachment of a notice has been downloaded, or could not be.
 */
public interface IDownloadFileCallback {
    /**
     * Gets the local path that the download service reported for the finished file.
     */
    void downloadComplete(String filePath);
    /**
     * Carries no reason, so the screen cannot tell one failure from another.
     */
    void downloadFail();
}
