/*
 * Implements the record-list interface by delegating to the UpLoadManager singleton, fetched on
 * each call, and by building a CustomRecordListView for the view.
 */
package com.jh.comupload.interfaceimpl;

import android.content.Context;
import android.content.Intent;

import com.jh.comupload.controle.UpLoadManager;
import com.jh.comupload.view.CustomRecordListView;
import com.jh.comuploadinterface.dto.UploadFileInfo;
import com.jh.comuploadinterface.interfaces.ICustomRecordListView;
import com.jh.comuploadinterface.interfaces.IUploadSubsectControl;
import com.jh.download.activties.FileDownLoadActivity;

import java.util.List;

public class UplodadRecycleview implements ICustomRecordListView {
    @Override
    public IUploadSubsectControl getView(Context context) {
        return new CustomRecordListView(context);
    }

    @Override
    public void reStartUpLoadList() {
        // Only obtains the singleton and discards the result, so any effect comes from getInstance
        // itself.
        UpLoadManager.getInstance();
    }

    @Override
    public void addUpLoadTask(UploadFileInfo uploadFileInfo) {
        // New tasks are always put at the head of the list.
        UpLoadManager.getInstance().addTask(uploadFileInfo,true);
    }

    @Override
    public List<UploadFileInfo> getSuccessUpload() {
        return UpLoadManager.getInstance().getSuccessUpload();
    }

    @Override
    public void deleteUpLoad(String fileId) {
        UpLoadManager.getInstance().deleteFileUpload(fileId);
    }

    @Override
    public void toDownLoadFileActivity(Context context) {
        // No new-task flag is set, so the context should be an Activity for startActivity to work.
        Intent intent = new Intent(context, FileDownLoadActivity.class);
        context.startActivity(intent);
    }
}
