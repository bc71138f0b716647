package com.jh.comuploadinterface.constants;

/**
 * Constants of the upload component.
 */
public class UploadConstants {
	/** The component's name. */
	public static String COMPONENT_NAME = "upload";

	/** How files are sent: the old way, as a stream, or as a stream through OkHttp. */
	public enum UploadType {
		/**
		 * Chosen per dialog through IUpLoadDialogManager.setUploadType and read back with
		 * getUploadType.
		 */
		Old, Stream, OkHttpStream
	}
}
