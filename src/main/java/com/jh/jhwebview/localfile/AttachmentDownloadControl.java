package com.jh.jhwebview.localfile;

import com.jh.jhwebview.patrol.DownLoadFileControl;

/**
 * The page's "attachmentDownload" call: downloading an attachment through the download service,
 * in the form of "donwloadTableFIle" (the tree names no other fields for it).
 */
public class AttachmentDownloadControl extends DownLoadFileControl {
}
