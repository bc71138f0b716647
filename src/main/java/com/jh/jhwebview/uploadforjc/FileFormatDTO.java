package com.jh.jhwebview.uploadforjc;

/** How a page wants files uploaded: where to, how many, how large each. */
public class FileFormatDTO {
    private String uploadURL;
    /**
     * Java sets an unset int or long to zero, so a missing count or size reads as 0, not as
     * absent.
     */
    private int allowUploadFileNumber;
    private long singleFileSize;

    public String getUploadURL() {
        return uploadURL;
    }

    public int getAllowUploadFileNumber() {
        return allowUploadFileNumber;
    }

    public long getSingleFileSize() {
        return singleFileSize;
    }
}
