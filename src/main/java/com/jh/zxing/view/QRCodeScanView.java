package com.jh.zxing.view;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.jh.zxing.decoding.IDecodeResult;
import com.jh.zxing.decoding.QRDecoder;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The scanner's camera view: while scanning, it reads each preview frame with ZXing until one holds
 * a code, then tells the listener its text; a camera that cannot be opened reports failed().
 */
@SuppressWarnings("deprecation")
public class QRCodeScanView extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private final SurfaceView surface;
    /**
     * A single thread: frames are decoded one at a time, in order, off the main thread.
     */
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private Camera camera;
    private IDecodeResult listener;
    private int codeType;
    /**
     * Volatile because it is written on the main thread and read on the decode thread.
     */
    private volatile boolean scanning;
    /**
     * Only touched from surface callbacks and startScan, all on the main thread.
     */
    private boolean surfaceReady;

    public QRCodeScanView(Context context) {
        this(context, null);
    }

    public QRCodeScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new SurfaceView(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surface.getHolder().addCallback(this);
    }

    /** 0: QR codes only; else bar codes too. */
    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public void setListener(IDecodeResult listener) {
        this.listener = listener;
    }

    public void startScan() {
        // Set before the camera opens, so a surface that arrives later still starts the preview in
        // surfaceCreated.
        scanning = true;
        // The camera stays open across stopScan; only stopScanWithHome releases it.
        if (camera == null) {
            try {
                // Throws when the camera is busy or not permitted; that is reported through
                // failed().
                camera = Camera.open();
            } catch (RuntimeException e) {
                if (listener != null) {
                    listener.failed();
                }
                return;
            }
        }
        // When the surface is not ready yet, surfaceCreated starts the preview instead.
        if (surfaceReady) {
            startPreview();
        }
    }

    public void stopScan() {
        // The camera and its preview stay on. The frame loop ends because the next frame is asked
        // for only while scanning is true.
        scanning = false;
    }

    /** Leaving the screen: the camera (and its light) is let go. */
    public void stopScanWithHome() {
        scanning = false;
        if (camera != null) {
            // The callback is cleared before release, so no frame is delivered for a released
            // camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(surface.getHolder());
            camera.startPreview();
            // One frame at a time: the next is asked for only after a decode fails, so frames
            // never pile up in the executor.
            camera.setOneShotPreviewCallback(this);
        } catch (IOException e) {
            if (listener != null) {
                listener.failed();
            }
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, final Camera frameCamera) {
        if (!scanning || data == null) {
            return;
        }
        // Read here, before the hand-off, while the camera that produced the frame is known to be
        // open.
        final Camera.Size size = frameCamera.getParameters().getPreviewSize();
        decoder.execute(new Runnable() {
            @Override
            public void run() {
                // The whole frame, uncropped. Only the leading brightness plane is read: a 1280 x
                // 720 preview gives 921,600 bytes.
                String text = QRDecoder.decode(new PlanarYUVLuminanceSource(data, size.width, size.height,
                        0, 0, size.width, size.height, false), codeType);
                // Checked again after decoding, which can take a while; a stop made during
                // decoding drops the result.
                if (!scanning) {
                    return;
                }
                if (text != null) {
                    // Cleared before success, and no further frame is asked for, so the result is
                    // reported once.
                    scanning = false;
                    if (listener != null) {
                        // Runs on the decode thread, not the main thread; the listener must post
                        // any view work itself.
                        listener.success(text);
                    }
                } else {
                    // Posted to the main thread, where the camera is used. The condition is
                    // checked again because stopScanWithHome may have released the camera in the
                    // meantime.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (scanning && camera != null) {
                                camera.setOneShotPreviewCallback(QRCodeScanView.this);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        // Covers a startScan that ran before the surface existed.
        if (camera != null && scanning) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        // The camera stays open; surfaceCreated restarts the preview if scanning is still on.
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
