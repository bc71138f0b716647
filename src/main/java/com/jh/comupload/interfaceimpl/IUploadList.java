package com.jh.comupload.interfaceimpl;

/** The upload records list. */
public interface IUploadList {

    /** The list's view: told that the record at pos (or, with -1, the whole list) changed. */
    interface IUploadView {
        void updateView(int pos);
    }
}
