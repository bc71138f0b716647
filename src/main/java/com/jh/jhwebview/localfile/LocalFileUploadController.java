package com.jh.jhwebview.localfile;

import com.jh.jhwebview.uploadforjc.UploadFileNewForJCController;

/**
 * The page's "uploadFile" call: uploading a local file through the upload component, in the form
 * of "uploadFileForJC" (the tree names no other fields or answer for it).
 */
public class LocalFileUploadController extends UploadFileNewForJCController {
}
