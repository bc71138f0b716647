package com.jh.jhpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jh.common.application.PublicApplication;
import com.jh.common.login.LoginActivity;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhpay.ui.activitys.PayModeInfoActivity;
import com.jh.jhpay.ui.activitys.PayStatusActivity;
import com.jh.jhpay.wechatpay.wxpay.WXPay;
import com.jh.jhwebview.WebPageBridgeTest;
import com.jh.jhwebview.WebViewScreensTest;
import com.jh.paymentcomponentinterface.callback.IOpenPayManager;
import com.jh.paymentcomponentinterface.callback.PayInfoCallBack;
import com.jh.testserver.LocalServer;
import com.pelmedor.commonlib.paymentcomponent.R;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Paying an order: a web page opens the payment center (component "payment"), which lists the
 * order's pay modes from the shop server; the pay stand-ins answer unpaid, unless a test sets it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class PayModeInfoTest {
    private static final String MODES = "{\"code\":0,\"price\":\"12.5\",\"orderListUrl\":\"http://127.0.0.1:8080/orders\","
            + "\"data\":[{\"name\":\"微信支付\",\"paymentMode\":10,\"icon\":\"\"},{\"name\":\"支付宝\",\"paymentMode\":20,\"icon\":\"\"}]}";
    private static final String ORDER = "{\"code\":0,\"data\":{\"payResult\":{\"appId\":\"wx1\",\"timeStamp\":\"1\",\"sign\":\"s\","
            + "\"prepay_id\":\"p1\",\"partnerid\":\"m1\",\"nonceStr\":\"n\",\"package\":\"Sign=WXPay\",\"payQueryString\":\"q=1\"}}}";

    private HttpServer server;
    /** Per path: the last body, and the last JH-Token header as "token:" + path. */
    private final Map<String, String> requests = new ConcurrentHashMap<>();
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    @Before
    public void start() throws Exception {
        SharedPreferencesUtil.getInstance().saveSession("{\"IsSuccess\":true,\"ContextDTO\":{\"LoginUserID\":\"u1\",\"SessionID\":\"s\"}}");
        answers.put("/pgs/api/PayOnline/GetPaymentModeByOrderId", MODES);
        answers.put("/pgs/api/PayOnline/ConfirmPayWayAsync", ORDER);
        server = LocalServer.start(8080, (pathAndQuery, body, headers) -> {
            String path = pathAndQuery.split("\\?")[0];
            requests.put(path, body);
            String token = headers.getFirst("JH-Token");
            requests.put("token:" + path, token == null ? "" : token);
            return answers.get(path);
        });
    }

    @After
    public void stop() {
        server.stop(0);
        WXPay.setAnswer(BaseResp.ErrCode.ERR_COMM);
    }

    /** A page in the app's web view makes the call (its name, then its argument as the page's business JSON). */
    static Activity pageCalls(String call, String businessJson) {
        return WebPageBridgeTest.pageCalls("http://127.0.0.1:8081/order.html", call,
                new Gson().toJson(Collections.singletonMap("businessJson", businessJson)));
    }

    /** The payment center as the page opens it, once the order's modes are shown. */
    private PayModeInfoActivity openPaymentCenter() throws Exception {
        Activity page = pageCalls("openPaymentCenter", "{\"businessType\":\"10\",\"businessOrderId\":\"order-5\",\"openUIType\":1}");
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(PayModeInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(page.isFinishing());
        PayModeInfoActivity modes = Robolectric.buildActivity(PayModeInfoActivity.class, intent).setup().get();
        LocalServer.await(() -> modes.findViewById(R.id.btn_sure).isEnabled());
        return modes;
    }

    /** Pays with the chosen row and opens the status screen that the payment's end leads to. */
    private PayStatusActivity pay(PayModeInfoActivity modes) throws Exception {
        modes.findViewById(R.id.btn_sure).performClick();
        LocalServer.await(() -> shadowOf(modes).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(PayStatusActivity.class, shadowOf(modes).getNextStartedActivity()).setup().get();
    }

    private static String status(PayStatusActivity screen) {
        return ((TextView) screen.findViewById(R.id.tv_pay_statue)).getText().toString();
    }

    @Test
    public void thePagesPaymentShowsTheOrdersModesAndAWeChatPaymentIsUnpaid() throws Exception {
        PayModeInfoActivity modes = openPaymentCenter();
        RecyclerView list = modes.findViewById(R.id.rv_pay_mode);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("微信支付", ((TextView) LocalServer.firstRow(list).findViewById(R.id.tv_pay_mode_name)).getText().toString());
        assertEquals("¥ 12.5", ((TextView) modes.findViewById(R.id.tv_price)).getText().toString());

        PayStatusActivity screen = pay(modes);
        String confirm = requests.get("/pgs/api/PayOnline/ConfirmPayWayAsync");
        assertTrue(confirm, confirm.contains("\"orderId\":\"order-5\"") && confirm.contains("\"payMode\":10") && confirm.contains("\"payMothed\":20"));
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
        assertEquals("支付失败", status(screen));
    }

    @Test
    public void theTappedRowPaysWithAlipayAndAPaidWeChatAnswerShowsSuccess() throws Exception {
        PayModeInfoActivity modes = openPaymentCenter();
        RecyclerView list = modes.findViewById(R.id.rv_pay_mode);
        LocalServer.row(list, 1).performClick();
        assertEquals("支付失败", status(pay(modes)));
        assertTrue(requests.get("/pgs/api/PayOnline/ConfirmPayWayAsync").contains("\"payMode\":20"));

        WXPay.setAnswer(BaseResp.ErrCode.ERR_OK);
        assertEquals("支付成功", status(pay(openPaymentCenter())));
    }

    @Test
    public void aRefusedOrFailedConfirmEndsUnpaid() throws Exception {
        answers.put("/pgs/api/PayOnline/ConfirmPayWayAsync", "{\"code\":1,\"message\":\"订单已关闭\"}");
        assertEquals("支付失败", status(pay(openPaymentCenter())));
        assertEquals("订单已关闭", ShadowToast.getTextOfLatestToast());

        answers.remove("/pgs/api/PayOnline/ConfirmPayWayAsync"); // the server fails (500)
        assertEquals("支付失败", status(pay(openPaymentCenter())));
    }

    @Test
    public void aFailedModeListSaysSoAndTheCloseDialogLeavesThePage() throws Exception {
        answers.remove("/pgs/api/PayOnline/GetPaymentModeByOrderId"); // the server fails (500)
        Activity page = pageCalls("openPaymentCenter", "{\"businessType\":\"10\",\"businessOrderId\":\"order-5\",\"openUIType\":1}");
        PayModeInfoActivity modes = Robolectric.buildActivity(PayModeInfoActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        LocalServer.await(() -> "支付方式获取失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付方式获取失败,请重试", ShadowToast.getTextOfLatestToast());

        modes.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(modes.isFinishing());
    }

    @Test
    public void aPagesNewPaymentWithAnUnknownClientIsRefusedAndAnAlipayOneFails() throws Exception {
        pageCalls("jhNewPayFunction", "{\"payClient\":30,\"orderId\":\"order-6\"}");
        assertEquals("支付方式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(requests.containsKey("/pgs/api/PayOnline/ConfirmPayWayAsync"));

        Activity page = pageCalls("jhNewPayFunction", "{\"payClient\":20,\"orderId\":\"order-6\",\"callbackFailURL\":\"http://127.0.0.1:8081/fail.html\"}");
        LocalServer.await(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
        assertEquals("http://127.0.0.1:8081/fail.html", shadowOf(WebViewScreensTest.find(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
        assertTrue(requests.get("/pgs/api/PayOnline/ConfirmPayWayAsync").contains("\"orderId\":\"order-6\""));
    }

    @Test
    public void aPagesPayFunctionPaysAsTheNewOneInEitherWebView() throws Exception {
        String order = "{\"payClient\":20,\"orderId\":\"order-9\",\"callbackFailURL\":\"http://127.0.0.1:8081/fail.html\"}";
        for (String url : new String[]{"http://127.0.0.1:8081/order.html", "http://127.0.0.1:8081/order.html?isX5=1"}) {
            ShadowToast.reset();
            requests.clear();
            Activity page = WebPageBridgeTest.pageCalls(url, "payFunction", new Gson().toJson(Collections.singletonMap("businessJson", order)));
            LocalServer.await(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("http://127.0.0.1:8081/fail.html", shadowOf(WebViewScreensTest.find(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
            assertTrue(requests.get("/pgs/api/PayOnline/ConfirmPayWayAsync").contains("\"orderId\":\"order-9\""));
        }
    }

    @Test
    public void thePaymentCentersStatusViewCarriesTheOrdersSuccessLink() throws Exception {
        answers.put("/pgs/api/PayOnline/GetPaymentModeByOrderId", MODES.replace("\"data\"",
                "\"successedUrl\":\"http://127.0.0.1:8081/done.html\",\"successedLinkName\":\"查看订单\",\"successedLinkSeconds\":5,\"data\""));
        Activity page = pageCalls("openPaymentCenter", "{\"businessType\":\"10\",\"businessOrderId\":\"order-8\",\"openUIType\":2}");
        LocalServer.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent status = shadowOf(page).getNextStartedActivity();
        assertEquals(PayStatusActivity.class.getName(), status.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8081/done.html", status.getStringExtra("successUrl"));
        assertEquals(5, status.getIntExtra("autoTime", -1));
    }

    private String[] payByEntry() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        String[] result = new String[1];
        IOpenPayManager payment = (IOpenPayManager) ImplerControl.getInstance().getImpl("payment", "IOpenPayManager", null);
        payment.openPayManager(from, "order-7", new PayInfoCallBack() {
            public void success() {
                result[0] = "paid";
            }

            public void failed(int code, String error) {
                result[0] = code + " " + error;
            }

            public void cancel() {
                result[0] = "cancelled";
            }
        });
        LocalServer.await(() -> result[0] != null);
        return result;
    }

    @Test
    public void theEntryPaysWithTheRefreshedTokenAndStopsWhenTheRefreshFails() throws Exception {
        answers.put("/mobToken/Refresh", "{\"IsSuccess\":true,\"Token\":\"token-2\"}");
        assertEquals("-1 未支付", payByEntry()[0]);
        assertEquals("token-2", requests.get("token:/pgs/api/PayOnline/ConfirmPayWayAsync"));
        assertTrue(requests.get("/pgs/api/PayOnline/ConfirmPayWayAsync").contains("\"payMode\":10"));

        requests.clear();
        answers.remove("/mobToken/Refresh");
        assertEquals("-101 登录信息已失效,请重试~", payByEntry()[0]);
        assertFalse(requests.containsKey("/pgs/api/PayOnline/ConfirmPayWayAsync"));

        answers.put("/mobToken/Refresh", "{\"IsSuccess\":false}");
        assertEquals("-100 网络异常", payByEntry()[0]);
        assertFalse(requests.containsKey("/pgs/api/PayOnline/ConfirmPayWayAsync"));
    }

    @Test
    public void aUserWhoIsNotLoggedInIsSentToLogin() throws Exception {
        SharedPreferencesUtil.getInstance().saveSession("");
        PayModeInfoActivity modes = openPaymentCenter();
        modes.findViewById(R.id.btn_sure).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(modes).getNextStartedActivity().getComponent().getClassName());
        assertFalse(requests.containsKey("/pgs/api/PayOnline/ConfirmPayWayAsync"));
    }
}
