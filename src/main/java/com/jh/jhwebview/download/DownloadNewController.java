package com.jh.jhwebview.download;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "simpleDownload" call: downloading a file through the download component. */
public class DownloadNewController extends AbsentComponentControl {
}
