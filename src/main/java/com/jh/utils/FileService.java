package com.jh.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 把日志追加到应用文件目录下的文本文件中
 */
public class FileService {
    static final String LOG_FILE = "jhlog.txt";
    static final String SOCKET_INFOS_FILE = "socketinfos.txt";
    private final File dir;

    public FileService(Context context) {
        dir = context.getFilesDir();
    }

    public void saveToSD(String content) throws IOException {
        append(LOG_FILE, content);
    }

    public void saveSocketInfosToSD(String content) throws IOException {
        append(SOCKET_INFOS_FILE, content);
    }

    public void deleteSochetInfosFile() {
        new File(dir, SOCKET_INFOS_FILE).delete();
    }

    private void append(String name, String content) throws IOException {
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name), true)) {
            out.write(content.getBytes("UTF-8"));
        }
    }
}
