/*
 * Computes MD5 fingerprints of a file, an asset or any input stream and returns them as lowercase
 * hex strings. Each method returns null if reading or hashing fails.
 */
package com.jh.cache;

import com.jh.common.application.PublicApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import org.apache.commons.codec.binary.Hex;

/**
 * 文件工具类
 */
public class FileUtils {
    /**
     * 通过MD5算法获取指纹
     */
    public static String getFingerPrinter(File file) {
        FileInputStream fileInputStream = null;
        try {
            MessageDigest MD5 = MessageDigest.getInstance("MD5");
            fileInputStream = new FileInputStream(file);
            // Hashes the content in 8192-byte chunks, so the whole file is never held in memory.
            byte[] buffer = new byte[8192];
            int length = -1;
            while ((length = fileInputStream.read(buffer)) != -1) {
                MD5.update(buffer, 0, length);
            }
            // A 16-byte MD5 digest becomes a 32-character hex string.
            return new String(Hex.encodeHex(MD5.digest()));
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a missing file, gives null rather than an exception.
            return null;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 通过MD5算法获取Assets指纹
     */
    public static String getAssetsPrinter(String path) {
        InputStream inputStream = null;
        try {
            // The path is relative to the app's assets directory.
            inputStream = PublicApplication.getInstance().getAssets().open(path);
            // The stream does not need to be closed here, because getFingerPrinter closes it.
            return getFingerPrinter(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 通过MD5算法获取指纹
     */
    public static String getFingerPrinter(InputStream inputStream) {
        try {
            MessageDigest MD5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int length = -1;
            while ((length = inputStream.read(buffer)) != -1) {
                MD5.update(buffer, 0, length);
            }
            return new String(Hex.encodeHex(MD5.digest()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closes the caller's stream even on success, so it cannot be read again after this
            // call.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
