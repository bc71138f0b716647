package com.jh.jhwebview.user;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "setGroupAdmini" call: a group's administrators. */
public class UserGroupController extends AbsentComponentControl {
}
