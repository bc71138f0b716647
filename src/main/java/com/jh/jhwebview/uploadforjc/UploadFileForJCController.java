package com.jh.jhwebview.uploadforjc;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "uploadFileForJC" call without the file manager: uploading files. */
public class UploadFileForJCController extends AbsentComponentControl {
}
