/*
 * Declares an empty class; instances carry no data beyond their type.
 */
package com.jh.liveinterface.dto;

public class RefreshAIReform {
}
