package com.jh.common.upload;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.jh.app.util.BaseTask;
import com.jh.comuploadinterface.constants.UploadConstants;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the queued uploads one after another on a worker thread, then stops. */
public class UploadAndroidService extends Service {
    /**
     * A single thread, so queued tasks never run at the same time.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // The intent may be null. Then, like any type other than OkHttpStream, the start is
        // stopped at once.
        Object type = intent == null ? null : intent.getSerializableExtra("params_upload_type");
        if (type == UploadConstants.UploadType.OkHttpStream) {
            worker.execute(new Runnable() {
                @Override
                public void run() {
                    BaseTask task;
                    // Drains the shared queue until it is empty. Tasks queued while it drains are
                    // picked up by the same loop.
                    while ((task = UploadMultipartService.getInstance().getTaskQueue().poll()) != null) {
                        task.execute();
                    }
                    // stopSelf(startId) stops the service only if no later start has come in, so a
                    // newer start's work is not cut short.
                    stopSelf(startId);
                }
            });
        } else {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        worker.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
