package com.jh.startpage.openInterface;

import com.jh.startpage.activity.InitAcitivity$;

/** The screen that starts the app, for whoever has to begin it anew. */
public class OpenInterface {
    private static final OpenInterface instance = new OpenInterface();

    public static OpenInterface getInstance() {
        return instance;
    }

    public Class<?> getStartActivity() {
        return InitAcitivity$.class;
    }
}
