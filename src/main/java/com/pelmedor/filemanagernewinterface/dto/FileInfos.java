package com.pelmedor.filemanagernewinterface.dto;

/** A file that the file manager hands over: its name, path and size in bytes. */
public class FileInfos {
    public String fileName;
    public String filePath;
    /**
     * The fields are public and unchecked; fileSize is 0 until set.
     */
    public long fileSize;
}
