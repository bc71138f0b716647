package com.jh.common.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.common.application.PublicApplication;
import com.jh.common.cache.db.QrShareDB;
import com.jh.common.cache.db.dto.QrShareDTO;
import com.jh.testserver.LocalServer;
import com.pelmedor.commonlib.publicshare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The share panel's rules: QR code pictures whose day is over are deleted when a panel opens, the
 * others stay; a target tapped before the page gave anything to share fails with a message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class ShareViewRulesTest {

    @Test
    public void oldQrPicturesGoAndATapWithoutContentFails() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // A single clock reading for both records: the old one ends 1 s before now, the fresh one
        // 60 s after.
        long now = System.currentTimeMillis();
        File old = new File(page.getCacheDir(), "old.png");
        File fresh = new File(page.getCacheDir(), "fresh.png");
        assertTrue(old.createNewFile() && fresh.createNewFile());
        QrShareDB.getInstance(page).insert(new QrShareDTO("http://a", old.getPath(), now - 1000));
        QrShareDB.getInstance(page).insert(new QrShareDTO("http://b", fresh.getPath(), now + 60000));

        // Constructing the panel is enough to run the cleanup; it is never shown.
        ShareViewNewUi panel = new ShareViewNewUi(page);
        assertFalse(old.exists());
        assertTrue(fresh.exists());
        // The expired record goes along with its file; the fresh one keeps its picture path.
        assertNull(QrShareDB.getInstance(page).getQrShareDTO("http://a", 0));
        assertEquals(fresh.getPath(), QrShareDB.getInstance(page).getQrShareDTO("http://b", now).getQrImageUrl());

        RecyclerView targets = panel.findViewById(R.id.rcy_share);
        // Row 0 is the QR code target. No share content was set, so the tap toasts 分享失败 and starts
        // nothing.
        LocalServer.row(targets, 0).performClick();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
