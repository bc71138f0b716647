package com.jh.log.appender.impl.upload;

import com.jh.log.Logger;

import java.io.File;

/**
 * The crash log files, kept in the app's files folder.
 */
public class FileServiceImpl {
	public static File getCrashLogFile(String fileName) {
		// Needs Logger.Android.setApplication first; before that getApplication is null.
		return Logger.Android.getApplication().getFileStreamPath(fileName);
	}

	public static void deleteCrashLogFile(String fileName) {
		// The result of delete is dropped, so a missing file goes unnoticed.
		getCrashLogFile(fileName).delete();
	}
}
