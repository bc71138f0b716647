package com.jh.jhwebview.patrol.reqbean;

/** A file that a page wants downloaded: its task id, address and name. */
public class DownloadFileBean {
    /**
     * All three fields come from the page and may be null when it leaves them out.
     */
    private String id;
    private String url;
    private String fileName;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }
}
