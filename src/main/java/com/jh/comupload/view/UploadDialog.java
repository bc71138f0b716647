package com.jh.comupload.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.upload.UploadListener;
import com.jh.common.upload.UploadMultipartService;
import com.jh.comuploadinterface.constants.UploadConstants;
import com.jh.comuploadinterface.dto.UploadFileInfo;
import com.jh.comuploadinterface.interfaces.IUploadResultListener;
import com.pelmedor.commonlib.comupload.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传弹框: uploads the files it is given, one task each, to the upload address (the page's own
 * address when one is set, else the file server), shows how far they are, and tells the listener
 * the files with their addresses once all are up, the first failure, or that the user cancelled.
 */
public class UploadDialog extends Dialog implements DialogInterface.OnCancelListener {
    private static final String FILE_SERVER = "Pelmedor.JAP.BaseApp.FileServer.UI/FileManage/";
    private final List<UploadFileInfo> files = new ArrayList<UploadFileInfo>();
    private IUploadResultListener resultListener;
    private UploadConstants.UploadType uploadType = UploadConstants.UploadType.Old;
    private String upLoadUrl;
    /**
     * Counts successes only. After a failure it stays below files.size().
     */
    private int done;
    /**
     * Set by the first outcome (all done, a failure or a cancel), so the listener hears at most
     * one result.
     */
    private boolean ended;
    private TextView tvState;
    private ProgressBar progress;

    public UploadDialog(Context context) {
        super(context);
        setOnCancelListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comupload_dialog_upload);
        tvState = findViewById(R.id.tv_upload_state);
        progress = findViewById(R.id.pb_upload);
        findViewById(R.id.bn_upload_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        showState();
    }

    public void setUploadResultListener(IUploadResultListener listener) {
        this.resultListener = listener;
    }

    public void setUpLoadUrl(String url) {
        this.upLoadUrl = url;
    }

    public void setUploadType(UploadConstants.UploadType uploadType) {
        this.uploadType = uploadType;
    }

    public UploadConstants.UploadType getUploadType() {
        return uploadType;
    }

    /** Starts the upload of each file. */
    public void addUploadFiles(List<UploadFileInfo> list) {
        if (list == null) {
            return;
        }
        String server = AddressConfig.getInstance().getUpFileServerAddress() + FILE_SERVER + "UploadFile";
        String downloadPrefix = AddressConfig.getInstance().getDownLoadAddress() + FILE_SERVER + "GetFile?fileURL=";
        for (final UploadFileInfo info : list) {
            files.add(info);
            String path = info.getFileLocalPath();
            // An empty name falls back to the file name taken from the path.
            String name = TextUtils.isEmpty(info.getFileName()) ? new File(path).getName() : info.getFileName();
            // A page's own upload address replaces the file server. The GetFile prefix is passed
            // either way.
            UploadMultipartService.getInstance().executeUploadTask(TextUtils.isEmpty(upLoadUrl) ? server : upLoadUrl,
                    downloadPrefix, path, name, new UploadListener() {
                        @Override
                        public void success(String localPath, String url) {
                            info.setFileNetUrl(url);
                            info.setUploadStatus(1);
                            done++;
                            showState();
                            // Files added by a later addUploadFiles raise the total, so success
                            // waits for them too. Files added after a result still upload but are
                            // not reported.
                            if (done == files.size() && !ended) {
                                ended = true;
                                if (resultListener != null) {
                                    resultListener.onSuccess(files);
                                }
                            }
                        }

                        @Override
                        public void failed(String localPath, Exception e) {
                            // After a failure, later successes still count and update the display,
                            // but no further result is sent.
                            info.setUploadStatus(0);
                            if (!ended) {
                                ended = true;
                                if (resultListener != null) {
                                    // A failure with no exception reports the dialog's own failure
                                    // text.
                                    resultListener.onFail(e == null ? getContext().getString(R.string.comupload_failed) : e.getMessage());
                                }
                            }
                        }

                        @Override
                        public void setUpAllSize(float allSize) {
                            info.setFileSize(allSize);
                        }

                        @Override
                        public void setUploadedSize(float uploadedSize) {
                            info.setFileUploadSize(uploadedSize);
                            showState();
                        }
                    });
        }
        // Shows the new total before any progress arrives.
        showState();
    }

    private void showState() {
        // The views do not exist before onCreate, and onCreate shows the state itself.
        if (tvState == null) {
            return;
        }
        tvState.setText(getContext().getString(R.string.comupload_state, done, files.size()));
        float all = 0, sent = 0;
        for (UploadFileInfo info : files) {
            all += info.getFileSize();
            sent += info.getFileUploadSize();
        }
        // Sums over all files: 1 MB sent of 4 MB gives 25%. A size not yet reported counts as 0.
        progress.setProgress(all > 0 ? (int) (sent * 100 / all) : 0);
    }

    /** The user closed the dialog: the uploads stop. */
    @Override
    public void onCancel(DialogInterface dialog) {
        // Stops every file by its local path, finished ones included.
        for (UploadFileInfo info : files) {
            UploadMultipartService.getInstance().stopUpload(info.getFileLocalPath());
        }
        // A cancel after a success or failure stops the uploads but sends no result.
        if (!ended) {
            ended = true;
            if (resultListener != null) {
                resultListener.onCancle();
            }
        }
    }
}
