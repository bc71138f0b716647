package com.jh.jhpicture.imagealbum;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.jh.jhpicture.imagealbum.model.SingleImageModel;

import java.util.ArrayList;

/**
 * Shows one picked picture or video large (extra_pick_data at extra_current_pic); "确定" hands it
 * back as ALBUM_RESULT_DATA.
 */
public class PickBigImagesNewActivity extends Activity {
    /** Whether the last confirmed pick was opened for a report of its own. */
    public static boolean isFromReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared each time this screen opens.
        isFromReport = false;
        ArrayList<String> paths = getIntent().getStringArrayListExtra("extra_pick_data");
        final int current = getIntent().getIntExtra("extra_current_pic", 0);
        // With no list, or an index past its end, path is null, so an empty picture is shown.
        final String path = paths == null || paths.size() <= current ? null : paths.get(current);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Only a path ending in lower-case ".mp4" plays as video; every other path shows as a
        // picture.
        if (path != null && path.endsWith(".mp4")) {
            VideoView video = new VideoView(this);
            video.setVideoURI(Uri.parse(path));
            // Full width, height 0 with weight 1: the media takes all the space above the button.
            root.addView(video, new LinearLayout.LayoutParams(-1, 0, 1));
            video.start();
        } else {
            ImageView image = new ImageView(this);
            if (path != null) {
                image.setImageURI(Uri.parse(path));
            }
            root.addView(image, new LinearLayout.LayoutParams(-1, 0, 1));
        }
        Button sure = new Button(this);
        sure.setText("确定");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<SingleImageModel> groups = PickOrTakeImageNewActivity.selectGroups;
                // The model at the same index in selectGroups wins; otherwise a new picked picture
                // (type 1) with date and duration 0 is built from path.
                SingleImageModel model = groups != null && groups.size() > current ? groups.get(current)
                        : new SingleImageModel(path, true, 0, 0, 1);
                setResult(RESULT_OK, new Intent().putExtra(PickOrTakeImageNewActivity.ALBUM_RESULT_DATA, model));
                finish();
            }
        });
        root.addView(sure);
        setContentView(root);
    }
}
