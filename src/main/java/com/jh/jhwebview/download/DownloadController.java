package com.jh.jhwebview.download;

import com.jh.jhwebview.patrol.DownLoadFileControl;

/**
 * The page's "downloadSingleFunction" call: downloading a file through the download service,
 * in the form of "donwloadTableFIle" (the tree names no other fields for it).
 */
public class DownloadController extends DownLoadFileControl {
}
