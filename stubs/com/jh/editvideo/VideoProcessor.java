package com.jh.editvideo;

import com.jh.monitorvideointerface.bean.VideoProcess;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the video editing engine, which re-encodes a clip with the watermark picture laid
 * over every frame. That engine is a video renderer and is not rebuilt: this stand-in writes the
 * clip to the output file unchanged, so the recording flow goes on with a real file.
 */
public class VideoProcessor {
    public static void processVideo(VideoProcess process) throws Exception {
        try (InputStream in = new FileInputStream(process.getInput());
             OutputStream out = new FileOutputStream(process.getOutput())) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
