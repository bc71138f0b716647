package com.jh.precisecontrolcom.aiexamine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.accountmanager.JHWebReflection;
import com.jh.common.app.application.AppSystem;
import com.jh.common.application.PublicApplication;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhwebview.activity.JHWebViewActivity;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.menu.JHMenuItem;
import com.jh.precisecontrolcom.aiexamine.activity.AIExamineRecordListActivity;
import com.jh.precisecontrolcom.electronexamine.ui.ElectronExamineDetailActivity;
import com.jh.precisecontrolcom.selfcheckreport.activity.SelfCheckReportListActivity;
import com.jh.templateinterface.menu.clickbinder.DefaultMenuClickHandler;
import com.jh.testserver.LocalServer;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The AI examine record list, opened from a menu item that names it: its records tab lists the
 * records of the person's area from the AI examine service on this machine; and a store chosen in a
 * web page, which the store's screens (its self-check reports) then ask for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class AIExamineRecordListTest {
    private HttpServer server;
    private String listRequest;
    private boolean listFails;
    private boolean noArea;
    private boolean cityArea;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start(8080, (path, body, headers) -> {
            requests.add(body);
            if (path.endsWith("/api/UserManage/GetAreaByCode")) {
                return "[{\"Code\":\"3-11010100\",\"Name\":\"东城区\"},{\"Code\":\"3-11010200\",\"Name\":\"西城区\"}]";
            }
            if (path.endsWith("/api/UserManage/GetBusinessLocation")) {
                return "[{\"SelectValue\":\"4-1101010001\",\"SelectName\":\"东华门街道\"}]";
            }
            if (path.endsWith("/api/UserManage/GetAreaListShowNew")) {
                return noArea ? "{\"IsSuccess\":false}" : "{\"IsSuccess\":true,\"Content\":[" + (cityArea ? "{\"Level\":\"1\",\"IsChecked\":false,"
                        + "\"Code\":\"1-11\",\"Name\":\"北京市\"},{\"Level\":\"2\",\"IsChecked\":true,\"Code\":\"2-1101\",\"ParentCode\":\"1-11\",\"Name\":\"市辖区\"}," : "")
                        + "{\"Level\":\"3\",\"IsChecked\":true,\"Code\":\"3-11010100\",\"ParentCode\":\"2-1101\",\"Name\":\"东城区\"}]}";
            }
            if (path.endsWith("/api/AiExamine/GetElectronList")) {
                listRequest = body;
                return listFails ? null : "{\"Content\":[{\"EleId\":\"e1\",\"StoreName\":\"好味餐馆\","
                        + "\"CheckTime\":\"2020-06-01 10:00\",\"HandleType\":\"1\",\"HandleTypeValue\":\"待处理\"}]}";
            }
            if (path.endsWith("SynPatrol/GetStoreList")) {
                return "{\"IsSuccess\":true,\"data\":[{\"storeId\":\"s9\",\"storeName\":\"好味餐馆\",\"storeAppId\":\"shop9\","
                        + "\"companyName\":\"好味餐饮公司\",\"orgId\":\"o9\",\"isFormal\":1,\"status\":1}]}";
            }
            if (path.endsWith("/api/InspectReportConfig/GetInspectReportConfigForApp")) {
                return "{\"IsSuccess\":true,\"Content\":[{\"FrequencyName\":\"月\",\"FrequencyValue\":3}]}";
            }
            return path.contains("/api/UserManage/") ? "[]" : "{\"IsSuccess\":false}";
        });
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
        SharedPreferencesUtil.getInstance().saveSession(
                "{\"IsSuccess\":true,\"ContextDTO\":{\"LoginUserID\":\"u1\",\"SessionID\":\"s\"}}");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private AIExamineRecordListActivity open() {
        return open(Robolectric.buildActivity(Activity.class).setup().get(), AIExamineRecordListActivity.class);
    }

    private <T extends Activity> T open(Activity from, Class<T> screen) {
        JHMenuItem item = new JHMenuItem();
        item.setType("function");
        item.setBusiness("");
        item.setName("AI检查");
        item.setMoreentry("0");
        item.setInvokeActivity(screen.getName());
        new DefaultMenuClickHandler().click(from, item);
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private AIExamineRecordListActivity openFromMenu() throws InterruptedException {
        AIExamineRecordListActivity activity = open();
        LocalServer.await(() -> activity.getInitPermissionArea() != null);
        return activity;
    }

    private RecyclerView showRecords(AIExamineRecordListActivity activity) throws InterruptedException {
        activity.findViewById(R.id.ai_record_container).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RecyclerView list = activity.findViewById(R.id.rcy_task_state_list);
        LocalServer.await(() -> listRequest != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void theRecordsTabListsTheAreasRecordsAndOpensOne() throws InterruptedException {
        AIExamineRecordListActivity activity = openFromMenu();
        RecyclerView list = showRecords(activity);

        assertTrue(listRequest, listRequest.contains("\"AreaCode\":[\"11010100\"]") && listRequest.contains("\"PageIndex\":1"));
        assertEquals("东城区", ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());
        View row = LocalServer.firstRow(list);
        assertEquals("好味餐馆", ((TextView) row.findViewById(R.id.tv_electron_store)).getText().toString());
        assertEquals("待处理", ((TextView) row.findViewById(R.id.tv_electron_state)).getText().toString());

        row.performClick();
        Intent detail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ElectronExamineDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("e1", detail.getStringExtra("eleId"));
    }

    @Test
    public void aFailedListShowsTheEmptyViewToTapAgain() throws InterruptedException {
        listFails = true;
        AIExamineRecordListActivity activity = openFromMenu();
        activity.findViewById(R.id.ai_record_container).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View empty = activity.findViewById(R.id.patrol_list_empty);
        LocalServer.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());

        listFails = false;
        activity.findViewById(R.id.patrol_empty_frush).performClick();
        RecyclerView list = activity.findViewById(R.id.rcy_task_state_list);
        LocalServer.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void theReformTabListsTheReformsOfTheChosenArea() throws InterruptedException {
        AIExamineRecordListActivity activity = openFromMenu();
        activity.findViewById(R.id.rectification_manager_container).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        LocalServer.await(() -> requests.stream().anyMatch(b -> b.contains("ParentCode")));
        assertTrue(requests.toString(), requests.stream().anyMatch(b -> b.contains("\"ParentCode\":\"3-11010100\"") && b.contains("\"Level\":\"3\"")));
    }

    @Test
    public void withoutAnAreaTheRecordsAreNotAskedFor() throws InterruptedException {
        noArea = true;
        AIExamineRecordListActivity activity = open();
        LocalServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("未获取到网格权限", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.ai_record_container).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        activity.findViewById(R.id.ctl_address).performClick();
        assertEquals("无网格权限", ShadowToast.getTextOfLatestToast());
        assertNull(listRequest);
    }

    @Test
    public void theStreetsOfADistrictLoadedInTheAreaDialogAreKeptUnderIt() throws InterruptedException {
        cityArea = true;
        AIExamineRecordListActivity activity = openFromMenu();
        showRecords(activity);
        activity.findViewById(R.id.ctl_address).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView areas = findList(dialog.getWindow().getDecorView());
        assertEquals(2, areas.getCount());

        areas.performItemClick(null, 0, 0); // 市辖区: its districts come from the server, 东城区 among them
        LocalServer.await(() -> areas.getCount() == 2 && "东城区".equals(areas.getItemAtPosition(0)));
        areas.performItemClick(null, 0, 0); // 东城区: its streets come from the server
        LocalServer.await(() -> areas.getCount() == 1);
        ((ViewGroup) areas.getParent()).getChildAt(0).performClick(); // back up to 市辖区
        areas.performItemClick(null, 0, 0); // 东城区 again: its streets are known now
        LocalServer.await(() -> areas.getCount() == 1);

        assertEquals("东华门街道", areas.getItemAtPosition(0));
        assertEquals(requests.toString(), 1, requests.stream().filter(b -> b.contains("\"areaCode\":\"3-11010100\"")).count());
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aStoreChosenInAWebPageScopesTheStoresSelfCheckReports() throws InterruptedException {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JHWebReflection.startJHWebview(from, new JHWebViewData("http://127.0.0.1:8081/store.html?a=1&chooseStore=1", "Store"));
        Robolectric.buildActivity(JHWebViewActivity.class, Shadows.shadowOf(from).getNextStartedActivity()).setup();
        ISelectStoreCallback stores = (ISelectStoreCallback) ImplerControl.getInstance()
                .getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
        LocalServer.await(() -> stores.getStoreInfo() != null);
        assertEquals("好味餐馆", stores.getStoreInfo().getStoreName());

        open(from, SelfCheckReportListActivity.class);
        LocalServer.await(() -> requests.stream().anyMatch(b -> b.contains("\"StoreId\"")));
        assertTrue(requests.toString(), requests.stream().anyMatch(b -> b.contains("\"StoreId\":\"s9\"") && b.contains("\"AppId\":\"shop9\"")));
    }
}
