package com.jh.startpage.openInterface;

import android.content.Context;
import android.content.Intent;

import com.jh.common.app.application.AppSystem;

/** The screen that starts the app (its launcher in the manifest), for whoever has to begin it anew. */
public class OpenInterface {
    private static final OpenInterface instance = new OpenInterface();

    public static OpenInterface getInstance() {
        return instance;
    }

    /**
     * Looked up anew on every call from the package's launch intent.
     */
    public Class<?> getStartActivity() {
        Context context = AppSystem.getInstance().getContext();
        // This is null when the package declares no launcher activity, and then the next line
        // throws a NullPointerException.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        try {
            return Class.forName(launcher.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A launcher class that cannot be loaded becomes an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
