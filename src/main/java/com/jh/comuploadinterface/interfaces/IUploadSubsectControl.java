package com.jh.comuploadinterface.interfaces;

/**
 * The view of the upload records list, as the upload component hands it out.
 */
public interface IUploadSubsectControl {
}
