package com.jh.common.cache.db.dto;

/** A QR code picture made for a shared address, kept until its time is out. */
public class QrShareDTO {
    private String url;
    private String qrImageUrl;
    /**
     * The time after which the picture is no longer used. QrShareDB compares it with the caller's
     * time.
     */
    private long outTime;

    public QrShareDTO(String url, String qrImageUrl, long outTime) {
        this.url = url;
        this.qrImageUrl = qrImageUrl;
        this.outTime = outTime;
    }

    public String getUrl() {
        return url;
    }

    public String getQrImageUrl() {
        return qrImageUrl;
    }

    public long getOutTime() {
        return outTime;
    }
}
