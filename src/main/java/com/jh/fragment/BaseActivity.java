package com.jh.fragment;

import com.jh.common.collect.BaseCollectActivity;

/**
 * Base of the login and account screens: a collecting screen (BaseCollectActivity) with its
 * dialogs and background tasks.
 */
public abstract class BaseActivity extends BaseCollectActivity {
}
