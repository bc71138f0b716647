package com.jh.jhwebview.dto;

/** Told when the web page's title changes. */
public interface IWebViewTitleChangeListener {
    /**
     * title is passed on as the page gave it.
     */
    void onChange(String title);
}
