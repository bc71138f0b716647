package com.jh.common.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jh.common.application.PublicApplication;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhwebview.utils.ShareReflectionUtil;
import com.jh.publicshareinterface.interfaces.IGetView;
import com.jh.publicshareinterface.interfaces.IShareDialog;
import com.jh.publicshareinterface.interfaces.IshareView;
import com.jh.testserver.LocalServer;
import com.pelmedor.commonlib.publicshare.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The share panel as the web view gets it (component "share"): the targets that the phone offers
 * and the QR code; a page shared by SMS and as a QR code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class ShareViewTest {

    @Test
    public void aPageIsSharedBySmsAndAsQrCode() throws Exception {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.setType("image/*");
        ResolveInfo sms = new ResolveInfo();
        sms.activityInfo = new ActivityInfo();
        sms.activityInfo.packageName = "com.android.mms";
        sms.activityInfo.name = "com.android.mms.ui.ComposeMessageActivity";
        sms.activityInfo.applicationInfo = new ApplicationInfo();
        sms.activityInfo.applicationInfo.packageName = "com.android.mms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(send, sms);

        List<String> records = new ArrayList<>();
        // The share report lands on this server on 8080; each request is recorded as its path plus
        // body, and every request gets "{}".
        HttpServer server = LocalServer.start(8080, (path, body, headers) -> {
            records.add(path + " " + body);
            return "{}";
        });
        try {
            Activity page = Robolectric.buildActivity(Activity.class).setup().get();
            // Looked up by component "share" and interface name, the way the web view obtains it.
            IGetView getView = (IGetView) ImplerControl.getInstance().getImpl("share", "IGetView", null);
            IShareDialog dialog = getView.getShareDialog(page);
            IshareView shareView = dialog.getShareView();
            assertTrue(ShareReflectionUtil.executeCheckSupportShare(shareView));
            dialog.show();

            String url = "http://127.0.0.1:8080/page.html";
            HashMap<Integer, String> contents = ShareReflectionUtil.executeGetShareContentForChat(url, "通知", "今天停水", "", "app");
            ShareReflectionUtil.executeSetShareContentMap(shareView, url, "通知", contents, "", "", "app", 10, 10);

            RecyclerView targets = ((android.view.View) shareView).findViewById(R.id.rcy_share);
            assertEquals(2, targets.getAdapter().getItemCount());
            assertEquals("二维码", ((TextView) LocalServer.row(targets, 0).findViewById(R.id.tv_share_name)).getText().toString());
            assertEquals("信息", ((TextView) LocalServer.row(targets, 1).findViewById(R.id.tv_share_name)).getText().toString());

            LocalServer.row(targets, 1).performClick();
            Intent chooser = shadowOf(page).getNextStartedActivity();
            Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("com.android.mms", text.getPackage());
            // The SMS text is 【title】content, a space, then the url.
            assertEquals("【通知】今天停水 " + url, text.getStringExtra(Intent.EXTRA_TEXT));
            // The report is sent off the test thread; wait for it before checking that it names
            // ShareURL2 and the SMS package.
            LocalServer.await(() -> !records.isEmpty());
            assertTrue(records.toString(), records.get(0).contains("ShareURL2") && records.get(0).contains("com.android.mms"));

            Thread.sleep(1100); // a second tap within a second is taken for a double tap
            LocalServer.row(targets, 0).performClick();
            // The QR picture is made and then shown in a dialog, which takes a moment.
            LocalServer.await(() -> shownPicture() != null);
            Bitmap picture = ((BitmapDrawable) shownPicture().getDrawable()).getBitmap();
            assertNotNull(picture);
            int[] pixels = new int[picture.getWidth() * picture.getHeight()];
            picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
            // Decoding the shown bitmap with ZXing proves the picture encodes the shared url.
            assertEquals(url, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels)))).getText());
        } finally {
            server.stop(0);
        }
    }

    /**
     * Null until the latest dialog is showing with an ImageView as its content. A dialog must
     * already have been shown, which the panel's show() ensures.
     */
    private static ImageView shownPicture() {
        Dialog shown = ShadowDialog.getLatestDialog();
        android.view.View content = ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        return shown.isShowing() && content instanceof ImageView ? (ImageView) content : null;
    }
}
