/*
 * Wraps OkHttp for synchronous requests with BASIC logging. The constructor builds a client
 * builder wired to a shared executor, connection pool and logging interceptor. setHeaders prepares
 * a request builder with headers, a 5-second max-age Cache-Control and the body media type. The
 * request methods build a client from the builder and execute on the calling thread. The client
 * builder is static, so each new instance replaces the one that all instances use. Timeouts set
 * through any instance then apply to every instance until the next construction. setHeaders must
 * precede the request methods, and postContent picks POST, PUT, DELETE or PATCH from a
 * RequestType.
 */
package com.jh.network.netconent;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.jh.net.bean.JHHeader;
import com.jh.system.application.AppSystem;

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
import okhttp3.logging.HttpLoggingInterceptor;

import org.apache.http.Header;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;

/** OKHttp的封装类
 */
public class JHOkHttpClient {
	/**
	 * Becomes max-age in each request's Cache-Control header, asking for a response no older than
	 * 5 seconds.
	 */
	private static final int cache_maxAge_inseconds = 5; // 设置缓存过期时间 ，秒

	private MediaType contentType;
	/**
	 * 20 * 1024 * 1024 = 20,971,520 bytes, the limit given to the manager's disk cache.
	 */
	private static final long maxSize = 20 * 1024 * 1024; // 20 MiB

	/**
	 * Static and shared by every instance. Each constructor replaces it, discarding timeouts set
	 * through earlier instances.
	 */
	private static OkHttpClient.Builder mOkHttpBuilder;

	/**
	 * Per instance, created by setHeaders and reused by each request method. Headers therefore
	 * persist across requests until setHeaders runs again.
	 */
	private Request.Builder mRequestbuilder;

	public JHOkHttpClient() {
		mOkHttpBuilder = new OkHttpClient.Builder();
		// The first access loads the manager and runs its static initialisers, including the cache
		// directory lookup. That lookup needs AppSystem to hold a context.
		mOkHttpBuilder.dispatcher(new Dispatcher(JHOkHttpClientManager.executorService));
		mOkHttpBuilder.connectionPool(JHOkHttpClientManager.connectionPool);
		// Added as an application interceptor, so each call is logged once, however many redirects
		// or retries it follows.
		mOkHttpBuilder.addInterceptor(getLoggingInterceptor());
		mOkHttpBuilder.retryOnConnectionFailure(false);
	}

	private HttpLoggingInterceptor getLoggingInterceptor() {
		HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
		// BASIC logs the request line and the response status, size and timing, without headers or
		// bodies.
		logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
		return logging;
	}

	/**
	 * @desc 获取 OkHttpClient
	 */
	public OkHttpClient getClient() {
		// Sets 60 seconds on the shared builder, overriding sethttpParameters for all later
		// requests from any instance.
		mOkHttpBuilder.connectTimeout(60, TimeUnit.SECONDS);
		mOkHttpBuilder.readTimeout(60, TimeUnit.SECONDS);
		mOkHttpBuilder.writeTimeout(60, TimeUnit.SECONDS);

		return mOkHttpBuilder.build();
	}

	/**
	 *
	 * @desc 设置请求头和数据格式
	 *
	 */
	public void setHeaders(HashMap<String, String> header, JHHttpsClient.DATAFORMAT requestMode) {
		mRequestbuilder = new Request.Builder();

		// 设置 Http 缓存策略
		mRequestbuilder.cacheControl(new CacheControl.Builder()
				.maxAge(cache_maxAge_inseconds, TimeUnit.SECONDS)
				.build());

		// 设置请求头信息
		if (header != null) {
			for (Map.Entry<String, String> entry : header.entrySet()) {
				// Only empty or null values are skipped. Keys go to header() unchecked, and
				// header() replaces an earlier value under the same name.
				if (TextUtils.isEmpty(entry.getValue())) {
					continue;
				}
				mRequestbuilder.header(entry.getKey(), entry.getValue());
			}
		}

		// 设置数据格式
		if (requestMode == JHHttpsClient.DATAFORMAT.JSON) {
			contentType = MediaType.parse("application/json; charset=utf-8");
		} else if (requestMode == JHHttpsClient.DATAFORMAT.IO) {
			// The data is posted as it is, so it is labelled a byte stream: no part of it is framed
			// by a multipart boundary.
			contentType = MediaType.parse("application/octet-stream");
		}else if (requestMode == JHHttpsClient.DATAFORMAT.WWW) {
			contentType = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
		}

		// Without an Accept-Encoding entry, an empty value is still added, so the header is always
		// present.
		if (header != null && header.get("Accept-Encoding") != null) {
			mRequestbuilder.addHeader("Accept-Encoding", header.get("Accept-Encoding"));
		} else {
			mRequestbuilder.addHeader("Accept-Encoding", "");
		}
	}

	/**
	 *
	 * @desc 获取返回数据的 Header
	 *
	 * @deprecated
	 */
	@Deprecated
	public org.apache.http.Header[] getResponseHeader(Response response, String headerKey) {
		// Returns one JHHeader per value of headerKey, holding only the value. For example, three
		// values give an array of three. A null response or no values gives null.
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
		// A null set gives 60-second timeouts. Otherwise the milliseconds default to 60000, so a
		// SO_TIMEOUT of 30000 alone gives a 60 s connect timeout and 30 s read and write timeouts.
		if (mHttpparams == null) {
			mOkHttpBuilder.connectTimeout(60, TimeUnit.SECONDS);
			mOkHttpBuilder.readTimeout(60, TimeUnit.SECONDS);
			mOkHttpBuilder.writeTimeout(60, TimeUnit.SECONDS);
		} else {
			mOkHttpBuilder.connectTimeout(mHttpparams.getIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 60 * 1000), TimeUnit.MILLISECONDS);
			mOkHttpBuilder.readTimeout(mHttpparams.getIntParameter(CoreConnectionPNames.SO_TIMEOUT, 60 * 1000), TimeUnit.MILLISECONDS);
			mOkHttpBuilder.writeTimeout(mHttpparams.getIntParameter(CoreConnectionPNames.SO_TIMEOUT, 60 * 1000), TimeUnit.MILLISECONDS);
		}
	}

	/**
	 * @desc get方法
	 */
	public Response getContent(String urlStr) throws IOException {
		// Needs setHeaders first, and url() replaces the URL of any earlier request on this
		// builder.
		Request request = mRequestbuilder.url(urlStr).build();

		OkHttpClient client = mOkHttpBuilder.build();

		// Blocks until response headers arrive. The caller owns the Response and must close it.
		Response response = client.newCall(request).execute();

		return response;
	}

	public Response postContent(String urlStr, String formData, String contentType) throws IOException {
		// Delegates with RequestType.POST.
		return postContent(urlStr,formData,contentType,RequestType.POST);
	}

	/**
	 * @desc post方法
	 */
	public Response postContent(String urlStr, String formData, String contentType, RequestType requestType) throws IOException {
		// The media type is the one setHeaders chose, and formData is encoded as UTF-8 unless that
		// type names another charset.
		RequestBody body = RequestBody.create(this.contentType, formData);
		Request request;
		// PATCH is the fallback branch, so a null requestType is also sent as PATCH.
		if(RequestType.POST == requestType) {
			 request = mRequestbuilder.url(urlStr).post(body).build();
		} else if(RequestType.PUT == requestType) {
			 request = mRequestbuilder.url(urlStr).put(body).build();
        } else if (RequestType.DELETE == requestType) {
			 request = mRequestbuilder.url(urlStr).delete(body).build();
		} else {
			 request = mRequestbuilder.url(urlStr).patch(body).build();
		}

		OkHttpClient client = mOkHttpBuilder.build();
		Response response = client.newCall(request).execute();

		return response;
	}

	/**
	 * @desc 上传方法
	 */
	public Response postContentUpload(String urlStr, File uploadFile) throws IOException {
		// The file's bytes are the whole body, so it is labelled a byte stream whatever format
		// setHeaders was given.
		RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), uploadFile);
		// The file is streamed while the call writes the body, so it must stay readable during
		// execute().
		Request request = mRequestbuilder.url(urlStr).post(body).build();

		OkHttpClient client = mOkHttpBuilder.build();
		Response response = client.newCall(request).execute();

		return response;
	}

	/**
	 * Loaded once per process; every instance's dispatcher wraps the same executor, and every
	 * client shares the same pool.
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
		 * @desc 获取自定义缓存路径
		 */
		private static File getDiskCacheDir() {
			Context context = AppSystem.getInstance().getContext();
			String cachePath;
			if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
					|| !Environment.isExternalStorageRemovable()) {
				// Uses external app cache when storage is mounted or not removable, else internal
				// cache, then appends the package name and okHttpCache.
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
