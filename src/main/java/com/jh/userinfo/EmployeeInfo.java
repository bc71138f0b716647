package com.jh.userinfo;

/**
 * The user's organisation, as the organisation service answers (GetEmployeeInfoForPC); the app
 * keeps it whole in UserInfoController.
 */
public class EmployeeInfo {
}
