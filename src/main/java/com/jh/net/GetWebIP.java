package com.jh.net;

/**
 * The service that the login screens are handed (LoginActivity.setGetIPservice) to learn the
 * device's address on the web; the app sets none, and the screens call nothing on it.
 */
public interface GetWebIP {
}
