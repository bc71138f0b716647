package com.jh.templateinterface.event;

/** The people of a group were chosen: the open page is told (setSelectCCPFunction). */
public class OnSelectUserGroupEvent {
}
