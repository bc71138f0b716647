package com.jh.comupload.interfaceimpl;

import com.jh.comuploadinterface.dto.UploadFileInfo;

/** A record's delete and state (pause, go on, retry) buttons. */
public interface IUploadListListener {
    void onDelete(UploadFileInfo mUploadFileInfo, int position);

    void onStateClick(UploadFileInfo mUploadFileInfo, int position, int status);
}
