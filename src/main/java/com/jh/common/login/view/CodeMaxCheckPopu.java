package com.jh.common.login.view;

import android.widget.PopupWindow;

/**
 * The pop-up form of the image-code check; the code screen keeps a field of this type but shows
 * the check through CodeMaxCheckView.
 */
public class CodeMaxCheckPopu extends PopupWindow {
}
