package com.jh.video.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.util.DisplayMetrics;

import com.jh.eventControler.EventControler;
import com.jh.placertemplateinterface.event.MessageBus;

import java.io.File;

/**
 * Records the screen to one file while the recording screens are shown: the screen capture that
 * the user granted is mirrored into a MediaRecorder. Runs in the foreground while it records.
 */
public class RecordService extends Service {
    private static final String CHANNEL = "record_screen";
    /** Whether a screen recording has been started since the last reset. */
    public static boolean isStart;

    private MediaProjection mediaProjection;
    private MediaRecorder mediaRecorder;
    private VirtualDisplay virtualDisplay;
    private boolean running;
    /**
     * Defaults until setMediaProject reads the real display metrics.
     */
    private int width = 720;
    private int height = 1280;
    private int dpi = 320;

    public class RecordBinder extends Binder {
        public RecordService getRecordService() {
            return RecordService.this;
        }
    }

    /** The file that the screen recording is written to. */
    public static String getScreencapPath() {
        // Every recording goes to this one path, so a new recording replaces the last.
        File dir = new File(Environment.getExternalStorageDirectory(), "jh/screenrecord");
        dir.mkdirs();
        return new File(dir, "screencap.mp4").getAbsolutePath();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new RecordBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from Android O; creating the same id again leaves the channel as
            // it is.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "录屏", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL);
        } else {
            builder = new Notification.Builder(this);
        }
        // Foreground from the start command until stopRecord calls stopForeground.
        startForeground(1, builder.setContentTitle("正在录屏").setSmallIcon(android.R.drawable.presence_video_online).build());
        // Not restarted if killed, since the granted capture can't be restored.
        return START_NOT_STICKY;
    }

    public void setMediaProject(MediaProjection projection) {
        this.mediaProjection = projection;
        // The system resources give the display's metrics without a context.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        dpi = metrics.densityDpi;
    }

    public boolean isRunning() {
        return running;
    }

    /** Starts recording the screen; false when no capture was granted or it is already running. */
    public boolean startRecord() {
        if (mediaProjection == null || running) {
            return false;
        }
        try {
            // MediaRecorder needs this order: source, format, file, size, encoder, then prepare;
            // its surface exists only after prepare.
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setOutputFile(getScreencapPath());
            mediaRecorder.setVideoSize(width, height);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            // 5 * 1024 * 1024 = 5,242,880 bits per second.
            mediaRecorder.setVideoEncodingBitRate(5 * 1024 * 1024);
            mediaRecorder.setVideoFrameRate(30);
            mediaRecorder.prepare();
            // The capture ends with the projection (the system asks for this callback before it captures).
            mediaProjection.registerCallback(new MediaProjection.Callback() {
                @Override
                public void onStop() {
                    stopRecord();
                }
            }, null);
            // The virtual display mirrors the screen into the recorder's input surface at the same
            // size and density.
            virtualDisplay = mediaProjection.createVirtualDisplay("record_screen", width, height, dpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mediaRecorder.getSurface(), null, null);
            mediaRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            // running stays false, so stopRecord does nothing for this attempt.
            return false;
        }
        running = true;
        isStart = true;
        return true;
    }

    /** Ends the screen recording and tells the app that it stopped. */
    public boolean stopRecord() {
        if (!running) {
            return false;
        }
        // Cleared first, so the onStop callback fired by mediaProjection.stop below returns at
        // once.
        running = false;
        try {
            // stop throws when no frame was recorded, as when stopped right after start; the
            // cleanup below still runs.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        mediaRecorder.reset();
        mediaRecorder.release();
        mediaRecorder = null;
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (mediaProjection != null) {
            // The capture ends here; startRecord then returns false until setMediaProject gives a
            // new one.
            mediaProjection.stop();
            mediaProjection = null;
        }
        if (getBaseContext() != null) { // the recorder's own instance (not the started one) holds no foreground
            stopForeground(true);
        }
        // Posted on every stop, also one caused by the system ending the capture.
        EventControler.getDefault().post(new MessageBus(MessageBus.STOP));
        return true;
    }
}
