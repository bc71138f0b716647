package com.jh.precisecontrolcom.reformmanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.common.login.SharedPreferencesUtil;
import com.jh.gongchengnew.RunApp;
import com.jh.jhwebview.WebViewScreensTest;
import com.jh.jhwebview.activity.JHWebViewActivity;
import com.jh.permission.JHPermission;
import com.jh.placerTemplateThirdStage.activity.RectangleThirdStageActivity;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.eventControler.EventControler;
import com.jh.precisecontrolcom.reformmanger.activity.ReformListBActivity;
import com.jh.precisecontrolcom.reformmanger.activity.ReformMangerActivity;
import com.jh.precisecontrolcom.reformmanger.net.ReformMangerScreenDto;
import com.jh.testing.ScreenTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The reform management screen lists the stores still to reform, and on its 已完成 tab the finished ones, from the reform service on this machine. */
public class ReformListTest extends ScreenTest {
    private static final String LIST = "/api/TaskRectification/Search";

    @Before
    public void answerTheList() {
        answerTheList("好味餐馆");
    }

    private static void answerTheList(String store) {
        server.answer(LIST, "{\"IsSuccess\":true,\"Content\":{\"Contents\":[{\"StoreName\":\"" + store + "\",\"RectificationNum\":2,"
                + "\"BusinessType\":\"食品安全\",\"ExpirationDay\":3,\"TaskDetailId\":\"t1\",\"StoreId\":\"s1\"}]}}");
    }

    @Test
    public void theStoresToReformAreListedWithHowOftenTheyReformed() throws InterruptedException {
        ReformMangerActivity activity = openTheList();
        RecyclerView list = activity.findViewById(R.id.rcy_reform_task);
        assertTrue(server.body(LIST) != null && server.body(LIST).contains("\"PageIndex\":1"));
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("好味餐馆（二次整改）", ((TextView) row.findViewById(R.id.tv_reform_task_name)).getText().toString());
    }

    /** A load-more that fails is asked for again at the next pull, so the rows of that page are not skipped. */
    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws InterruptedException {
        ReformMangerActivity activity = openTheList();
        RecyclerView list = activity.findViewById(R.id.rcy_reform_task);
        View refresh = activity.findViewById(R.id.reform_refresh);
        server.answer(LIST, "{\"IsSuccess\":false,\"Message\":\"网络异常\"}");
        pullUp(refresh);
        await(() -> server.body(LIST).contains("\"PageIndex\":2"));
        RunApp.settle();
        answerTheList("老街面馆");
        pullUp(refresh);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(server.body(LIST).contains("\"PageIndex\":2"));
    }

    /** A tab shown again after a load-more lists its first page anew, not the loaded page once more. */
    @Test
    public void aTabShownAgainAfterALoadMoreListsItsFirstPage() throws InterruptedException {
        ReformMangerActivity activity = openTheList();
        RecyclerView list = activity.findViewById(R.id.rcy_reform_task);
        pullUp(activity.findViewById(R.id.reform_refresh));
        await(() -> list.getAdapter().getItemCount() == 2);
        clickableWithText(activity.getWindow().getDecorView(), "待复查").performClick();
        RunApp.settle();
        clickableWithText(activity.getWindow().getDecorView(), "整改中").performClick();
        RunApp.settle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(server.body(LIST).contains("\"PageIndex\":1"));
    }

    /** 整改任务 on a row of an older form opens that form with the user's session in its address. */
    @Test
    public void theTaskOfAnOlderFormOpensWithTheUsersSession() throws InterruptedException {
        server.answer(LIST, "{\"IsSuccess\":true,\"Content\":{\"Contents\":[{\"StoreName\":\"好味餐馆\",\"RectificationNum\":2,"
                + "\"TaskDetailId\":\"t1\",\"StoreId\":\"s1\",\"ParentFormId\":\"f1\",\"ParentBusinessId\":\"b1\"}]}}");
        ReformMangerActivity activity = openTheList();
        RecyclerView list = activity.findViewById(R.id.rcy_reform_task);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_check_task).performClick();
        Activity form = Robolectric.buildActivity(JHWebViewActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        String opened = shadowOf(WebViewScreensTest.find(form.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        assertTrue(opened, opened.contains("formId=f1") && opened.contains("userId=u1"));
    }

    private static void pullUp(View refresh) {
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 600, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, 0, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, 0, 0));
    }

    private static ReformMangerActivity openTheList() throws InterruptedException {
        SharedPreferencesUtil.getInstance().saveSession(
                "{\"IsSuccess\":true,\"ContextDTO\":{\"LoginUserID\":\"u1\",\"SessionID\":\"s\"}}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ReformMangerActivity.startActivity(from, false, "");
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        ReformMangerActivity activity = Robolectric.buildActivity(ReformMangerActivity.class, intent).setup().get();

        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.rcy_reform_task);
        for (int i = 0; i < 250 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    /** From the 精准管控 menu's 整改管理, 已完成 tapped at once loads its page before the page is attached. */
    @Test
    public void theDonePageTappedFirstListsItsStores() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                JHPermission.getInstance(RuntimeEnvironment.getApplication()).getPermission());
        List<Activity> screens = RunApp.startApp(true);
        clickableWithText(screens.get(screens.size() - 1).getWindow().getDecorView(), "精准管控").performClick();
        RunApp.settle();
        Activity menu = Robolectric.buildActivity(RectangleThirdStageActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RunApp.settle();
        clickableWithText(menu.getWindow().getDecorView(), "整改管理").performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ReformMangerActivity activity = Robolectric.buildActivity(ReformMangerActivity.class, intent).setup().get();
        RunApp.settle();
        assertTrue(server.body(LIST).contains("\"state\":0"));
        answerTheList("老街面馆");
        clickableWithText(activity.getWindow().getDecorView(), "已完成").performClick();
        RunApp.settle();
        assertTrue(server.body(LIST).contains("\"state\":2"));
        assertTrue(RunApp.visibleTexts(activity.getWindow().getDecorView()).contains("老街面馆"));
    }

    /** A store's 已整改 page, given a screen filter for that page, lists the store's tasks by that filter. */
    @Test
    public void aStoresReformedPageListsByTheScreenFilter() throws InterruptedException {
        server.answer("/api/TaskRectification/SearchB", "{\"IsSuccess\":true,\"Content\":{\"Contents\":[]}}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ReformListBActivity.startActivity(from, "s1", "好味餐馆");
        Activity store = Robolectric.buildActivity(ReformListBActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        RunApp.settle();
        clickableWithText(store.getWindow().getDecorView(), "已整改").performClick();
        RunApp.settle();
        ReformMangerScreenDto filter = new ReformMangerScreenDto();
        filter.setPageType(1);
        filter.setStoreTypeId("yt9");
        EventControler.getDefault().post(filter);
        await(() -> server.body(LIST) != null && server.body(LIST).contains("yt9"));
        assertTrue(server.body(LIST), server.body(LIST).contains("\"StoreTypeId\":\"yt9\"") && server.body(LIST).contains("\"StoreId\":\"s1\""));
    }
}
