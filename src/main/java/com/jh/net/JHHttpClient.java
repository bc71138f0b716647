package com.jh.net;

import com.jh.exception.JHException;
import com.jh.net.bean.UploadErrForReq;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;

/**
 * Posts a request body to a URL and gives back the answer's text, through JHOkHttpClient. A
 * failed connection is tried again up to the retry count; an answer other than 2xx fails with a
 * JHException, a failed connection with a JHIOException. A 401 is handed to the session handler
 * first; each failure is reported to the error reporter (setErrForReq) when there is one.
 */
public class JHHttpClient {
    public enum DATAFORMAT {
        JSON, IO, WWW
    }

    /** Told when a server answers that the session is no longer valid. */
    public interface SessionInvalideHandler {
        void process();

        void handleRequest(String yzjSession, int returnCode);
    }

    /**
     * Static, so one handler and one reporter serve every instance.
     */
    private static SessionInvalideHandler sessionHandler;
    private static IUpLoadErrForReq errForReq;
    private final HashMap<String, String> headers = new HashMap<String, String>();
    private DATAFORMAT dataFormat = DATAFORMAT.JSON;
    /**
     * Milliseconds, as the Apache connection parameters expect: 60 * 1000 is 60 seconds.
     */
    private int connectTimeout = 60 * 1000;
    private int readTimeout = 60 * 1000;
    /**
     * Retries come on top of the first try: 0 gives one attempt, 2 gives three.
     */
    private int retryTimes = 0;
    private int responseCode;

    public static void setSessionHandler(SessionInvalideHandler handler) {
        sessionHandler = handler;
    }

    public static void setErrForReq(IUpLoadErrForReq reporter) {
        errForReq = reporter;
    }

    /**
     * Merges into the headers already set; a key given again overwrites the old value.
     */
    public void setHeaders(Map<String, String> headers) {
        this.headers.putAll(headers);
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void setDataFormat(DATAFORMAT dataFormat) {
        this.dataFormat = dataFormat;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
    }

    public String request(String url, String data) throws JHException {
        IOException last = null;
        // Runs retryTimes + 1 times; a negative count runs it not at all.
        for (int i = 0; i <= retryTimes; i++) {
            // A fresh client for each attempt, built from the current headers, format and
            // timeouts.
            JHOkHttpClient client = new JHOkHttpClient();
            client.setHeaders(headers, dataFormat);
            BasicHttpParams params = new BasicHttpParams();
            params.setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connectTimeout);
            params.setIntParameter(CoreConnectionPNames.SO_TIMEOUT, readTimeout);
            client.sethttpParameters(params);
            Response response = null;
            try {
                // Null data makes a GET; any other data, even "", is posted.
                response = data == null ? client.getContent(url) : client.postContent(url, data, null);
                // Kept per answer, so after retries it holds the status of the last answer that
                // came.
                responseCode = response.code();
                // The body is read before the checks below, since the response is closed in
                // finally.
                String body = response.body().string();
                // The handler is only told; a 401 still fails below, because it is not a 2xx
                // answer.
                if (response.code() == 401 && sessionHandler != null) {
                    sessionHandler.handleRequest(response.header("yzjSession"), response.code());
                }
                if (!response.isSuccessful()) {
                    if (errForReq != null) {
                        errForReq.upLoadErr(new UploadErrForReq(url, response.code() + ": " + body));
                    }
                    throw new JHException("HTTP " + response.code() + ": " + body);
                }
                return body;
            } catch (IOException e) {
                last = e;
            } finally {
                if (response != null) {
                    // Runs on every path, the success return and the throw included.
                    response.close();
                }
            }
        }
        // Reached only when no attempt returned; last is null when the loop never ran.
        if (errForReq != null) {
            errForReq.upLoadErrForTA(new UploadErrForReq(url, String.valueOf(last)), last);
        }
        throw new JHIOException(last);
    }

    /** The HTTP status of the last answer, 0 before one came. */
    public int getResponseCode() {
        return responseCode;
    }

    /**
     * Reads to the end in 4096-byte chunks; the stream is closed only after a full read.
     */
    public static byte[] readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
