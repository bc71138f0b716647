package com.pelmedor.filemanagernewinterface.interfaces;

import android.content.Context;

/** Opens the file manager component to choose up to maxNumber files of at most maxSize each. */
public interface IStartActivityForFileM {
    /**
     * maxNumber caps how many files are chosen; maxSize caps each file's size.
     */
    void startActivityForFileM(Context context, int maxNumber, long maxSize);
}
