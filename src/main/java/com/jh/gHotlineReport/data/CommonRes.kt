/*
 * Holds a generic response: message, code, detail, a string payload and a success flag.
 */
package com.jh.gHotlineReport.data

data class CommonRes (var Message: String, var Code: String, var Detail: String, var Data: String, var IsSuccess:Boolean)
