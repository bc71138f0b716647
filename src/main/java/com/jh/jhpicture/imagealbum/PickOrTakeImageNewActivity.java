package com.jh.jhpicture.imagealbum;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jh.jhpicture.imagealbum.model.SingleImageModel;

import java.util.ArrayList;

/**
 * The album: lists the device's pictures (and videos when asked) newest first; the one tapped is
 * handed back as ALBUM_RESULT_DATA.
 */
public class PickOrTakeImageNewActivity extends Activity {
    public static final String ALBUM_RESULT_DATA = "ALBUM_RESULT_DATA";
    private static final String EXTRA_WITH_VIDEO = "with_video";
    /** The pictures picked for the big-picture screen. */
    public static ArrayList<SingleImageModel> selectGroups = new ArrayList<>();

    private final ArrayList<SingleImageModel> models = new ArrayList<>();

    public static void startResultActivity(Activity activity, int requestCode) {
        startResultActivity(activity, requestCode, false);
    }

    /** Opens the album; with onlyPicture the videos are left out. */
    public static void startResultActivity(Activity activity, int requestCode, boolean onlyPicture) {
        Intent intent = new Intent(activity, PickOrTakeImageNewActivity.class);
        intent.putExtra(EXTRA_WITH_VIDEO, !onlyPicture);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("相册");
        load(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        if (getIntent().getBooleanExtra(EXTRA_WITH_VIDEO, true)) {
            load(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 2);
        }
        ArrayList<String> names = new ArrayList<>();
        for (SingleImageModel model : models) {
            names.add(model.path);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SingleImageModel model = models.get(position);
                model.isPicked = true;
                setResult(RESULT_OK, new Intent().putExtra(ALBUM_RESULT_DATA, model));
                finish();
            }
        });
        setContentView(list);
    }

    private void load(Uri uri, int type) {
        String[] columns = type == 1
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED, MediaStore.Video.Media.DURATION};
        Cursor cursor = getContentResolver().query(uri, columns, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        int at = 0;
        while (cursor.moveToNext()) {
            long date = cursor.getLong(1);
            while (at < models.size() && models.get(at).date >= date) {
                at++;
            }
            models.add(at, new SingleImageModel(cursor.getString(0), false, date,
                    type == 2 ? cursor.getLong(2) : 0, type));
            at++;
        }
        cursor.close();
    }
}
