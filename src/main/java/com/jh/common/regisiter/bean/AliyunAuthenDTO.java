package com.jh.common.regisiter.bean;

/** The result of the slide check that a page ran before a login or registration, as the page sends it. */
public class AliyunAuthenDTO {
}
