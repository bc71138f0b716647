/*
 * Appends one crash record to a text file on external storage: a separator, the current local
 * time, the supplied text, the throwable's stack trace and a closing separator.
 */
package com.jh.log.externs;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

/**
 * 扩展接口实现――日志存储实现
 */
public class FileOperationImpl implements FileOperation {

	/**
	 * 存放日志的路径
	 */
	private final String logPath = Environment.getExternalStorageDirectory()
			+ "/encodeTmp/log" + File.separator + "jiner.txt";

	private final Throwable throwable;
	
	private final StringBuffer stringBuffer;

	public FileOperationImpl(Throwable throwable, StringBuffer stringBuffer) {
		this.throwable = throwable;
		this.stringBuffer = stringBuffer;
	}

	@Override
	public void save() {
		File file = new File(logPath);
		try {
			// Parent directories are made first because createNewFile fails when they are missing.
			if (!file.exists()) {
				file.getParentFile().mkdirs();
				file.createNewFile();
			}
			// Append mode keeps earlier records in the file.
			FileWriter fileWriter = new FileWriter(file, true);
			PrintWriter printWriter = new PrintWriter(fileWriter);
			printWriter.println("---------------");
			printWriter.println(new Date().toLocaleString());
			printWriter.println(stringBuffer);
			throwable.printStackTrace(printWriter);
			printWriter.println("---------------");
			// Closing the PrintWriter flushes its text into the FileWriter before that writer is
			// closed.
			printWriter.close();
			fileWriter.close();
		} catch (IOException e) {
			// An IOException is only printed, so the caller cannot tell that a save failed.
			e.printStackTrace();
		}
	}
}
