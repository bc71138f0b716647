package com.jh.common.upload;

import com.jh.common.app.application.AddressConfig;

/** Uploads a file to the app's file server (through UploadMultipartService) and gives back its address. */
public class UpLoadService {
    private static final UpLoadService instance = new UpLoadService();

    public static UpLoadService getInstance() {
        return instance;
    }

    /**
     * Both addresses are read from AddressConfig on each call, so a changed address takes effect
     * on the next upload. The second address is the GetFile prefix.
     */
    public void executeUploadTask(String filePath, String fileName, UploadListener listener) {
        UploadMultipartService.getInstance().executeUploadTask(
                AddressConfig.getInstance().getUpFileServerAddress() + "Pelmedor.JAP.BaseApp.FileServer.UI/FileManage/UploadFile",
                AddressConfig.getInstance().getDownLoadAddress() + "Pelmedor.JAP.BaseApp.FileServer.UI/FileManage/GetFile?fileURL=",
                filePath, fileName, listener);
    }
}
