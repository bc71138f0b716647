package com.jh.jhwebview.download;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "downloadSingleFunction" call: downloading a file through the download component. */
public class DownloadController extends AbsentComponentControl {
}
