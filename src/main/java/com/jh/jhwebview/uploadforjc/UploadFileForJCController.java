package com.jh.jhwebview.uploadforjc;

/**
 * The page's "uploadFileForJC" call without the file manager: the page's file goes through the
 * upload component as with it; a call without a file asks the file manager, which answers
 * componentNotExist.
 */
public class UploadFileForJCController extends UploadFileNewForJCController {
}
