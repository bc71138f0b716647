/*
 * Wraps OkHttp for synchronous requests. The constructor wires a client builder to a process-wide
 * executor and connection pool. setHeaders prepares a reusable request builder with headers, a
 * 5-second max-age Cache-Control and the body media type. getContent, postContent or
 * postContentUpload then build a client from the builder and run the call on the calling thread.
 * setHeaders must run first, since it creates the request builder these methods use. Timeouts come
 * from whichever of sethttpParameters or getClient ran last, and OkHttp's defaults apply if
 * neither ran.
 */
package com.jh.net;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.net.bean.JHHeader;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;

import org.apache.http.Header;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;

public class JHOkHttpClient {
	/**
	 * setHeaders sends this as max-age in each request's Cache-Control header, which asks for a
	 * response no older than 5 seconds.
	 */
	private static final int cache_maxAge_inseconds = 5; // 设置缓存过期时间 ，秒

	/**
	 * Media type for postContent bodies, chosen by setHeaders from the data format. It is null
	 * until setHeaders sees JSON, IO or WWW, and a later call with any other format keeps the
	 * previous value.
	 */
	private MediaType contentType;
	/**
	 * 20 * 1024 * 1024 = 20,971,520 bytes, the size limit given to the manager's disk cache.
	 */
	private static final long maxSize = 20 * 1024 * 1024; // 20 MiB

	/**
	 * One builder per instance. The constructor, sethttpParameters and getClient all change it,
	 * and each request method builds a new client from its current state.
	 */
	private OkHttpClient.Builder mOkHttpBuilder = new OkHttpClient.Builder();

	/**
	 * Created by setHeaders and reused by every request method, so headers set once stay on each
	 * later request until setHeaders runs again. It is null before that.
	 */
	private Request.Builder mRequestbuilder;

	public JHOkHttpClient() {
		// Reading the manager here loads it, which runs its static initialisers in order. The
		// first construction therefore also resolves the cache directory and needs AppSystem to
		// hold a context by then.
		mOkHttpBuilder.dispatcher(new Dispatcher(JHOkHttpClientManager.executorService));
		mOkHttpBuilder.connectionPool(JHOkHttpClientManager.connectionPool);
		// A failed connection is not retried on another route, so execute() throws the IOException
		// to the caller.
		mOkHttpBuilder.retryOnConnectionFailure(false);
	}

	/**
	 * 获取 OkHttpClient
	 */
	public OkHttpClient getClient() {
		// Overwrites any timeouts set by sethttpParameters with 60 seconds on this builder, so
		// later requests from this instance use 60 seconds too.
		mOkHttpBuilder.connectTimeout(60, TimeUnit.SECONDS);
		mOkHttpBuilder.readTimeout(60, TimeUnit.SECONDS);
		mOkHttpBuilder.writeTimeout(60, TimeUnit.SECONDS);

		return mOkHttpBuilder.build();
	}

	/**
	 * 设置请求头和数据格式
	 */
	public void setHeaders(HashMap<String, String> header, JHHttpClient.DATAFORMAT requestMode) {
		// A new builder drops the headers, URL and method from earlier calls.
		mRequestbuilder = new Request.Builder();

		// 设置 Http 缓存策略
		mRequestbuilder.cacheControl(new CacheControl.Builder()
				.maxAge(cache_maxAge_inseconds, TimeUnit.SECONDS)
				.build());

		// 设置请求头信息
		if (header != null) {
			for (Map.Entry<String, String> entry : header.entrySet()) {
				// Skips null entries and entries with an empty key or value. header() replaces any
				// value already set under the same name.
				if (null != entry && !TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
					mRequestbuilder.header(entry.getKey(), entry.getValue());
				}
			}
		}

		// 设置数据格式
		if (requestMode == JHHttpClient.DATAFORMAT.JSON) {
			contentType = MediaType.parse("application/json; charset=utf-8");
		} else if (requestMode == JHHttpClient.DATAFORMAT.IO) {
			// The data is posted as it is, so it is labelled a byte stream: no part of it is framed
			// by a multipart boundary.
			contentType = MediaType.parse("application/octet-stream");
		}else if (requestMode == JHHttpClient.DATAFORMAT.WWW) {
			contentType = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
		}

		// When the map has no Accept-Encoding, an empty value is still added, so every request
		// from this builder carries the header.
		if (header != null && header.get("Accept-Encoding") != null) {
			mRequestbuilder.addHeader("Accept-Encoding", header.get("Accept-Encoding"));
		} else {
			mRequestbuilder.addHeader("Accept-Encoding", "");
		}
	}

	/**
	 * 获取返回数据的 Header
	 *
	 * @deprecated
	 */
	@Deprecated
	public org.apache.http.Header[] getResponseHeader(Response response, String headerKey) {
		// Returns one JHHeader per value of headerKey, in response order, each holding only the
		// value. For example, two Set-Cookie values give an array of two. A null response or a key
		// with no values returns null, never an empty array.
		if (response != null) {
			List<String> contentEncoding_list = response.headers(headerKey);
			if (contentEncoding_list != null && contentEncoding_list.size() != 0) {
				int i;
				JHHeader[] headers = new JHHeader[contentEncoding_list.size()];
				for (i = 0; i < contentEncoding_list.size(); i++) {
					headers[i] = new JHHeader();
					headers[i].setValue(contentEncoding_list.get(i));

				}

				String[] headerValues = new String[contentEncoding_list.size()];
				contentEncoding_list.toArray(headerValues);

				return headers;
			}
		}
		return null;
	}

	public void sethttpParameters(BasicHttpParams mHttpparams) {
		// A null set gives 60-second timeouts. Otherwise values are read in milliseconds with 60 *
		// 1000 = 60000 as the default, so a set holding only CONNECTION_TIMEOUT 15000 gives a 15 s
		// connect timeout and 60 s read and write timeouts.
		if (mHttpparams == null) {
			mOkHttpBuilder.connectTimeout(60, TimeUnit.SECONDS);
			mOkHttpBuilder.readTimeout(60, TimeUnit.SECONDS);
			mOkHttpBuilder.writeTimeout(60, TimeUnit.SECONDS);
		} else {
			mOkHttpBuilder.connectTimeout(mHttpparams.getIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 60 * 1000), TimeUnit.MILLISECONDS);
			mOkHttpBuilder.readTimeout(mHttpparams.getIntParameter(CoreConnectionPNames.SO_TIMEOUT, 60 * 1000), TimeUnit.MILLISECONDS);
			// The write timeout also reads SO_TIMEOUT, so read and write always match here.
			mOkHttpBuilder.writeTimeout(mHttpparams.getIntParameter(CoreConnectionPNames.SO_TIMEOUT, 60 * 1000), TimeUnit.MILLISECONDS);
		}
	}

	public Response getContent(String urlStr) throws IOException {
		// Needs setHeaders first. url() replaces the URL of any earlier request built on the same
		// builder.
		Request request = mRequestbuilder.url(urlStr).build();

		// Each call gets a fresh client, but it shares the manager's pool, so connections are
		// reused across calls and instances.
		OkHttpClient client = mOkHttpBuilder.build();

		// execute() blocks until the response headers arrive, and the caller then owns the
		// Response and must close it.
		Response response = client.newCall(request).execute();

		return response;
	}

	public Response postContent(String urlStr, String formData, String contentType) throws IOException {
		// Delegates with isDelete false, so the request goes out as a POST.
		return postContent(urlStr, formData, contentType, false);
	}

	public Response postContent(String urlStr, String formData, String contentType, boolean isDelete) throws IOException {
		// The body's media type is the one setHeaders chose. formData is encoded as UTF-8 unless
		// that type names another charset.
		RequestBody body = RequestBody.create(this.contentType, formData);
		// When isDelete is true, the same body is sent with DELETE instead of POST.
		Request request = isDelete ? mRequestbuilder.url(urlStr).delete(body).build() : mRequestbuilder.url(urlStr).post(body).build();

		OkHttpClient client = mOkHttpBuilder.build();
		Response response = client.newCall(request).execute();

		return response;
	}

	public Response postContentUpload(String urlStr, File uploadFile) throws IOException {
		// The file's bytes are the whole body, so it is labelled a byte stream whatever format
		// setHeaders was given.
		RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), uploadFile);

		// The file is streamed when the call writes the body, so it must still exist and be
		// readable during execute().
		Request request = mRequestbuilder.url(urlStr).post(body).build();

		OkHttpClient client = mOkHttpBuilder.build();
		Response response = client.newCall(request).execute();

		return response;
	}

	/**
	 * Process-wide state loaded on first use. Every instance's dispatcher wraps the same executor
	 * and shares the same pool.
	 */
	private static class JHOkHttpClientManager {

		private static Cache cache = new Cache(getDiskCacheDir(), maxSize);
		private static ConnectionPool connectionPool = new ConnectionPool();
		// Same as the executor in OkHttp's Dispatcher class.
		private static ThreadPoolExecutor executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
				60L, TimeUnit.SECONDS,
				new SynchronousQueue<Runnable>(),
				Util.threadFactory("OkHttp Dispatcher", false));

		/**
		 * 获取自定义缓存路径
		 */
		private static File getDiskCacheDir() {
			// Uses the external app cache when external storage is mounted or not removable, and
			// the internal cache otherwise. The result is the cache path, then the package name,
			// then okHttpCache.
			Context context = AppSystem.getInstance().getContext();
			String cachePath;
			if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
					|| !Environment.isExternalStorageRemovable()) {
				cachePath = context.getExternalCacheDir().getPath();
			} else {
				cachePath = context.getCacheDir().getPath();
			}
			String name = "okHttpCache";
			name = AppSystem.getInstance().getPackageName() + File.separator + name;
			return new File(cachePath + File.separator + name);
		}
	}


}
