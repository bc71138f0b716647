package com.jh.comuploadinterface.dto;

/**
 * The kind of an uploaded file.
 */
public enum UploadFileType {
	/**
	 * Names are lowercase, so name() gives e.g. "picture", not "PICTURE".
	 */
	picture, video, audio, file
}
