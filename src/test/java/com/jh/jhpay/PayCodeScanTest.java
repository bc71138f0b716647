package com.jh.jhpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.testserver.LocalServer;
import com.sun.net.httpserver.HttpServer;
import com.jh.common.application.PublicApplication;
import com.jh.jhpay.ui.activitys.PayCodeScanInfoActivity;
import com.jh.jhpay.ui.activitys.PayCodeScanModeInfoActivity;
import com.jh.jhpay.view.PayScanCodeInfoDialog;
import com.pelmedor.commonlib.paymentcomponent.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Collection code payment: the mode screen lists the modes that the server gives, the chosen mode's
 * code is shown, and a check of the payment shows the customer has not paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class PayCodeScanTest {
    private HttpServer server;

    @After
    public void stop() {
        server.stop(0);
    }

    private static String codeImage() {
        Bitmap code = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        code.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    private PayCodeScanModeInfoActivity openModes(String confirmAnswer) throws Exception {
        server = LocalServer.start(8080, (path, body, headers) -> {
            if (path.contains("/GetScanQRPaymentModeByOrderId")) {
                return "{\"code\":0,\"price\":\"12.5\",\"data\":[{\"name\":\"微信收款码\",\"paymentMode\":63,\"icon\":\"\"},"
                        + "{\"name\":\"扫码枪\",\"paymentMode\":100,\"icon\":\"\"}]}";
            }
            if (path.contains("/ConfirmPayWayAsync")) {
                return confirmAnswer;
            }
            return "{\"paymentState\":0,\"state\":0}";
        });
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        PayCodeScanModeInfoActivity.openPayCodeScanModeInfoActivity(page, "order-7", "", "");
        PayCodeScanModeInfoActivity modes = Robolectric.buildActivity(PayCodeScanModeInfoActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        TextView sure = modes.findViewById(R.id.btn_sure);
        LocalServer.await(sure::isEnabled);
        return modes;
    }

    @Test
    public void theChosenModesCodeIsShownAndAnUnpaidCheckSaysSo() throws Exception {
        PayCodeScanModeInfoActivity modes = openModes("{\"code\":\"0\",\"data\":{\"payResult\":\"" + codeImage() + "\"}}");
        RecyclerView list = modes.findViewById(R.id.rv_pay_mode);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("¥ 12.5", ((TextView) modes.findViewById(R.id.tv_price)).getText().toString());

        modes.findViewById(R.id.btn_sure).performClick();
        LocalServer.await(() -> shadowOf(modes).peekNextStartedActivity() != null);
        assertTrue(LocalServer.requests.get("/pgs/api/PayOnline/ConfirmPayWayAsync").contains("\"payMode\":63"));
        Intent started = shadowOf(modes).getNextStartedActivity();
        PayCodeScanInfoActivity code = Robolectric.buildActivity(PayCodeScanInfoActivity.class, started).setup().get();
        assertEquals("微信收款码", ((TextView) code.findViewById(R.id.tv_pay_type)).getText().toString());
        assertEquals("12.5", ((TextView) code.findViewById(R.id.edt_real_pay_price)).getText().toString());
        assertNotNull(((BitmapDrawable) ((ImageView) code.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap());

        code.findViewById(R.id.tv_verification).performClick();
        LocalServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_msg) != null);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("顾客待付款", ((TextView) tip.findViewById(R.id.tv_tip_msg)).getText().toString());
    }

    @Test
    public void aRefusedConfirmOpensNoCodeScreen() throws Exception {
        PayCodeScanModeInfoActivity modes = openModes("{\"code\":\"1\",\"message\":\"订单已关闭\"}");
        modes.findViewById(R.id.btn_sure).performClick();
        LocalServer.await(() -> LocalServer.requests.containsKey("/pgs/api/PayOnline/ConfirmPayWayAsync"));
        LocalServer.await(() -> false);
        assertNull(shadowOf(modes).getNextStartedActivity());
    }

    @Test
    public void closingTheCodeDialogWithBackStopsPollingAndGivesBackTheBrightness() throws Exception {
        server = LocalServer.start(8080, (path, body, headers) -> "{\"paymentState\":0,\"state\":0}");
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        PayScanCodeInfoDialog dialog = new PayScanCodeInfoDialog(page, "", "order-7", "12.5", "") {
            @Override
            public void setPayInfo(TextView payType, ImageView payLogo, TextView realPay, ImageView qrCode) {
            }
        };
        dialog.show();
        assertEquals(1f, page.getWindow().getAttributes().screenBrightness, 0f);

        dialog.onBackPressed();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        LocalServer.await(() -> false);
        assertNull(LocalServer.requests.get("/oap/api/OrderManage/order-7/State"));
        assertEquals(-1f, page.getWindow().getAttributes().screenBrightness, 0f);
    }
}
