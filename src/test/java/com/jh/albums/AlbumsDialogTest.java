package com.jh.albums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.jh.albumsinterface.dto.AlbumsAttrs;
import com.jh.albumsinterface.interfaces.IOnChoosePhotoFinishedListener;
import com.jh.albumsinterface.interfaces.IStartAlbumsInterface;
import com.jh.common.application.PublicApplication;
import com.jh.component.getImpl.ImplerControl;
import com.pelmedor.commonlib.publiccomponent.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * The web pages' albums dialog (component jhalbums): a photo chosen from the album reaches the page as a local file;
 * re-made with its screen, the dialog closes, as the page that asked is gone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class AlbumsDialogTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final StringBuilder told = new StringBuilder();

    private void show(FragmentActivity page) {
        IStartAlbumsInterface albums = (IStartAlbumsInterface) ImplerControl.getInstance().getImpl("jhalbums", "IStartAlbumsInterface", null);
        albums.showAlbumsDialog(page, new AlbumsAttrs(), new IOnChoosePhotoFinishedListener() {
            @Override
            public void choosePhotoFinished(AlbumsAttrs attrs) {
                told.append(attrs.selectedPhoto.get(0).getLocalPath());
            }

            @Override
            public void choosePhotoCanceled() {
                told.append("cancelled");
            }

            @Override
            public void cantTakePhoto(String msg) {
                told.append(msg);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPhotoChosenFromTheAlbumIsHandedBack() throws Exception {
        File photo = folder.newFile("a.jpg");
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        show(page);
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("albums");

        dialog.getView().findViewById(R.id.tv_albums_choose).performClick();
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(photo.getPath(), told.toString());
    }

    @Test
    public void theDialogClosesWhenItsScreenIsRecreated() {
        ActivityController<FragmentActivity> opened = Robolectric.buildActivity(FragmentActivity.class).setup();
        show(opened.get());
        assertEquals(1, opened.get().getSupportFragmentManager().getFragments().size());

        FragmentActivity page = opened.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(page.getSupportFragmentManager().findFragmentByTag("albums"));
    }
}
