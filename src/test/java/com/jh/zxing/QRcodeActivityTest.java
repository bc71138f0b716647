package com.jh.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jh.common.application.PublicApplication;
import com.jh.component.getImpl.ImplerControl;
import com.jh.qrcodecomponentinterface.IStartQRcodeActivity;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;
import com.jh.zxing.activity.QRcodeActivity;
import com.pelmedor.commonlib.qrcodecomponent.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The web pages' scanner (component qrcode) reads a QR code from a picture of the album and hands its text back; a picture without one is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class QRcodeActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aCodeInAnAlbumPictureIsReadAndReturned() throws Exception {
        File file = pictureOf("http://127.0.0.1:8080/shop?id=7");
        ShadowMediaPlayer.setMediaInfoProvider(beep -> new ShadowMediaPlayer.MediaInfo());
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        IStartQRcodeActivity scanner = (IStartQRcodeActivity) ImplerControl.getInstance().getImpl("qrcode", "IStartQRcodeActivity", null);
        scanner.startQRcodeActivityForResult(page, 9);
        QRcodeActivity screen = Robolectric.buildActivity(QRcodeActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();

        screen.findViewById(R.id.photoAlbum).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("http://127.0.0.1:8080/shop?id=7", shadowOf(screen).getResultIntent().getStringExtra("result_qrcode"));
    }

    /** A scanned link that merely holds the word "code" opens as a web page, not as a login for the PC. */
    @Test
    public void aLinkHoldingCodeOpensAsAWebPage() throws Exception {
        File file = pictureOf("http://127.0.0.1:8080/qrcode.html");
        ShadowMediaPlayer.setMediaInfoProvider(beep -> new ShadowMediaPlayer.MediaInfo());
        QRcodeActivity screen = Robolectric.buildActivity(QRcodeActivity.class).setup().get();

        screen.findViewById(R.id.photoAlbum).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(screen.isFinishing());
        assertEquals("http://127.0.0.1:8080/qrcode.html",
                ((JHWebViewData) shadowOf(screen).getNextStartedActivity().getSerializableExtra(JHWebviewConstants.PASSDATA)).getUrl());
    }

    private File pictureOf(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                picture.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void aPictureWithoutACodeKeepsTheScannerOpen() throws Exception {
        Bitmap blank = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        File file = folder.newFile("blank.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            blank.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowMediaPlayer.setMediaInfoProvider(beep -> new ShadowMediaPlayer.MediaInfo());
        QRcodeActivity screen = Robolectric.buildActivity(QRcodeActivity.class,
                new Intent().putExtra(QRcodeActivity.PARAM_START_FOR_RESULT, true)).setup().get();

        screen.findViewById(R.id.photoAlbum).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("识别失败，请重试！", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
