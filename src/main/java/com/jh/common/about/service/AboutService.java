package com.jh.common.about.service;

/**
 * The about page's service. The update check view creates one; it holds no state, since the
 * check itself runs in ClickUpdateTask.
 */
public class AboutService {
}
