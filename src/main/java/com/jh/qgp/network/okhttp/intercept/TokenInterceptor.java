/*
 * Retries an OkHttp request once after a 401 response while a user is logged in. It refreshes the
 * token synchronously through two POST calls and stores the results in shared preferences. It then
 * replays the original request with the JH-Token header replaced. The refresh first tries to renew
 * the refresh token, then fetches a new access token using whichever refresh token it holds. If no
 * token comes back, the original 401 response is passed back unchanged.
 */
package com.jh.qgp.network.okhttp.intercept;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.jh.app.util.BaseToast;
import com.jh.common.login.ILoginService;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.qgp.dto.RefreshTokenResponse;
import com.jh.qgp.net.Conf;
import com.jh.qgp.network.helper.NetWorkPostHelper;
import com.jh.system.application.AppSystem;
import com.jh.util.GsonUtil;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {

	private static final String TAG = "TokenInterceptor";

	@Override public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();
		// The request is always sent first, and the refresh runs only when this first response is
		// a 401.
		Response response = chain.proceed(request);
		Log.d(TAG, "response.code=" + response.code());
		// 判断token是否过期
        if (isTokenExpired(response) && ILoginService.getIntance().isUserLogin()) {
			// 同步请求方式，获取最新的Token
        	String newToken = getNewToken(request.tag());
			// 使用新的Token，创建新的请求
			if (!TextUtils.isEmpty(newToken)) {
				// Copies every header in order and swaps only the JH-Token value, so a request
				// that lacks that header is replayed without a token.
				Headers headers = request.headers();
				Headers.Builder builder = new Headers.Builder();
				int size = headers.size();
				for (int i=0;i<size;i++) {
					String headerName = headers.name(i);
					String headerValue = headers.get(headerName);
					if ("JH-Token".equals(headerName)) {
						builder.add(headerName, newToken);
					} else {
						builder.add(headerName, headerValue);
					}
				}
				Request newRequest = chain.request().newBuilder()
						.headers(builder.build())
						.build();
				// Closes the 401 body before the second proceed so its connection can be released.
				// The replayed response is returned without another expiry check.
				response.body().close();
				// 重新请求
				return chain.proceed(newRequest);
			}
        }

		return response;
	}

	private boolean isTokenExpired(Response response) {
		return response.code() == 401;
	}

	/**
	 * 同步请求方式，获取最新的Token
	 */
	private synchronized String getNewToken(Object tag) throws IOException {
        // Being synchronized, concurrent 401s on this interceptor refresh one at a time, but each
        // caller still sends its own refresh calls.
        ArrayMap arrayMap = new ArrayMap();
		arrayMap.put("UserId", ILoginService.getIntance().getLoginUserId());
		String refreshToken = SharedPreferencesUtil.getInstance().getSharedData("token_info_file", "refresh_token");
		// 本地没有refresh_token时从token信息中解析
		if (TextUtils.isEmpty(refreshToken)) {
			try {
				// Falls back to the second '@@'-separated field of the stored token message. Any
				// exception, such as a missing field, leaves refreshToken as it was read.
				refreshToken = SharedPreferencesUtil.getInstance().getTokeMsg().split("@@")[1];
			} catch (Exception e) {}
		}
		arrayMap.put("RefreshToken", refreshToken);

			// The original request's tag is passed on to the refresh calls. If the renewal fails
			// or is rejected, it is ignored and the old refresh token is still sent below.
			Response response = NetWorkPostHelper.getInstance().postJsonObject(Conf.getNewRefreshTokenUrl(), arrayMap).tag(tag).execute();
			if (response != null && response.isSuccessful()) {
				String result = response.body().string();
				if (!TextUtils.isEmpty(result)) {
					RefreshTokenResponse dto = GsonUtil.parseMessage(result, RefreshTokenResponse.class);
					if (dto.isIsSuccess() && !TextUtils.isEmpty(dto.getRefreshToken())) {
						SharedPreferencesUtil.getInstance().saveSharedData("token_info_file", "refresh_token", dto.getRefreshToken());
						SharedPreferencesUtil.getInstance().saveSharedData("token_info_file", "refresh_token_epire_time", String.valueOf(dto.getRefresheEpireTime().getTime()));
						// Replaces the map entry so the token call below sends the renewed refresh
						// token.
						arrayMap.put("RefreshToken", dto.getRefreshToken());
					}
				}
			}

		Response tokenResponse = NetWorkPostHelper.getInstance().postJsonObject(Conf.getTokenUrl(), arrayMap).tag(tag).execute();
		if (tokenResponse != null && tokenResponse.isSuccessful()) {
			String result = tokenResponse.body().string();
			if (!TextUtils.isEmpty(result)) {
				RefreshTokenResponse refreshTokenResponse = GsonUtil.parseMessage(result, RefreshTokenResponse.class);
				if (refreshTokenResponse.isIsSuccess()) {
					if (!TextUtils.isEmpty(refreshTokenResponse.getToken())) {
						SharedPreferencesUtil.getInstance().saveSharedData("token_info_file", "token", refreshTokenResponse.getToken());
						SharedPreferencesUtil.getInstance().saveSharedData("token_info_file", "token_epire_time", String.valueOf(refreshTokenResponse.getTokenExpireTime().getTime()));
						return refreshTokenResponse.getToken();
					}
				} else {
					// A rejected refresh posts the toast to the main looper, because intercept may
					// run off the main thread; the method then returns empty.
					new Handler(Looper.getMainLooper()).post(new Runnable() {

						@Override
						public void run() {
							BaseToast.getInstance(AppSystem.getInstance().getContext(), "登录Token信息已经失效，请重新登录").show();
						}
					});
				}
			}
		}

		// An empty string makes intercept return the original 401 response.
		return "";
    }

	private boolean isInvalidTime(String value) {
		if (TextUtils.isEmpty(value)) {
			return true;
		}

		long expireTime = 0l;
		try {
			expireTime = Long.parseLong(value);
		} catch (Exception e) {
			return true;
		}

		// A time counts as invalid once it has passed or lies within the next 60 seconds; for
		// example, an expiry of now+30000 ms gives true and now+120000 ms gives false.
		return System.currentTimeMillis() - expireTime >= 0 || expireTime - System.currentTimeMillis() <= 60*1000l;
	}
	}
