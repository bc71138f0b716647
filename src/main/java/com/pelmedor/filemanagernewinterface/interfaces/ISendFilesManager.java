package com.pelmedor.filemanagernewinterface.interfaces;

/** The file manager component: whom to hand the chosen files. */
public interface ISendFilesManager {
    /**
     * Registers listener to be given the files the user chooses.
     */
    void addListener(ISendFiles listener);
}
