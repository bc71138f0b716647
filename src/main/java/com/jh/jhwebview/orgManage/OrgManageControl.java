package com.jh.jhwebview.orgManage;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "chooseorgFunction" call: choosing an organisation. */
public class OrgManageControl extends AbsentComponentControl {
}
