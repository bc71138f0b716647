package com.jh.jhwebview.localfile;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "uploadFile" call: uploading a local file. */
public class LocalFileUploadController extends AbsentComponentControl {
}
