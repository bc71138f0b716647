package com.jh.jhwebview.localfile;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "attachmentDownload" call: downloading an attachment. */
public class AttachmentDownloadControl extends AbsentComponentControl {
}
