package com.jh.placerTemplate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jh.common.login.SharedPreferencesUtil;
import com.jh.menu.JHMenuItem;
import com.jh.menu.SideiItemDto;
import com.jh.placerTemplate.activity.RectangleContentActivity;
import com.jh.placerTemplate.analytical.layout.LayoutControllerImpl;
import com.jh.placerTemplate.analytical.layout.model.BottomMenu;
import com.jh.placerTemplate.analytical.layout.model.Container;
import com.jh.placerTemplate.analytical.layout.model.Widget;
import com.jh.gongchengnew.RunApp;
import com.jh.placerTemplate.analytical.menu.JsonModelAdapter;
import com.jh.placerTemplate.analytical.menu.MenuControllerImpl;
import com.jh.placerTemplate.external.ExternalImpl.PlacerExternalImpl;
import com.jh.placerTemplateThirdStage.activity.RectangleThirdStageActivity;
import com.jh.templateinterface.menu.clickbinder.DefaultMenuClickHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's layout and menus as the app ships them: the bottom menu's entries name the
 * top menus, in the layout's order, every other menu is an entry of one of them, and the menus come
 * sorted with home as the one loaded first; a menu's entries show in the third-stage list.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutAndMenuTest {

    @Test
    public void shippedLayoutAndMenusMakeTheBottomMenu() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LayoutControllerImpl.parse(context.getAssets().open("layout.xml"));
        Container bottom = LayoutControllerImpl.getInstance().getLayout().get(0);
        assertEquals("bottom", bottom.position);
        BottomMenu menu = (BottomMenu) bottom.elements.get(0);

        List<String> bottomIds = new ArrayList<String>();
        for (Widget widget : menu.elements) {
            bottomIds.add(widget.id);
        }
        List<String> menuIds = new ArrayList<String>();
        for (JHMenuItem item : new JsonModelAdapter().convert(context.getAssets().open("menuitem.json"))) {
            if (TextUtils.isEmpty(item.getParentid())) {
                menuIds.add(item.getId());
            } else {
                assertTrue(item.getId(), bottomIds.contains(item.getParentid()));
            }
            assertEquals("home".equals(item.getId()), item.isDefaultLoad());
        }
        assertEquals(bottomIds, menuIds);
    }

    @Test
    public void nestedContainersKeepTheirOrderAndMenusSortByOrder() throws Exception {
        String layout = "<layout><container position=\"content\" marginTop=\"4\">"
                + "<container position=\"inner\"/><widget id=\"a\" proportion=\"0.2\"/></container></layout>";
        LayoutControllerImpl.parse(new ByteArrayInputStream(layout.getBytes("UTF-8")));
        Container content = LayoutControllerImpl.getInstance().getLayout().get(0);
        assertEquals(4, content.marginTop);
        assertEquals("inner", ((Container) content.elements.get(0)).position);
        Widget widget = (Widget) content.elements.get(1);
        assertTrue(!(widget instanceof BottomMenu) && widget.proportion == 0.2f);

        String menus = "{\"menu\":{\"mainmenu\":{\"item\":[{\"id\":\"b\",\"order\":2},{\"id\":\"a\",\"order\":1}]}}}";
        List<JHMenuItem> items = new JsonModelAdapter().convert(new ByteArrayInputStream(menus.getBytes("UTF-8")));
        assertEquals("a", items.get(0).getId());
        assertEquals("b", items.get(1).getId());
    }

    /** Menus stored for the layout's version (an XML file) take the shipped ones' place, sorted by order. */
    @Test
    public void menusStoredForTheLayoutVersionAreLoaded() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.getInstance().saveLayoutVersion("2");
        Files.copy(context.getAssets().open("layout.xml"), new File(context.getFilesDir(), "layoutUrl_2.xml").toPath());
        Files.write(new File(context.getFilesDir(), "menuUrl_2.xml").toPath(), ("<menu><mainmenu>"
                + "<item><id>b</id><name>巡查</name><order>2</order></item>"
                + "<item><id>a</id><name>首页</name><order>1</order></item></mainmenu></menu>").getBytes("UTF-8"));
        new PlacerExternalImpl().parseLayoutMenu();
        List<String> names = new ArrayList<String>();
        for (JHMenuItem item : MenuControllerImpl.getInstance().getMenuItems()) {
            names.add(item.getName());
        }
        assertEquals(Arrays.asList("首页", "巡查"), names);
    }

    /** A content screen for a part whose component shows no fragment stays open under the part's name. */
    @Test
    public void contentScreenOfAPartWithoutItsComponentShowsItsName() throws Exception {
        SideiItemDto part = new SideiItemDto();
        part.setComponentName("news");
        part.setPartName("食品安全");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RectangleContentActivity.class).putExtra("fragment", part);
        Activity screen = Robolectric.buildActivity(RectangleContentActivity.class, intent).setup().get();
        RunApp.settle();
        assertTrue(RunApp.visibleTexts(screen.getWindow().getDecorView()).contains("食品安全"));
    }

    /** A menu entry's class made by its factory method (the entry's constructor) opens the entry's screen. */
    public static class FactoryMadeEntry {
        private FactoryMadeEntry() {
        }

        public static FactoryMadeEntry create() {
            return new FactoryMadeEntry();
        }

        public void viewActivity(Context context) {
            context.startActivity(new Intent(context, RectangleContentActivity.class));
        }
    }

    @Test
    public void aMenuEntryWithAConstructorIsMadeByIt() {
        JHMenuItem item = new JHMenuItem();
        item.setType("function");
        item.setBusiness("");
        item.setName("巡查");
        item.setMoreentry("0");
        item.setInvokeClassName(FactoryMadeEntry.class.getName());
        item.setConstructor("create");
        Activity home = Robolectric.setupActivity(Activity.class);
        assertTrue(new DefaultMenuClickHandler().click(home, item));
        assertEquals(RectangleContentActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMenusEntriesShowInTheThirdStageList() throws Exception {
        String menus = "{\"menu\":{\"mainmenu\":{\"item\":[{\"id\":\"p\",\"name\":\"巡查\",\"order\":1},"
                + "{\"id\":\"c1\",\"name\":\"日常巡查\",\"parentid\":\"p\",\"order\":2},"
                + "{\"id\":\"c2\",\"name\":\"专项检查\",\"parentid\":\"p\",\"order\":3}]}}}";
        MenuControllerImpl.getInstance(new JsonModelAdapter().convert(new ByteArrayInputStream(menus.getBytes("UTF-8"))), true);
        RectangleThirdStageActivity.startActivity(Robolectric.setupActivity(Activity.class), "p", "巡查");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity list = Robolectric.buildActivity(RectangleThirdStageActivity.class, intent).setup().get();
        RunApp.settle();
        assertEquals(Arrays.asList("巡查", "日常巡查", "专项检查"), RunApp.visibleTexts(list.getWindow().getDecorView()));
    }
}
