package com.jh.placertemplateinterface.Interface;

/**
 * A screen that shows what the user's type and roles allow.
 */
public interface IUserTypeAndRole {
}
