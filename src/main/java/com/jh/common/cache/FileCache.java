package com.jh.common.cache;

import android.content.Context;

import com.jh.common.app.application.AppSystem;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件缓存: 应用缓存目录下每类文件一个子目录; 网址映射为它的 MD5 加原扩展名, 普通文件名原样使用.
 */
public class FileCache {

    public enum FileEnum {
        IMAGE("image"), TEMP("temp"), OTHER("other");

        private final String dir;

        FileEnum(String dir) {
            this.dir = dir;
        }
    }

    /**
     * Created lazily by getInstance. The public constructor makes separate objects over the same
     * root.
     */
    private static FileCache instance;
    private final File root;

    public FileCache() {
        this(AppSystem.getInstance().getContext());
    }

    private FileCache(Context context) {
        // The external cache directory can be null when external storage is unavailable; the
        // internal cache is used then.
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        root = new File(base, "filecache");
    }

    public static synchronized FileCache getInstance(Context context) {
        if (instance == null) {
            instance = new FileCache(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 该文件在缓存中的绝对路径(目录已建好)
     */
    public String getLocalFileAbsoluteName(String name, FileEnum type) {
        File dir = new File(root, type.dir);
        // Run on every call. Its result is not checked, so a failure only shows when the file is
        // written.
        dir.mkdirs();
        return new File(dir, localName(name)).getAbsolutePath();
    }

    /**
     * 其他文件(如安装包)的路径
     */
    public String createOtherFile(String name) {
        return getLocalFileAbsoluteName(name, FileEnum.OTHER);
    }

    /**
     * 缓存占用的字节数
     */
    public long getFileCacheSize() {
        return sizeOf(root);
    }

    static String localName(String name) {
        if (name == null) {
            name = "";
        }
        if (!name.contains("/") && !name.contains(":") && !name.contains("?")) {
            return name;
        }
        String path = name;
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        String ext = "";
        int dot = path.lastIndexOf('.');
        // The extension is kept only when the dot follows the last slash and is at most 5
        // characters long including the dot. ".jpeg" is kept; ".config" is dropped.
        if (dot > path.lastIndexOf('/') && path.length() - dot <= 5) {
            ext = path.substring(dot);
        }
        // The hash covers the query too, so the same path with different queries maps to different
        // files.
        return md5(name) + ext;
    }

    private static String md5(String s) {
        try {
            // Uses the default charset, unlike Md5Util. "%032x" restores leading zeros so the
            // result is always 32 digits.
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes());
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // The fallback value can be negative, e.g. "-123".
            return String.valueOf(s.hashCode());
        }
    }

    /**
     * A missing root is neither a file nor listable, so it gives 0.
     */
    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
