/*
 * Handles a web page's request to upload files and sends the outcome back to the page as
 * JavaScript. onStart parses the JSON request, stores the upload URL, tag, business type and
 * context, and then either uploads the single local file named in the request or opens the
 * file-manager picker, which later hands the chosen files to send. uploadFiles turns the files
 * into upload entries and shows the upload dialog. Its listener then turns success into a
 * uploadFilesInfoForJC call and any failure or cancel into a localFileErrorForJC call, posted as a
 * WebEvent. onStart must run first, because every later step reads the state it stores.
 */
package com.jh.jhwebview.uploadforjc;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.jh.app.util.BaseToastV;
import com.jh.component.getImpl.ImplerControl;
import com.jh.comuploadinterface.constants.UploadConstants;
import com.jh.comuploadinterface.dto.UploadFileInfo;
import com.jh.comuploadinterface.dto.UploadFileType;
import com.jh.comuploadinterface.interfaces.IUpLoadDialogManager;
import com.jh.comuploadinterface.interfaces.IUploadResultListener;
import com.jh.eventControler.EventControler;
import com.jh.jhwebview.dto.ClientBusinessDTO;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.dto.ResultTypeEnum;
import com.jh.jhwebview.dto.WVBusinessDTO;
import com.jh.jhwebview.event.WebEvent;
import com.jh.util.GsonUtil;
import com.pelmedor.filemanagernewinterface.dto.FileInfos;
import com.pelmedor.filemanagernewinterface.interfaces.ISendFiles;
import com.pelmedor.filemanagernewinterface.interfaces.ISendFilesManager;
import com.pelmedor.filemanagernewinterface.interfaces.IStartActivityForFileM;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadFileNewForJCController implements IBusinessDeal, ISendFiles {

    /**
     * The upload target taken from the request's business JSON.
     */
    private String upLoadRealUrl;

    /**
     * Echoed back in error results; it stays 0 when parsing fails before it is set.
     */
    private int businessType;

    /**
     * Passed back as the second argument of every JavaScript callback, so the page can match the
     * reply to its request.
     */
    private String tagStr;

    ISendFilesManager confirmFiles;

    private Context context;
    private IUpLoadDialogManager iUpLoadDialogManager;

    @Override
    public void onStart(Activity context, String content, String tag) {
        tagStr=tag;
        this.context = context;
        // May be null when no upload implementation is registered; uploadFiles then only shows a
        // toast.
        iUpLoadDialogManager = (IUpLoadDialogManager) ImplerControl
                .getInstance().getImpl("upload", "IUpLoadDialogManager", null);
        if (!TextUtils.isEmpty(content)) {
            try {
                WVBusinessDTO wvBusinessDTO = GsonUtil.parseMessage(content, WVBusinessDTO.class);
                if (wvBusinessDTO == null) {
                    setError(ResultTypeEnum.methodNotExist);
                }else{
                    businessType = wvBusinessDTO.getBusinessType();
                    FileFormatDTO fileFormatDTO=GsonUtil.parseMessage(wvBusinessDTO.getBusinessJson(),FileFormatDTO.class);
                    if (fileFormatDTO == null) {
                        setError(ResultTypeEnum.parseDTOError);
                        return;
                    }
                    upLoadRealUrl = fileFormatDTO.getUploadURL();
                    String filePath = wvBusinessDTO.getBusinessFilePath();
                    if(!TextUtils.isEmpty(filePath)){
                        // Removes the last character of the given path before looking it up; a
                        // path of length 10 is used as its first 9 characters.
                        filePath = filePath.substring(0,filePath.length()-1);
                        File file = new File(filePath);
                        if(file.exists()){
                            Log.e("fileupload","文件大小" + file.length());
                            Log.e("fileupload","文件名称" + file.getName());
                            Log.e("fileupload","文件路径" + file.getAbsolutePath());
                            // A single existing file skips the picker and goes straight to upload
                            // as a one-item list.
                            List<FileInfos> fileInfoList = new ArrayList<FileInfos>();
                            FileInfos fInfos = new FileInfos();
                            fInfos.fileSize = file.length();
                            fInfos.fileName = file.getName();
                            fInfos.filePath = file.getAbsolutePath();
                            fileInfoList.add(fInfos);
                            uploadFiles(fileInfoList);
                        } else {
                            setError(ResultTypeEnum.uploadError);
                        }
                    }else{
                        IStartActivityForFileM fileIntance = (IStartActivityForFileM) ImplerControl.getInstance().getImpl("FileManagerNew", "IStartActivityForFileM",null);
                        ISendFilesManager sendFilesManager = (ISendFilesManager) ImplerControl.getInstance().getImpl("FileManagerNew", "ISendFilesManager",null);
                        if (sendFilesManager != null) {
                            // Registering this object as listener is how the picker's selection
                            // comes back, through send.
                            sendFilesManager.addListener(this);
                        } else {
                            setError(ResultTypeEnum.componentNotExist);
                        }
                        if (fileIntance != null) {
                            fileIntance.startActivityForFileM(context,fileFormatDTO.getAllowUploadFileNumber(),fileFormatDTO.getSingleFileSize());
                        } else {
                            setError(ResultTypeEnum.componentNotExist);
                        }
                    }
                }
            } catch (GsonUtil.JSONException e) {
                setError(ResultTypeEnum.parseDTOError);
                e.printStackTrace();
            }
        } else {
            setError(ResultTypeEnum.functionNotSupport);
        }
    }

    /**
     * Local and real path are both set to the same file path. The manager is fully configured,
     * including the listener and URL, before it is shown. If the activity is already finishing,
     * the files are added but the dialog is never shown.
     */
    protected void uploadFiles(List<FileInfos> fileInfosList) {
        List<UploadFileInfo> fileToUploadList = new ArrayList<UploadFileInfo>();
        for (FileInfos fileInfos : fileInfosList) {
            UploadFileInfo uploadFile = new UploadFileInfo();
            uploadFile.setFileLocalPath(fileInfos.filePath);
            uploadFile.setFileName(fileInfos.fileName);
            uploadFile.setFileSize(fileInfos.fileSize);
            uploadFile.setFileRealPath(fileInfos.filePath);
            uploadFile.setUploadFileType(UploadFileType.file);
            fileToUploadList.add(uploadFile);
        }
        if (iUpLoadDialogManager != null) {
            iUpLoadDialogManager.initUploadDialog(context);
            iUpLoadDialogManager.setUploadType(UploadConstants.UploadType.OkHttpStream);
            iUpLoadDialogManager.setUploadResultListener(uploadListener);
            iUpLoadDialogManager.setUploadUrl(upLoadRealUrl);
            iUpLoadDialogManager.setCanceledOnTouchOutside(false);
            iUpLoadDialogManager.addUploadFiles(fileToUploadList);
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            iUpLoadDialogManager.showNewUploadDialog();
        } else {
            BaseToastV.getInstance(context).showToastShort("不支持此功能");
        }
    }

    /**
     * Each outcome is reported to the page first, and only then is the dialog closed.
     */
    private IUploadResultListener uploadListener = new IUploadResultListener() {

        @Override
        public void onSuccess(List<UploadFileInfo> result) {
            setResult(result);
            dissmissDialogByCallback();
        }

        @Override
        public void onFail(String errorStr) {
            setError(ResultTypeEnum.uploadError);
            dissmissDialogByCallback();
        }

        @Override
        public void onCancle() {
            setError(ResultTypeEnum.cancle);
            dissmissDialogByCallback();
        }
    };

    private void dissmissDialogByCallback() {
        // The cast assumes onStart stored an Activity. If onStart never ran, the manager is null
        // and the check stops before it reads the context.
        if (iUpLoadDialogManager != null && (!((Activity) context).isFinishing()))
            iUpLoadDialogManager.dismissUploadDialog(context);
    }

    @Override
    public void onBack() {
        dissmissDialogByCallback();
    }

    @Override
    public void onDestory() {
        dissmissDialogByCallback();
    }

    @Override
    public void send(List<FileInfos> list) {
        uploadFiles(list);
    }

    /*********************************************************
     * 得到文件上传的结果，发送任务，将结果传递给控件
     *
     * @param fileList
     *********************************************************/
    private void setResult(List<UploadFileInfo> fileList) {
        // An empty or null list counts as a failed upload and is reported through the error path.
        if (fileList != null && fileList.size() > 0) {
            List<SelectFileDTO> selectFileList = new ArrayList<SelectFileDTO>();
            for (UploadFileInfo uploadFile : fileList) {
                SelectFileDTO selectFileDTO = new SelectFileDTO();
                selectFileDTO.setLocalUrl(uploadFile.getFileRealPath());
                String fileName = uploadFile.getFileName();
                selectFileDTO.setFileName(fileName);
                // The extension is the text after the last dot: "report.pdf" gives "pdf". A name
                // with no dot gives lastIndexOf -1, so the whole name is used.
                String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
                selectFileDTO.setFileExtension(extension);
                selectFileDTO.setFileSize(uploadFile.getFileSize());
                selectFileDTO.setWebUrl(uploadFile.getFileNetUrl());
                selectFileDTO.setFileRealName(uploadFile.getFileName());
                selectFileDTO.setAttachmentId(uploadFile.getAttachmentId());
                selectFileList.add(selectFileDTO);
            }
            postSuccess(ResultTypeEnum.ok.getCode(),selectFileList,tagStr);
        } else {
            setError(ResultTypeEnum.uploadError);
        }
    }

    private void postSuccess(int code,List<SelectFileDTO> selectFileList,String tagStr){
        WebEvent webEvent = new WebEvent();
        ClientBusinessDTO clientBusinessDTO = new ClientBusinessDTO();
        clientBusinessDTO.setCode(code);
        // The file list is serialized to a JSON string and nested inside the DTO, which is
        // serialized again as the first JavaScript argument.
        clientBusinessDTO.setBusinessJson(GsonUtil.format(selectFileList));
        // The tag is joined in as written, not quoted; a tag of 3 gives
        // uploadFilesInfoForJC({...},3);.
        String jsStr = "javascript:uploadFilesInfoForJC(" + GsonUtil.format(clientBusinessDTO) + ","+tagStr+");";
        webEvent.setJsToWeb(jsStr);
        EventControler.getDefault().post(webEvent);
    }

    /**
     * Wraps the enum's code and message with the current business type for the error callback.
     */
    private void setError(ResultTypeEnum rte) {
        ClientBusinessDTO dto = new ClientBusinessDTO();
        dto.setBusinessType(businessType);
        dto.setCode(rte.getCode());
        dto.setMessage(rte.getMessage());
        setResult(dto);
    }

    private void setResult(ClientBusinessDTO clientBusinessDTO) {
        String jsStr = "javascript:localFileErrorForJC(" + GsonUtil.format(clientBusinessDTO) + ","+tagStr+")";
        WebEvent webEvent = new WebEvent();
        webEvent.setJsToWeb(jsStr);
        EventControler.getDefault().post(webEvent);
    }

}
