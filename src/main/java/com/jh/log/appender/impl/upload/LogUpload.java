package com.jh.log.appender.impl.upload;

import android.content.Context;

import com.jh.app.util.ConcurrenceExcutor;
import com.jh.log.task.LogTask;

import java.io.File;
import java.io.FileInputStream;

/**
 * Sends the crash log that an earlier run left, if there is one.
 */
public class LogUpload {
	public static final String CRASH_LOG_FILE = "crashLogUpload.txt";

	public static void upLoadCrashLog(Context context) {
		File file = FileServiceImpl.getCrashLogFile(CRASH_LOG_FILE);
		// A missing or empty file means there is nothing to send.
		if (!file.exists() || file.length() == 0) {
			return;
		}
		try {
			FileInputStream is = new FileInputStream(file);
			byte[] data = new byte[(int) file.length()];
			// One read may return fewer bytes than the length; only the n bytes read are decoded.
			int n = is.read(data);
			is.close();
			// This method leaves the file in place.
			ConcurrenceExcutor.getInstance().addTask(new LogTask(new String(data, 0, n, "UTF-8")));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
