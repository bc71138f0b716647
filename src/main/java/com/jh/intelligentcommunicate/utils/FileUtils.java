package com.jh.intelligentcommunicate.utils;

import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtils {


    /**
     * 获取文件路径
     *
     * @param fileName
     * @return
     */
    public static String getReleaseUrl(String fileName, String reserve) {
        // The base directory is external storage when it is mounted, otherwise the download cache
        // directory. The "/jhAttach/" folder is created under it if absent.
        String originUrl = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            originUrl += Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            originUrl += Environment.getDownloadCacheDirectory().getAbsolutePath();
        }
        originUrl += "/jhAttach/";
        File file = new File(originUrl);
        if (!file.exists()) {
            file.mkdir();
        }
        // Keeps fileName from its last "-" onward, dash included, then appends "-" and reserve.
        // For example, "a-b.png" with "1" gives ".../jhAttach/-b.png-1". With no "-" in fileName,
        // the whole fileName is kept.
        originUrl += fileName.substring(Math.max(0, fileName.lastIndexOf("-"))) + "-" + reserve;
        return originUrl;
    }

    /**
     * Thresholds are strict, so exactly 1024 prints "1024.00B", while 1536 prints "1.50KB" and
     * 2621440 prints "2.50MB".
     */
    public static String getFileSize(float byteCount) {
        DecimalFormat df2 = new DecimalFormat("0.00");//格式化小数，不足的补0
        String filesize = "";
        if (byteCount > 1048576) {
            float temp = byteCount / 1048576;
            filesize = df2.format(temp) + "MB";
        } else if (byteCount > 1024) {
            float temp = byteCount / 1024;
            filesize = df2.format(temp) + "KB";
        } else {
            filesize = df2.format(byteCount) + "B";
        }
        return filesize;
    }
}
