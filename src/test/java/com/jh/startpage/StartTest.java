package com.jh.startpage;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginTask;
import com.jh.gongchengnew.R;
import com.jh.gongchengnew.RunApp;
import com.jh.menu.JHMenuItem;
import com.jh.multidex.MultiDexApplication;
import com.jh.permission.JHPermission;
import com.jh.placerTemplate.activity.MainActivity;
import com.jh.placerTemplateThirdStage.activity.RectangleThirdStageActivity;
import com.jh.precisecontrolcom.taskengine.activity.StoreBusinessSendTaskActivity;
import com.jh.templateinterface.constants.TemplateConstants;
import com.jh.testing.ScreenTest;
import com.jh.settingcomponent.activity.AppAboutActivity;
import com.jh.settingcomponent.activity.AppSettingActivity;
import com.jh.startpage.activity.GuideActivity$;
import com.jh.startpage.activity.InitAcitivity$;
import com.jh.startpage.service.ServiceImpl_modify;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app starts from the manifest's launcher through the real Application: the start's ad, the
 * guide once per version, then the main screen, whose "设置" menu shows the settings (the user row
 * following the login), which open about and the app settings; each part's menu lists the part's
 * screens that only a menu opens.
 */
public class StartTest extends ScreenTest {

    /**
     * Three starts: the first shows the guide, the second skips it, and the third shows it again
     * once the stored guide version is older. Then the settings menu opens about and the app
     * settings.
     */
    @Test
    public void guideOncePerVersionThenMainScreenWhoseSettingsOpenAbout() throws Exception {
        // the menus take no tap without the storage and location permissions
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                JHPermission.getInstance(RuntimeEnvironment.getApplication()).getPermission());
        // ISFirst in txad holds the version that last showed the guide; a fresh test has none, so
        // the guide shows.
        assertEquals(classes(InitAcitivity$.class, GuideActivity$.class, MainActivity.class), classesOf(RunApp.startApp(true)));
        // The same version is now stored, so the launcher goes straight to the main screen.
        assertEquals(classes(InitAcitivity$.class, MainActivity.class), classesOf(RunApp.startApp(true)));
        // an update: the version that last showed the guide is older
        RuntimeEnvironment.getApplication().getSharedPreferences("txad", 0).edit().putString("ISFirst", "0.9").commit();
        List<Activity> screens = RunApp.startApp(true);
        assertEquals(classes(InitAcitivity$.class, GuideActivity$.class, MainActivity.class), classesOf(screens));

        // Index 2 is the main screen, after the launcher and the guide.
        Activity main = screens.get(2);
        View menu = clickableWithText(main.getWindow().getDecorView(), "设置");
        // The message lists the visible texts, to show what the menu held when 设置 is not found.
        assertNotNull(RunApp.visibleTexts(main.getWindow().getDecorView()).toString(), menu);
        menu.performClick();
        // The settings are shown before their buttons are looked up.
        RunApp.settle();
        View about = main.findViewById(R.id.btnGoAppAbout);
        assertTrue(about != null && about.isShown());
        about.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppAboutActivity.class.getName(), next.getComponent().getClassName());
        // A started intent is only recorded; the about screen is built from it by hand.
        Activity aboutScreen = Robolectric.buildActivity(AppAboutActivity.class, next).setup().get();
        TextView version = aboutScreen.findViewById(R.id.activity_about_version);
        assertTrue(version.getText().toString(), version.getText().toString().contains("1.0"));

        main.findViewById(R.id.btnGoAppSetting).performClick();
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity appSettings = Robolectric.buildActivity(AppSettingActivity.class, next).setup().get();
        assertTrue(RunApp.visibleTexts(appSettings.getWindow().getDecorView()).contains("应用推送"));
    }

    /** A cold start, the guide seen, asks for the start's ad in the launcher; with no ad served the main screen opens. */
    @Test
    public void theStartAsksForItsAdAndGoesOnWithoutOne() throws Exception {
        MultiDexApplication.dexLoad = false; // a new process: its start-up has not run
        // Reset with dexLoad for the same reason: a static flag survives between tests in one JVM.
        ServiceImpl_modify.initService = false;
        Application app = RuntimeEnvironment.getApplication();
        // The stored version equals the installed one, so the guide is skipped.
        app.getSharedPreferences("txad", 0).edit().putString("ISFirst", app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName).commit();
        // An empty Data list means no ad is served.
        server.answer("/adm/api/AdComponent/GetPelmedorEnergyAds", "{\"Data\":[]}");
        assertEquals(classes(InitAcitivity$.class, MainActivity.class), classesOf(RunApp.startApp(true)));
        // A body at the ad path proves the launcher asked for the ad.
        assertNotNull(server.body("/adm/api/AdComponent/GetPelmedorEnergyAds"));
    }

    /** The settings' user row follows the login: the user once logged in, 未登录 once logged out. */
    @Test
    public void theSettingsRowFollowsTheLogin() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                JHPermission.getInstance(RuntimeEnvironment.getApplication()).getPermission());
        // The login below is answered as user 张三; the settings row reads this answer.
        server.answer("/Pelmedor.AMP.CBC.SV.UserSV.svc/MobLoginWithAuthCode",
                "{\"IsSuccess\":true,\"ContextDTO\":{\"LoginUserID\":\"u1\",\"LoginUserName\":\"张三\",\"SessionID\":\"s1\"}}");
        List<Activity> screens = RunApp.startApp(true);
        Activity main = screens.get(screens.size() - 1);
        clickableWithText(main.getWindow().getDecorView(), "设置").performClick();
        RunApp.settle();
        TextView user = main.findViewById(R.id.userName);
        // There is no session before the login.
        assertEquals("未登录", user.getText().toString());
        // The callbacks are empty; the settings row is what is checked.
        new LoginTask(main).asyncLogin("13800000000", "secret1", false, new LoginTask.ILoginResult() {
            public void success(String msg, String userId) {
            }

            public void failed(String errorMessage) {
            }
        });
        // Lets the async login and the row's update run.
        RunApp.settle();
        assertEquals("张三", user.getText().toString());
        ILoginService.getIntance().logout(main);
        RunApp.settle();
        assertEquals("未登录", user.getText().toString());
    }

    /**
     * The bottom menu lists its parts in order. 精准管控's menu lists its screens, and 发布任务 opens with
     * its menu item.
     */
    @Test
    public void aPartsMenuListsItsScreensAndOpensOneWithItsEntry() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                JHPermission.getInstance(RuntimeEnvironment.getApplication()).getPermission());
        List<Activity> screens = RunApp.startApp(true);
        Activity main = screens.get(screens.size() - 1);
        assertEquals(Arrays.asList("首页", "智能沟通", "地图", "视频", "精准管控", "设置"),
                RunApp.visibleTexts(main.findViewById(R.id.bottomView)));

        clickableWithText(main.getWindow().getDecorView(), "精准管控").performClick();
        RunApp.settle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity list = Robolectric.buildActivity(RectangleThirdStageActivity.class, next).setup().get();
        RunApp.settle();
        // Order and duplicates count: two rows read 自查报告列表.
        assertEquals(Arrays.asList("精准管控", "整改管理", "自查报告列表", "自查报告列表", "发布任务", "AI记录", "AI整改"),
                RunApp.visibleTexts(list.getWindow().getDecorView()));

        clickableWithText(list.getWindow().getDecorView(), "发布任务").performClick();
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StoreBusinessSendTaskActivity.class.getName(), next.getComponent().getClassName());
        // The screen gets its menu item as a serializable extra under MenuItem_Flag.
        assertEquals("发布任务", ((JHMenuItem) next.getSerializableExtra(TemplateConstants.MenuItem_Flag)).getName());
        Activity task = Robolectric.buildActivity(StoreBusinessSendTaskActivity.class, next).setup().get();
        List<String> form = RunApp.visibleTexts(task.getWindow().getDecorView());
        assertTrue(form.containsAll(Arrays.asList("发布任务", "单次", "提交")));
        // No English label: a capitalised word followed by more words, such as "Send Task", fails,
        // while a single word like "OK" passes.
        assertTrue(form.toString(), form.stream().noneMatch(text -> text.matches("[A-Z][a-z]*( [A-Za-z0-9]+)+")));
    }

    private static List<Class<?>> classes(Class<?>... cls) {
        List<Class<?>> list = new ArrayList<Class<?>>();
        for (Class<?> c : cls) {
            list.add(c);
        }
        return list;
    }

    private static List<Class<?>> classesOf(List<Activity> screens) {
        List<Class<?>> list = new ArrayList<Class<?>>();
        for (Activity a : screens) {
            list.add(a.getClass());
        }
        return list;
    }
}
