package com.jh.jhwebview.oabusiness.picsaveforh5;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "jhOrganizationToIM" call: chatting with a member of the organisation. */
public class OrganizationToIMControl extends AbsentComponentControl {
}
