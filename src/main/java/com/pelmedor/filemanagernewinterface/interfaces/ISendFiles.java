package com.pelmedor.filemanagernewinterface.interfaces;

import com.pelmedor.filemanagernewinterface.dto.FileInfos;

import java.util.List;

/** Gets the files that the user chose in the file manager. */
public interface ISendFiles {
    /**
     * list holds the chosen files, one FileInfos each.
     */
    void send(List<FileInfos> list);
}
