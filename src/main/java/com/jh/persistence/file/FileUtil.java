package com.jh.persistence.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** File operations of the persistence layer. */
public class FileUtil {

    /** Copies from to to (making to's folder): 1 when copied, 0 when not. */
    public static int copyFile(String from, String to) {
        // A missing source, or one that is a folder, gives 0 before any folder or file is created.
        if (from == null || to == null || !new File(from).isFile()) {
            return 0;
        }
        File target = new File(to);
        if (target.getParentFile() != null) {
            // The mkdirs result is not checked; if the folder cannot be made, opening the target
            // throws and 0 is returned.
            target.getParentFile().mkdirs();
        }
        // An existing target is truncated and overwritten; both streams close even when copying
        // fails.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return 1;
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the target may already hold part of the data.
            return 0;
        }
    }
}
