package com.jh.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/** Addresses of the app's files as other apps (the camera) may open them. */
public class TextUtil {
    /** A file: address as a content: address of the app's file provider; others as they are. */
    public static Uri getUriForUri(Context context, Uri uri) {
        if (!"file".equals(uri.getScheme())) {
            return uri;
        }
        // The authority must match the provider in the manifest: the package name plus
        // ".fileprovider". A file outside the provider's paths throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(uri.getPath()));
    }
}
