package com.jh.amapcomponent.supermap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.amapcomponent.supermap.database.MapSearchHistoryDB;
import com.jh.amapcomponent.supermap.database.SearchHistoryBean;
import com.jh.amapcomponent.supermap.mode.MapCommonStartParm;
import com.jh.amapcomponent.supermap.mode.requset.ChangeMapRequest;
import com.jh.amapcomponent.supermap.ui.MapSearchCommonActivity;
import com.jh.amapcomponent.supermap.ui.MapSearchCommonFragment;
import com.jh.common.app.application.AppSystem;
import com.jh.common.application.PublicApplication;
import com.pelmedor.commonlib.amapcomponent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The map search screen opens on its search page with the keywords searched before, and keeps it when the screen turns. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class, qualifiers = "w400dp-h800dp")
public class MapSearchCommonActivityTest {

    @Test
    public void theSearchPageShowsTheKeywordsSearchedBefore() {
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
        SearchHistoryBean bean = new SearchHistoryBean();
        bean.setKeyWord("药店");
        MapSearchHistoryDB.getInstance(RuntimeEnvironment.getApplication()).insertMessage(bean);
        MapCommonStartParm parm = new MapCommonStartParm();
        parm.setCategoryId("c1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapSearchCommonActivity.class)
                .putExtra("mapCommonStartParm", parm)
                .putExtra("ChangeMapRequest", new ChangeMapRequest());
        MapSearchCommonActivity activity = Robolectric.buildActivity(MapSearchCommonActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView history = activity.findViewById(R.id.rcy_seach_list);
        assertEquals(2, history.getAdapter().getItemCount());
    }

    @Test
    public void theSearchPageStaysWhenTheScreenTurns() {
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
        MapCommonStartParm parm = new MapCommonStartParm();
        parm.setCategoryId("c1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapSearchCommonActivity.class)
                .putExtra("mapCommonStartParm", parm)
                .putExtra("ChangeMapRequest", new ChangeMapRequest());
        ActivityController<MapSearchCommonActivity> screen = Robolectric.buildActivity(MapSearchCommonActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        screen.recreate();
        ShadowLooper.idleMainLooper();
        Fragment page = screen.get().getSupportFragmentManager().findFragmentByTag(MapSearchCommonFragment.class.getName());
        assertFalse(page.isHidden());
        assertNotNull(page.getView().findViewById(R.id.rcy_seach_list));
    }
}
