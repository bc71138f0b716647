/*
 * HTTP methods that postContent can send a body with.
 */
package com.jh.network.netconent;

/** 请求的类型
 *
 */

public enum RequestType {
    POST,
    PUT,
    DELETE,
    PATCH
}
