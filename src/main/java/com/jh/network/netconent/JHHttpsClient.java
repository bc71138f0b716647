package com.jh.network.netconent;

import com.jh.network.exception.JHException;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Response;

import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;

/**
 * Sends a request body to a URL with the given method through JHOkHttpClient and gives back the
 * answer's text. A failed connection is tried again up to the retry count. The status of each
 * answer goes to the HttpCodeImpl; an answer other than 2xx fails with a JHException, but a 401
 * does so only when throw401 is set (else its text is given back like any answer).
 */
public class JHHttpsClient {
    public enum DATAFORMAT {
        JSON, IO, WWW
    }

    private final HashMap<String, String> headers = new HashMap<String, String>();
    private DATAFORMAT dataFormat = DATAFORMAT.JSON;
    private int connectTimeout = 60 * 1000;
    private int readTimeout = 60 * 1000;
    /**
     * Counts attempts, not extra tries, unlike JHHttpClient: 1 means a single attempt.
     */
    private int retryTimes = 1;
    private boolean throw401;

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

    /** How many times a request is made at most when the connection fails. */
    public void setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
    }

    public void setThrow401(boolean throw401) {
        this.throw401 = throw401;
    }

    public String request(String url, String data, RequestType requestType, HttpCodeImpl codeListener)
            throws JHException {
        IOException last = null;
        // Math.max keeps at least one attempt: 3 gives three tries, while 0 or below gives one.
        for (int i = 0; i < Math.max(retryTimes, 1); i++) {
            JHOkHttpClient client = new JHOkHttpClient();
            client.setHeaders(headers, dataFormat);
            BasicHttpParams params = new BasicHttpParams();
            params.setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connectTimeout);
            params.setIntParameter(CoreConnectionPNames.SO_TIMEOUT, readTimeout);
            client.sethttpParameters(params);
            Response response = null;
            try {
                // A null requestType makes a GET, and data is not sent.
                response = requestType == null ? client.getContent(url)
                        : client.postContent(url, data, null, requestType);
                if (codeListener != null) {
                    // The listener hears the status before any check, so it also sees the answers
                    // that fail below.
                    codeListener.setHttpCode(response.code());
                }
                String body = response.body().string();
                // Every non-2xx status fails except 401, which passes unless throw401 is set; its
                // body is then returned like a success.
                if (!response.isSuccessful() && (response.code() != 401 || throw401)) {
                    throw new JHException("HTTP " + response.code());
                }
                // The response is closed in finally after the body has been read.
                return body;
            } catch (IOException e) {
                last = e;
            } finally {
                if (response != null) {
                    response.close();
                }
            }
        }
        // Reached only after every attempt threw an IOException; the last one's message is used.
        throw new JHException(last == null ? "" : last.getMessage());
    }
}
