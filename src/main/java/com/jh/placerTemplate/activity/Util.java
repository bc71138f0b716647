package com.jh.placerTemplate.activity;

import android.app.Activity;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File and link helpers of the main screen.
 */
public class Util {

	public interface RelpaceCallBack {
		void success(String url, String localUrl, Object o);

		void fail();
	}

	/**
	 * Hands the page's link and local link on for opening.
	 */
	public void viewLinkAddCode(Activity activity, String url, String localUrl, Object o, RelpaceCallBack callBack) {
		// A null url goes to fail(); any other url, even an empty one, goes to success()
		// unchanged.
		if (url == null) {
			callBack.fail();
			return;
		}
		callBack.success(url, localUrl, o);
	}

	/**
	 * Copies a file; 1 when it is copied, 0 when it is not.
	 */
	public static int copyFile(String from, String to) {
		// Unlike FileUtil.copyFile, the target's folder is not created, so a missing folder or a
		// null path gives 0.
		try {
			InputStream in = new FileInputStream(from);
			OutputStream out = new FileOutputStream(to);
			byte[] buffer = new byte[8192];
			int n;
			// read() returns -1 at the end and never 0 for a non-empty buffer, so > 0 ends the
			// loop there.
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			in.close();
			out.close();
			return 1;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}
}
