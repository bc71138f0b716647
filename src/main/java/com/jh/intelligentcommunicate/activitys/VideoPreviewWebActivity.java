package com.jh.intelligentcommunicate.activitys;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.jh.fragment.JHFragmentActivity;

import java.io.File;

/**
 * Plays a notice's video attachment (a downloaded file or an address) with the player's controls.
 */
public class VideoPreviewWebActivity extends JHFragmentActivity {

    public static void startActivity(Context context, String path) {
        Intent intent = new Intent(context, VideoPreviewWebActivity.class);
        intent.putExtra("filePath", path);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        String path = getIntent().getStringExtra("filePath");
        // Without a path nothing is set up and the screen stays an empty player.
        if (path != null) {
            videoView.setMediaController(new MediaController(this));
            videoView.setVideoURI(path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path));
            videoView.start();
        }
    }
}
