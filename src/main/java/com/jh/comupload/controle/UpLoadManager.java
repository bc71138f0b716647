package com.jh.comupload.controle;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.upload.UploadListener;
import com.jh.common.upload.UploadMultipartService;
import com.jh.comupload.interfaceimpl.IUploadList;
import com.jh.comuploadinterface.dto.UploadFileInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 上传记录: the files handed to the upload list, each uploaded to the file server; a record is
 * uploading, paused, done or failed, and the list's view is told of each change.
 */
public class UpLoadManager {
    public static final int STATUS_UPLOADING = 0, STATUS_SUCCESS = 1, STATUS_FAILED = 2, STATUS_PAUSED = 3;
    private static final String FILE_SERVER = "Pelmedor.JAP.BaseApp.FileServer.UI/FileManage/";
    private static UpLoadManager instance;
    /**
     * List order is display order, and addTask may put a record at the head.
     */
    private final List<UploadFileInfo> uploadDatas = new ArrayList<UploadFileInfo>();
    private IUploadList.IUploadView view;

    public static synchronized UpLoadManager getInstance() {
        if (instance == null) {
            instance = new UpLoadManager();
        }
        return instance;
    }

    public void setUpLoadListView(IUploadList.IUploadView view) {
        this.view = view;
    }

    public List<UploadFileInfo> getUploadDatas() {
        return uploadDatas;
    }

    public void addTask(UploadFileInfo info, boolean isAddToHead) {
        if (isAddToHead) {
            uploadDatas.add(0, info);
        } else {
            uploadDatas.add(info);
        }
        // Started before the view is told, so the new row first shows as uploading.
        start(info);
        // -1 tells the view that the whole list changed.
        update(-1);
    }

    public List<UploadFileInfo> getSuccessUpload() {
        List<UploadFileInfo> done = new ArrayList<UploadFileInfo>();
        for (UploadFileInfo info : uploadDatas) {
            if (info.getUploadStatus() == STATUS_SUCCESS) {
                done.add(info);
            }
        }
        return done;
    }

    /** Drops the records of the file with that attachment id. */
    public void deleteFileUpload(String fileId) {
        Iterator<UploadFileInfo> it = uploadDatas.iterator();
        while (it.hasNext()) {
            UploadFileInfo info = it.next();
            // A null fileId matches nothing. Every record with that id is stopped and removed.
            if (fileId != null && fileId.equals(info.getAttachmentId())) {
                UploadMultipartService.getInstance().stopUpload(info.getFileLocalPath());
                it.remove();
            }
        }
        update(-1);
    }

    public void removeTask(UploadFileInfo info) {
        UploadMultipartService.getInstance().stopUpload(info.getFileLocalPath());
        // Once the record is removed, any late callback gets -1 from indexOf and refreshes the
        // whole list.
        uploadDatas.remove(info);
        update(-1);
    }

    /** The record's state button: an upload under way pauses, a paused or failed one starts again. */
    public void onStateChangle(UploadFileInfo info, int status) {
        // status is the state the button showed. A finished record only has its row refreshed.
        if (status == STATUS_UPLOADING) {
            UploadMultipartService.getInstance().stopUpload(info.getFileLocalPath());
            info.setUploadStatus(STATUS_PAUSED);
        } else if (status == STATUS_PAUSED || status == STATUS_FAILED) {
            start(info);
        }
        update(uploadDatas.indexOf(info));
    }

    /**
     * Each start registers a new listener and sets the record to uploading before the task reports
     * anything.
     */
    private void start(final UploadFileInfo info) {
        info.setUploadStatus(STATUS_UPLOADING);
        UploadMultipartService.getInstance().executeUploadTask(
                AddressConfig.getInstance().getUpFileServerAddress() + FILE_SERVER + "UploadFile",
                AddressConfig.getInstance().getDownLoadAddress() + FILE_SERVER + "GetFile?fileURL=",
                info.getFileLocalPath(), info.getFileName(), new UploadListener() {
                    @Override
                    public void success(String localPath, String url) {
                        info.setFileNetUrl(url);
                        info.setUploadStatus(STATUS_SUCCESS);
                        // The position is looked up at callback time, so it stays right after
                        // inserts at the head.
                        update(uploadDatas.indexOf(info));
                    }

                    @Override
                    public void failed(String localPath, Exception e) {
                        info.setUploadStatus(STATUS_FAILED);
                        update(uploadDatas.indexOf(info));
                    }

                    @Override
                    public void setUpAllSize(float allSize) {
                        // No refresh here. The next progress report shows the new size.
                        info.setFileSize(allSize);
                    }

                    @Override
                    public void setUploadedSize(float uploadedSize) {
                        info.setFileUploadSize(uploadedSize);
                        update(uploadDatas.indexOf(info));
                    }
                });
    }

    private void update(int pos) {
        if (view != null) {
            view.updateView(pos);
        }
    }
}
