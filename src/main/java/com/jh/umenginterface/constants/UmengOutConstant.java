package com.jh.umenginterface.constants;

/**
 * Names of the analytics events about uploads, and of their fields.
 */
public class UmengOutConstant {
	/**
	 * The values are the names recorded by the analytics. Changing one separates its records from
	 * those already collected.
	 */
	public static final String upload_okhttp_task = "upload_okhttp_task";
	public static final String upload_okhttp_code = "upload_okhttp_code";
	public static final String upload_okhttp_upload_size = "upload_okhttp_upload_size";
	public static final String upload_okhttp_all_size = "upload_okhttp_all_size";
	public static final String upload_okhttp_response = "upload_okhttp_response";
	public static final String upload_okhttp_url = "upload_okhttp_url";
	public static final String upload_okhttp_model = "upload_okhttp_model";
	public static final String upload_okhttp_first_upload = "upload_okhttp_first_upload";
	public static final String upload_okhttp_all_content = "upload_okhttp_all_content";
}
