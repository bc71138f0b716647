package com.jh.publicintelligentsupersion.utils;

/**
 * The loading dialogs of the shared screens: the same calls as the map's ProgressDialogUtils,
 * which it extends.
 */
public class ProgressDialogUtils extends com.jh.amapcomponent.supermap.utils.ProgressDialogUtils {
}
